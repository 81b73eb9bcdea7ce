/*
 * Runs an Alipay payment through the SDK's PayTask and reports the outcome through
 * AlipayResultCallBack. doPay checks the order and the installed client, then calls the blocking
 * pay on a new thread. It posts the parsed result back to the calling thread, where the result
 * status picks one callback method, and the error constants are the codes passed to onError.
 */
package com.zennedor.library.payment.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zennedor.library.payment.PayBean;
import com.zennedor.library.utils.IToastUtils;

public class AliPay {

    public static final int ERROR_RESULT = 1;

    public static final int ERROR_PAY = 2;

    public static final int ERROR_NETWORK = 3;

    private static AliPay alipay;

    private PayTask mPayTask;
    private AlipayResultCallBack mCallback;

    /**
     * The PayTask is built once from the first context, which must be an Activity. Later
     * getInstance calls return the same instance and ignore their argument.
     */
    private AliPay(Context context) {
        mPayTask = new PayTask((Activity) context);
    }

    public static AliPay getInstance(Context context) {
        if (alipay == null) alipay = new AliPay(context);
        return alipay;
    }

    public void doPay(PayBean pay, AlipayResultCallBack callback) {
        if (pay == null) {
            IToastUtils.showToast("支付对象不能为null");
            return;
        }
        if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            IToastUtils.showToast("请先下载支付宝客户端");
            return;
        }
        String params = pay.getAlipay();
        // The callback is held in a field, so a second doPay started before the first finishes
        // replaces it, and both results go to the newer callback.
        mCallback = callback;
        // new Handler() binds to the calling thread's Looper, so doPay must be called from a
        // thread that has one, such as the main thread.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = mPayTask.pay(params, true);
                AliPayResult pay_result = new AliPayResult(result);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback == null) return;
                        if (pay_result == null) {
                            mCallback.onError(ERROR_RESULT);
                            return;
                        }
                        String resultStatus = pay_result.getResultStatus();
                        LogUtils.e("===支付宝回调===" + GsonUtils.toJson(pay_result));
                        // For example, status 6002 calls onError(ERROR_NETWORK). A status not
                        // listed here, or a null one, calls no callback.
                        if (TextUtils.equals(resultStatus, "9000"))
                            mCallback.onSuccess();
                        else if (TextUtils.equals(resultStatus, "8000"))
                            mCallback.onDealing();
                        else if (TextUtils.equals(resultStatus, "6001"))
                            mCallback.onCancel();
                        else if (TextUtils.equals(resultStatus, "6002"))
                            mCallback.onError(ERROR_NETWORK);
                        else if (TextUtils.equals(resultStatus, "4000"))
                            mCallback.onError(ERROR_PAY);
                    }
                });
            }
        }).start();
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
