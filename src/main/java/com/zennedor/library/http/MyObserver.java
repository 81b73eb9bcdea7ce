package com.zennedor.library.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.zennedor.library.BaseDialog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Unwraps the server envelope: code 200 goes to onSuccess with the data (which may be null),
 * any other code to onFailure with the server's msg, and a transport or parse error to onFailure
 * with the text of RxExceptionUtil.
 */
public abstract class MyObserver<T> implements Observer<HttpResult<T>> {

    private static final int SUCCESS = 200;

    private Context mContext;
    private Dialog loadingDialog;

    public MyObserver() {
    }

    /**
     * Shows the loading dialog from subscription until the answer or the error arrives.
     */
    public MyObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        showLoading();
    }

    @Override
    public void onNext(@NonNull HttpResult<T> result) {
        dismissLoading();
        if (result.getCode() == SUCCESS) {
            onSuccess(result.getData());
        } else {
            onFailure(null, result.getMsg());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        dismissLoading();
        onFailure(e, RxExceptionUtil.exceptionHandler(e));
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, String errorMsg);

    private void showLoading() {
        // The dialog is only shown for a subscription made on the main thread.
        if (mContext == null || Looper.myLooper() != Looper.getMainLooper()) return;
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) return;
        loadingDialog = BaseDialog.creatLoadingDialog(mContext);
        loadingDialog.show();
    }

    private void dismissLoading() {
        // A destroyed activity has already taken the dialog's window down with it.
        if (loadingDialog != null && loadingDialog.isShowing()
                && !(mContext instanceof Activity && ((Activity) mContext).isDestroyed())) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
