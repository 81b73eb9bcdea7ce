/*
 * Shows one commodity's detail screen. It reads id, objId and type from the launching intent,
 * fetches the commodity, and fills the banner, prices, web description, address, spec count and
 * buy/waiting panels from the reply. The fetched CommodityBean and the banner image list are
 * activity state that the click handlers, the spec popup and the banner adapter all read. Those
 * actions therefore see null until the first successful response arrives. When a not-yet-started
 * item's countdown ends, the same request is sent again, so the panels switch to the new state.
 */
package com.zennedor.mglife.activity.home

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import cn.rongcloud.rtc.base.RCRTCLiveRole
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IPermissionUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.WebViewUtil
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.activity.advert.VideoActivity
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.databinding.ActivityGoodsdetailsBinding
import com.zennedor.mglife.databinding.BannerImageBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.pop.PopupSpecs
import com.zennedor.mglife.utils.AppUtils
import com.zennedor.mglife.utils.WxShareUtlils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import java.math.BigDecimal

class GoodsDetailsActivity : BasicActivity<ActivityGoodsdetailsBinding>(),
    IClickListener {
    private lateinit var popupSpecs: PopupSpecs
    /**
     * Request parameters for the detail call, filled once in initData and reused unchanged by
     * every reload, including the countdown-triggered one.
     */
    private var paramMap = HashMap<String, String>()

    /**
     * Null until a request succeeds, so tapping the cart, buy or spec buttons earlier passes null
     * to the popup.
     */
    var commodityBean: CommodityBean? = null
    /**
     * Replaced on each successful load; when the item has a video, index 0 holds the video cover,
     * so banner position 0 stands for the video.
     */
    var banImgs = ArrayList<String>()
    private var id = ""
    private var objId = ""
    private var type = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        popupSpecs = PopupSpecs(this)

        // The request is sent only when the intent carries extras; without them nothing loads.
        intent?.extras?.let { bundle ->
            id = bundle.getString("id", "")
            objId = bundle.getString("objId", "")
            // The default "3" matches no branch below, so the panel visibility is left unchanged
            // until the response arrives.
            type = bundle.getString("type", "3")
            // Preliminary panel choice from the intent: "0" and "2" show the buy panel, "1" the
            // waiting panel. The server's state overrides this after loading.
            when (type) {
                "0" -> {
                    viewBinding.layoutBuy.visibility = View.VISIBLE
                    viewBinding.layoutWating.visibility = View.GONE
                }
                "1" -> {
                    viewBinding.layoutBuy.visibility = View.GONE
                    viewBinding.layoutWating.visibility = View.VISIBLE
                }
                "2" -> {
                    viewBinding.layoutBuy.visibility = View.VISIBLE
                    viewBinding.layoutWating.visibility = View.GONE
                }
            }
            paramMap["type"] = type
            paramMap["id"] = id
            paramMap["objId"] = objId
            getSeckillCommodityDetail()
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.layoutLive.setOnClickListener(this)
        viewBinding.btnShare.setOnClickListener(this)
        viewBinding.btnAddCar.setOnClickListener(this)
        viewBinding.btnBuy.setOnClickListener(this)
        viewBinding.btnSku.setOnClickListener(this)

        // Keeps the page indicator in step with the swiped banner page.
        viewBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                viewBinding.mIndicator.changeIndicator(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.layoutLeft -> { finish() }
            // The shared mini-program path carries the same three values used for the detail
            // request.
            R.id.btnShare -> { WxShareUtlils.wxShareMini("/pages/detail/goods?id=" + id + "&type=" + type + "&objId=" + objId) }
            R.id.btnAddCar -> {
                popupSpecs.show("1", commodityBean)
            }
            R.id.btnBuy -> {
                popupSpecs.show("2", commodityBean)
            }
            R.id.btnSku -> {
                // State "1" opens popup mode "10"; any other state, including a null bean, opens
                // mode "5".
                if (commodityBean?.state == "1") {
                    popupSpecs.show("10", commodityBean)
                } else {
                    popupSpecs.show("5", commodityBean)
                }
            }
            R.id.layoutLive -> {
                // The live room opens only after both camera and microphone are granted; a denial
                // does nothing. A missing roomId or liveTelecastId is passed as an empty string.
                IPermissionUtils.requestPermission(object : PermissionUtils.FullCallback {
                    override fun onGranted(granted: List<String>) {
                        LiveActivity.startAct(
                            this@GoodsDetailsActivity,
                            commodityBean?.roomId ?: "",
                            RCRTCLiveRole.AUDIENCE.type,
                            commodityBean?.liveTelecastId ?: "",
                            "3",
                            ""
                        )
                    }

                    override fun onDenied(deniedForever: List<String>, denied: List<String>) {}
                }, "", "android.permission.CAMERA", "android.permission.RECORD_AUDIO")
            }
        }
    }

    /**
     * Sends paramMap to the server. On success with data, it rebuilds every view from the reply;
     * null data leaves the screen as it was, and a failure only shows the message as a toast.
     */
    fun getSeckillCommodityDetail() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getSeckillCommodityDetail(paramMap),
            object : MyObserver<CommodityBean?>(this) {
                override fun onSuccess(data: CommodityBean?) {
                    data?.let {
                        commodityBean = it
                        // The reply's imgs string is turned into the banner list; a null imgs is
                        // passed as "".
                        banImgs = AppUtils.str2List(it.imgs ?: "")
                        // With a video, the cover goes to the front: images [a, b] become [cover,
                        // a, b], and the indicator is sized to 3.
                        if (!TextUtils.isEmpty(it.videoUrl)){
                            banImgs.add(0, it.videoCover ?: "")
                        }
                        // Each reload attaches a fresh adapter over the new list and registers the
                        // lifecycle observer again.
                        viewBinding.banner.addBannerLifecycleObserver(this@GoodsDetailsActivity)
                            .setAdapter(BannerPositionAdapter(banImgs))
                        viewBinding.mIndicator.initIndicatorCount(banImgs.size)

                        if (TextUtils.isEmpty(it.liveTelecastId)) {
                            viewBinding.layoutLive.visibility = View.GONE
                        } else {
                            // The live link text is underlined only when there is a live broadcast
                            // id to open.
                            viewBinding.tvLive.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                            viewBinding.layoutLive.visibility = View.VISIBLE
                        }

                        viewBinding.tvTitle.text = it.name ?: ""
                        val minPrice: BigDecimal? = it.minSellPrice
                        // compareTo returning 1 means strictly above zero; a zero, negative or
                        // null minimum price leaves the price views and label untouched.
                        if (minPrice != null && minPrice.compareTo(BigDecimal.ZERO) == 1) {
                            viewBinding.tvOldPrice.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                            viewBinding.tvLabel.visibility = View.VISIBLE
                            // Both prices are cut, not rounded, to two decimals: 12.349 becomes
                            // "¥12.34".
                            viewBinding.tvPrice.text = String.format("¥%s", it.minSellPrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
                            viewBinding.tvOldPrice.text = String.format("¥%s", it.maxOriginalPrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
                        }

                        WebViewUtil.getInstance(viewBinding.webView, null).initData(it.content ?: "")

                        // The delivery address is preferred; the position address is used only
                        // when it is null.
                        viewBinding.tvAddress.text = it.defaultDeliveryAddress ?: it.defaultPositionAddress ?: ""

                        // Shows the number of specs, with 0 when specsList is null.
                        viewBinding.btnSku.text = String.format("%s种规格可选", it.specsList?.size ?: 0)

                        // The server state decides the final panels: "0" shows waiting, "1" shows
                        // buy, "2" hides both; other values keep the current visibility.
                        when (it.state) {
                            "0" -> {
                                viewBinding.layoutBuy.visibility = View.GONE
                                viewBinding.layoutWating.visibility = View.VISIBLE
                                if (it.type == "1" || "0" == it.type) {
                                    // The countdown is shown only for item types "0" and "1";
                                    // other types hide it.
                                    viewBinding.countDown.visibility = View.VISIBLE
                                    // The remaining time is start minus current server time: a
                                    // start of 1,000,000 and a current time of 940,000 give
                                    // 60,000. Null times count as 0.
                                    viewBinding.countDown.start((it.starttimeUtc ?: 0L) - (it.currentTimeUtc ?: 0L))
                                    // Reload the details once the countdown to the start time ends
                                    viewBinding.countDown.setOnCountdownEndListener { getSeckillCommodityDetail() }
                                } else {
                                    viewBinding.countDown.visibility = View.GONE
                                }
                            }
                            "1" -> {
                                viewBinding.layoutBuy.visibility = View.VISIBLE
                                viewBinding.layoutWating.visibility = View.GONE
                            }
                            "2" -> {
                                viewBinding.layoutBuy.visibility = View.GONE
                                viewBinding.layoutWating.visibility = View.GONE
                            }
                        }

                    }
                }

                override fun onFailure(e: Throwable?, msg: String?) {
                    IToastUtils.showToast(msg)
                }
            }
        )

    }

    override fun onStop() {
        super.onStop()
        // Stops banner auto-play while the screen is hidden; onResume restarts it.
        viewBinding.banner.stop()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.banner.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner and the web view loaded in getSeckillCommodityDetail when the
        // activity goes away.
        viewBinding.banner.destroy()
        viewBinding.webView.destroy()
    }

    /**
     * An inner class, so each bind reads the activity's current commodityBean and banImgs rather
     * than a copy taken at construction.
     */
    inner class BannerPositionAdapter(data: List<String>) : BannerAdapter<String, CommonRecyclerHolder>(
        data
    ) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): CommonRecyclerHolder {
            val itemView = layoutInflater.inflate(R.layout.banner_image, parent, false)
            // The holder receives both the inflated item view and a separately inflated
            // BannerImageBinding.
            return CommonRecyclerHolder(this@GoodsDetailsActivity, itemView, BannerImageBinding.inflate(layoutInflater))
        }

        override fun onBindView(holder: CommonRecyclerHolder?, data: String?, position: Int, size: Int) {
            var ivPlay = holder?.getView(R.id.ivPlay)
            // The play icon appears only on the first page and only when the item has a video.
            ivPlay?.visibility = if (position == 0 && !TextUtils.isEmpty(commodityBean?.videoUrl)) View.VISIBLE else View.GONE
            holder?.setImageByUrl(R.id.ivCover, data)
            holder?.getView(R.id.ivCover)?.setOnClickListener(object : IClickListener {
                override fun onClickView(v: View?) {
                    // Uses the same test as the play icon: a tap on the first page plays the
                    // video; any other tap previews banImgs starting at that position. When a
                    // video exists, that list includes the cover at index 0.
                    if (position == 0 && !TextUtils.isEmpty(commodityBean?.videoUrl)){
                        val bundle = Bundle()
                        bundle.putString("url", commodityBean?.videoUrl)
                        mystartActivity(VideoActivity::class.java, bundle)
                    }else{
                        AppUtils.perviewImg(this@GoodsDetailsActivity, position, banImgs)
                    }
                }
            })
        }
    }

}
