/*
 * Static wrappers that pass a text message or a string resource id to ToastUtils.show.
 */
package com.zennedor.library.utils;

import com.hjq.toast.ToastUtils;

/**
 *弹出吐司工具类
 */
public class IToastUtils {

    public static void showToast(String message) {
        ToastUtils.show(message);
    }

    public static void showToast(int resId) {
        ToastUtils.show(resId);
    }

}
