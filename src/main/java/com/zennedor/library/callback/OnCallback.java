/*
 * A single-method callback that hands one value of type T to its caller.
 */
package com.zennedor.library.callback;

/**
 * 通用回调
 */
public interface OnCallback<T> {
    void callback(T t);
}
