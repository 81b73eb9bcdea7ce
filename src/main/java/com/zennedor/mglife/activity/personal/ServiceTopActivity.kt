/*
 * Shows the current user's avatar, nickname and top-service expiry state, loads the top service's
 * details from the server, and lets the user buy it. The purchase flow goes from a button click to
 * the PopupPay sheet, then a payment-method callback, then openTopService, which asks the server
 * for a PayBean. The PayBean goes to WXPay or AliPay together with one of the two result
 * callbacks. A successful payment writes the current time into
 * MyApplication.userData.serviceExpireTime, returns result code 101 and closes the screen.
 * popupPay is created in initView and must exist before the button can show it.
 */
package com.zennedor.mglife.activity.personal

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.payment.PayBean
import com.zennedor.library.payment.alipay.AliPay
import com.zennedor.library.payment.weixin.WXPay
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import com.zennedor.library.utils.WebViewUtil
import com.zennedor.mglife.MyApplication
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.ServerBean
import com.zennedor.mglife.databinding.ActivityServiceTopBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.pop.PopupPay
import java.math.BigDecimal

/**
 *  服务置顶
 */
class ServiceTopActivity : BasicActivity<ActivityServiceTopBinding?>(), IClickListener {
    /**
     * Stays null until initView runs. onClickView checks for null before showing it.
     */
    private var popupPay: PopupPay? = null

    override fun initView() {
        setImmerseLayout(getViewBinding()?.titleBar?.layoutRoot, true)
        popupPay = PopupPay(this)
        //选择支付方式后回调
        popupPay!!.setOnCallback(object : OnCallback<String?> {
            override fun callback(payWay: String?) {
                // A null or empty choice starts no request.
                if (!TextUtils.isEmpty(payWay)) {
                    openTopService(payWay!!)
                }
            }
        })
    }

    override fun initData() {
        getViewBinding()?.webView?.setBackgroundColor(Color.WHITE)
        val userData = MyApplication.userData
        if (userData != null) {
            getViewBinding()?.tvNickname?.text = userData.nickname ?: ""
            ImageLoadUtils.showImageViewNomer(this, userData.headImg, getViewBinding()?.imgHead)
            // The branch is chosen by the serviceExpireTime string, but the date shown comes from
            // serviceExpireTimeUtc, which is formatted as 0 when it is null.
            if (!TextUtils.isEmpty(userData.serviceExpireTime)) {
                getViewBinding()?.linTag?.setBackgroundColor(Color.WHITE)
                getViewBinding()?.tvTime?.setTextColor(Color.parseColor("#666666"))
                getViewBinding()?.tvTime?.text =
                    java.lang.String.format(
                        "到期时间：%s",
                        TimeUtils.getFormatTime(
                            userData.serviceExpireTimeUtc ?: 0L,
                            "yyyy年MM月dd日"
                        )
                    )
                getViewBinding()?.tvTime?.setPadding(0, 0, 0, 0)
            } else {

                // With no expiry time set, the tag gets a grey background with white text, and the
                // padding from the layout is kept.
                getViewBinding()?.tvTime?.setTextColor(Color.WHITE)
                getViewBinding()?.linTag?.setBackgroundColor(Color.parseColor("#FFD5D5D5"))

            }
        }
        // Runs whether or not userData is present, so the service details load even when the
        // profile fields stay empty.
        getTopService()
    }

    override fun addListener() {
        getViewBinding()?.titleBar?.setLeftLayoutClickListener(View.OnClickListener { v: View? ->
            finish()
        })
        getViewBinding()?.btnLogout?.setOnClickListener(this)
    }

    //服务置顶详情
    private fun getTopService() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getTopService(),
            object : MyObserver<ServerBean?>() {
                override fun onSuccess(data: ServerBean?) {
                    if (data != null) {
                        getViewBinding()?.tvServerName?.text = data.name ?: ""
                        // ROUND_DOWN truncates instead of rounding. For example, a price of 9.999
                        // shows as "￥9.99".
                        getViewBinding()?.tvPrice?.text =
                            java.lang.String.format(
                                "￥%s",
                                data.price?.setScale(2, BigDecimal.ROUND_DOWN)
                            )
                        // A timelyValue of 30 gives "/30天". A null value gives "/天".
                        getViewBinding()?.tvUnit?.text = "/" + (data.timelyValue ?: "") + "天"
                        getViewBinding()?.tvContent?.text = data.introduction ?: ""
                        WebViewUtil.getInstance(getViewBinding()?.webView, null)
                            .initData(data.market ?: "")
                    }
                }

                // A failed load shows nothing, and the views keep their layout defaults.
                override fun onFailure(e: Throwable?, errorMsg: String?) {}
            })
    }

    /**
     * 开通服务置顶
     *
     * @param payWay 0微信 1支付宝
     */
    private fun openTopService(payWay: String) {
        // Paired with stopLoading in both onSuccess and onFailure, so the loading view is cleared
        // whichever way the request ends.
        startLoading()
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().openTopService(payWay),
            object : MyObserver<PayBean?>() {
                override fun onSuccess(data: PayBean?) {
                    stopLoading()
                    if (data != null) {
                        val activity = this@ServiceTopActivity
                        // Matches the payWay codes the server was sent: "0" routes to WXPay and
                        // "1" to AliPay. Any other value or a null PayBean starts no payment.
                        if (payWay == "0") {
                            //微信支付
                            WXPay.getInstance(activity).doPay(data, wxPayResultCallBack)
                        } else if (payWay == "1") {
                            //支付宝支付
                            AliPay.getInstance(activity).doPay(data, alipayResultCallBack)
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            })
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            // The sheet is shown only if it is not already open, so repeated taps do not stack
            // another popup.
            R.id.btnLogout -> {
                //支付弹框
                if (popupPay != null && !popupPay!!.isShowing) {
                    popupPay!!.showPopupWindow()
                }
            }
        }
    }

    /**
     * 支付宝支付结果
     */
    private val alipayResultCallBack: AliPay.AlipayResultCallBack =
        object : AliPay.AlipayResultCallBack {
            // Marks the service as active on the cached user object, so the expiry branch in
            // initData is taken the next time the screen opens. The caller receives 101 before the
            // screen closes.
            override fun onSuccess() {
                IToastUtils.showToast("开通成功")
                MyApplication.userData?.serviceExpireTime = System.currentTimeMillis().toString()
                setResult(101)
                finish()
            }

            // A pending Alipay result gets no message or state change. Only success, error and
            // cancel are reported.
            override fun onDealing() {}
            override fun onError(error_code: Int) {
                IToastUtils.showToast("支付出错code=$error_code")
            }

            override fun onCancel() {
                IToastUtils.showToast("支付取消")
            }
        }


    /**
     * 微信支付结果
     */
    private val wxPayResultCallBack: WXPay.WXPayResultCallBack =
        object : WXPay.WXPayResultCallBack {
            // Does the same as the Alipay success path: a toast, an update to the cached
            // serviceExpireTime, result 101 and finish.
            override fun onSuccess() {
                IToastUtils.showToast("开通成功")
                MyApplication.userData?.serviceExpireTime = System.currentTimeMillis().toString()
                setResult(101)
                finish()
            }

            override fun onError(error_code: Int) {
                IToastUtils.showToast("支付错误code=$error_code")
            }

            override fun onCancel() {
                IToastUtils.showToast("支付已取消")
            }
        }
}
