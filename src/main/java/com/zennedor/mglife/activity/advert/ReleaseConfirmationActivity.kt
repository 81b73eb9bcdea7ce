/*
 * Shows an advert's details and lets the user pay for it. initView reads the extras into id and
 * sets up the title bar and step icons; initData creates the payment popup and then fetches the
 * details, whose type replaces the title and media visibility chosen from the extras. The pay
 * button opens the popup, and its non-empty result goes to adPay, which asks the server for a
 * PayBean and hands it to WXPay or AliPay. Success from either opens ReleaseExamineActivity.
 */
package com.zennedor.mglife.activity.advert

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
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.AdInfoBean
import com.zennedor.mglife.databinding.ActivityAdvReleaseConfirmationBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.pop.PopupPay
import com.zennedor.mglife.utils.IMUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.NineGridViewClickAdapter

/**
 * Final confirmation screen before paying for an advert. The ad comes from getAdDetails by the
 * "id" extra; the "title" extra decides which media area is shown until it has loaded.
 */
class ReleaseConfirmationActivity : BasicActivity<ActivityAdvReleaseConfirmationBinding>() {

    /**
     * Sent as the ad id to both getAdDetails and adPay; stays empty when the launch intent has no
     * "id" extra.
     */
    private var id = ""
    /**
     * Created in initData; the pay button's listener calls show() on it, so it must be assigned
     * before any click reaches that listener.
     */
    private lateinit var popupPay: PopupPay

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)

        // All three step indicators show the completed icon on this screen.
        viewBinding.included.ivsetup1.setImageResource(R.drawable.icon_setup_complted)
        viewBinding.included.ivsetup2.setImageResource(R.drawable.icon_setup_complted)
        viewBinding.included.ivsetup3.setImageResource(R.drawable.icon_setup_complted)

        // The drawable goes in the top slot (left, top, right, bottom; 0 means none), so the icon
        // sits above the text.
        viewBinding.titleBar.textView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_fb_kf,0,0)
        viewBinding.titleBar.textView.setTextSize(12f)
        viewBinding.titleBar.textView.text="联系客服"
        viewBinding.titleBar.textView.setTextColor(Color.parseColor("#7F7F7F"))
        viewBinding.titleBar.setRightLayoutVisibility2(View.VISIBLE)

        // Without extras nothing here runs: id stays empty and the media areas keep their layout
        // visibility.
        intent?.extras?.apply {
            id = getString("id", "")
            val title = getString("title", "")
            viewBinding.titleBar.setTitle(title)
            // A title other than these three leaves both media areas as the layout defines them;
            // getAdDetails later sets them from the ad's type.
            when(title){
                "文字广告"->{
                    viewBinding.nineGridview.visibility=View.GONE
                    viewBinding.layoutPlay.visibility=View.GONE
                }
                "图文广告"->{
                    viewBinding.nineGridview.visibility=View.VISIBLE
                    viewBinding.layoutPlay.visibility=View.GONE
                }
                "视频广告"->{
                    viewBinding.nineGridview.visibility=View.GONE
                    viewBinding.layoutPlay.visibility=View.VISIBLE
                }
            }
        }
    }

    override fun initData() {
        popupPay=PopupPay(this)
        popupPay.setOnCallback(object :OnCallback<String>{
            override fun callback(s: String?) {
                // A null or empty result from the popup means no payment. Any non-empty string
                // is the pay way.
                if (!TextUtils.isEmpty(s)){
                    // s is not null here because TextUtils.isEmpty returns true for null.
                    adPay(s!!)
                }
            }
        })
        // Sends id as it stands now, so the extras must already have been read in initView.
        getAdDetails()
    }

    //广告详情
    private fun getAdDetails() {
        val map = HashMap<String, String>()
        map["id"] = id
        HttpRequest.send(this, RetrofitUtils.getApiServer().getAdDetails(map), object : MyObserver<AdInfoBean?>(this) {
            override fun onSuccess(data: AdInfoBean?) {
                // A null body leaves the screen as initView set it.
                if (data == null) return
                viewBinding.tvTitle.text = data.title ?: ""
                viewBinding.tvContent.text = data.content ?: ""
                viewBinding.tvLevel.text = "投放级别：" + (data.rankName ?: "")
                // Null or empty regions show the nationwide text 全国.
                viewBinding.tvRegion.text = if (!TextUtils.isEmpty(data.regions)) "具体投放：" + data.regions else "具体投放：全国"
                viewBinding.tvTime.text = "投放时间：" + (data.timeName ?: "")
                viewBinding.tvToppingStatus.text = "置顶服务：" + (if ("1" == data.openTopService) "是" else "否")
                viewBinding.tvTotalMoney.text = String.format("需支付：￥%s", data.payMoney ?: "0.00")
                // Type "0" is text and "1" is image-and-text; any other value, null included, is
                // titled video. This replaces the title taken from the extras.
                viewBinding.titleBar.setTitle(if ("0" == data.type) "文字广告" else if ("1" == data.type) "图文广告" else "视频广告")
                viewBinding.nineGridview.visibility = if ("1" == data.type) View.VISIBLE else View.GONE
                viewBinding.layoutPlay.visibility = if ("2" == data.type) View.VISIBLE else View.GONE
                val lstImageInfo: MutableList<ImageInfo> = ArrayList()
                // imgs is a comma-separated list and empty pieces are dropped, so "a.jpg,,b.jpg"
                // gives two images, while null or "" gives none. Each URL serves as both thumbnail
                // and full image.
                for (url in (data.imgs ?: "").split(",").filter { it.isNotEmpty() }) {
                    val info = ImageInfo()
                    info.thumbnailUrl = url
                    info.bigImageUrl = url
                    lstImageInfo.add(info)
                }
                // The adapter is replaced on every load, even with an empty list.
                viewBinding.nineGridview.setAdapter(NineGridViewClickAdapter(this@ReleaseConfirmationActivity, lstImageInfo))
                if (null != data.videoCover) ImageLoadUtils.showImageView(this@ReleaseConfirmationActivity, data.videoCover, viewBinding.ivCover)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * 广告支付
     *
     * @param payWay 0微信 1支付宝
     */
    private fun adPay(payWay: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        map["payWay"] = payWay
        // The loading indicator is stopped in both onSuccess and onFailure.
        startLoading()
        HttpRequest.send(this, RetrofitUtils.getApiServer().adPay(map), object : MyObserver<PayBean?>() {
            override fun onSuccess(data: PayBean?) {
                stopLoading()
                if (data != null) {
                    // A null body, or a payWay other than "0" or "1", ends here with loading
                    // stopped and no payment started.
                    if (payWay == "0") {
                        WXPay.getInstance(this@ReleaseConfirmationActivity).doPay(data, wxPayResultCallBack)
                    } else if (payWay == "1") {
                        AliPay.getInstance(this@ReleaseConfirmationActivity).doPay(data, alipayResultCallBack)
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                stopLoading()
            }
        })
    }

    /**
     * 支付宝支付结果
     */
    private val alipayResultCallBack: AliPay.AlipayResultCallBack = object : AliPay.AlipayResultCallBack {
        override fun onSuccess() {
            // Success opens ReleaseExamineActivity without finishing this screen.
            mystartActivity(ReleaseExamineActivity::class.java)
        }

        // The pending state shows nothing.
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
    private val wxPayResultCallBack: WXPay.WXPayResultCallBack = object : WXPay.WXPayResultCallBack {
        override fun onSuccess() {
            mystartActivity(ReleaseExamineActivity::class.java)
        }

        override fun onError(error_code: Int) {
            IToastUtils.showToast("支付错误code=$error_code")
        }

        override fun onCancel() {
            IToastUtils.showToast("支付已取消")
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener{
            finish()
        }

        viewBinding.btnPay.setOnClickListener(object :IClickListener{
            override fun onClickView(v: View?) {
                // The popup's choice comes back through the callback set in initData.
                popupPay.show()
            }
        })

        viewBinding.titleBar.setRightLayoutClickListener2(object :IClickListener{
            override fun onClickView(v: View?) {
                // The title bar's right-hand item, labelled 联系客服, calls IMUtils.gotoP2pActivity.
                IMUtils.gotoP2pActivity(this@ReleaseConfirmationActivity)
            }
        })
    }
}
