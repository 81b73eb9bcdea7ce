package com.zennedor.library.payment.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zennedor.library.payment.PayBean;

/**
 * 微信支付. The result of a sent request comes back from WeChat, not from here; this class only
 * reports the errors found before sending.
 */
public class WXPay {

    /**
     * WeChat is not installed, or too old.
     */
    public static final int NO_OR_LOW_WX = 1;

    /**
     * The payment order is missing or lacks a field.
     */
    public static final int ERROR_PAY_PARAM = 2;

    /**
     * WeChat refused the request.
     */
    public static final int ERROR_PAY = 3;

    private static WXPay wxPay;

    private final Context context;

    private WXPay(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first context passed is kept (as its application context) for the life of the process.
     */
    public static WXPay getInstance(Context context) {
        if (wxPay == null) wxPay = new WXPay(context);
        return wxPay;
    }

    public void doPay(PayBean pay, WXPayResultCallBack callback) {
        if (pay == null || TextUtils.isEmpty(pay.getAppId()) || TextUtils.isEmpty(pay.getPartnerId())
                || TextUtils.isEmpty(pay.getPrepayId()) || TextUtils.isEmpty(pay.getPackageValue())
                || TextUtils.isEmpty(pay.getNonceStr()) || TextUtils.isEmpty(pay.getTimeStamp())
                || TextUtils.isEmpty(pay.getSign())) {
            if (callback != null) callback.onError(ERROR_PAY_PARAM);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, pay.getAppId(), true);
        api.registerApp(pay.getAppId());
        if (!api.isWXAppInstalled()) {
            if (callback != null) callback.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        req.appId = pay.getAppId();
        req.partnerId = pay.getPartnerId();
        req.prepayId = pay.getPrepayId();
        req.packageValue = pay.getPackageValue();
        req.nonceStr = pay.getNonceStr();
        req.timeStamp = pay.getTimeStamp();
        req.sign = pay.getSign();
        if (!api.sendReq(req) && callback != null) {
            callback.onError(ERROR_PAY);
        }
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
