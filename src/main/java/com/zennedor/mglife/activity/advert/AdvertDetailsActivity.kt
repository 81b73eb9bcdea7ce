/*
 * Shows the details of a single advert and lets its publisher report it or spend a refresh-to-top
 * credit on it. The ad id and a fromType flag arrive in the intent extras. initData reads them and
 * calls getAdDetails, which fills the views and caches the response in adInfoBean. The top button
 * and the play button read that cached state. After a successful top refresh, stickyTopAd calls
 * getAdDetails again, so the remaining count and the bottom bar are redrawn from the server.
 */
package com.zennedor.mglife.activity.advert

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.MyApplication
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.AdInfoBean
import com.zennedor.mglife.databinding.ActivityAdvDetailsBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.NineGridViewClickAdapter

/**
 * 广告详情
 */
class AdvertDetailsActivity : BasicActivity<ActivityAdvDetailsBinding>() {


    //上次跳转得值
    private var fromType = ""
    /**
     * Latest ad returned by getAdDetails. It stays null until the first successful load, so the
     * top button treats the credit count as 0 until then.
     */
    var adInfoBean: AdInfoBean? = null
    /**
     * Video URL from the last load. An empty value hides the play layout, and the value is passed
     * unchanged to VideoActivity.
     */
    var url =""
    /**
     * Ad id from the extras. It is sent with the details request and with the report screen's
     * bundle.
     */
    private var id = ""

    /**
     * Turns the title bar's second right slot into a report entry with an icon and grey small
     * text. It starts visible and is hidden only when fromType is "2".
     */
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.linBottom.setRadius(SizeUtils.dp2px(20f),3)

        viewBinding.titleBar.getTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_jb, 0, 0, 0)
        viewBinding.titleBar.getTextView().setTextSize(12f)
        viewBinding.titleBar.getTextView().text = "举报"
        viewBinding.titleBar.getTextView().setTextColor(Color.parseColor("#7F7F7F"))
        viewBinding.titleBar.setRightLayoutVisibility2(View.VISIBLE)
    }


    /**
     * fromType "1" shows the bottom bar, "2" hides both the report entry and the bottom bar, and
     * any other value keeps the layout defaults. A successful load later resets the bottom bar's
     * visibility regardless of fromType.
     */
    override fun initData() {
        intent?.extras?.let {
            it.apply {
                fromType = getString("fromType") ?: ""

                if (fromType == "1") {
                    viewBinding.linBottom.visibility = View.VISIBLE
                } else if ("2" == fromType) {
                    viewBinding.titleBar.setRightLayoutVisibility2(View.INVISIBLE)
                    viewBinding.linBottom.visibility = View.GONE
                }

                // A missing id becomes an empty string, and the details request is still sent with
                // it.
                id = getString("id", "")
                getAdDetails()
            }

        }


    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.titleBar.setRightLayoutClickListener2(object : IClickListener{
            override fun onClickView(view: View?) {
                val bundle = Bundle()
                bundle.putString("id",id)
                mystartActivity(ReportActivity::class.java,bundle)
            }
        })


        //刷新置顶
        viewBinding.btnTop?.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                // A null bean or a null count both count as 0, which shows the no-credits toast
                // instead of the dialog.
                val flushedTopNum = adInfoBean?.flushedTopNum?:0
                if (flushedTopNum>0) {
                    CommonDialogUtils.showDialog(this@AdvertDetailsActivity, "确定刷新置顶", object : OnCallback<String> {
                        override fun callback(c: String) {
                            // Only a "1" result from the dialog triggers the refresh; any other
                            // value does nothing.
                            if ("1" == c) {
                                val adId = adInfoBean?.id ?: ""
                                stickyTopAd(adId)
                            }
                        }
                    })
                }else IToastUtils.showToast("暂无刷新置顶次数")

            }
        })

        viewBinding.layoutPlay.setOnClickListener(object:IClickListener{
            override fun onClickView(view: View?) {
                val bundle = Bundle()
                bundle.putString("url",url)
                mystartActivity(VideoActivity::class.java,bundle)
            }
        })
    }







    /**
     * Sends the id as a single-entry query map. On success it binds every view from the response;
     * on failure it only shows the error message.
     */
    private fun getAdDetails() {
        val map: MutableMap<String, String> = HashMap()
        map["id"] = id
        HttpRequest.send(this, RetrofitUtils.apiServer.getAdDetails(map), object : MyObserver<AdInfoBean?>(this) {
            override fun onSuccess(data: AdInfoBean?) {
                // A null body means the ad no longer exists, so the screen closes instead of
                // binding empty fields.
                if (data == null) {
                    IToastUtils.showToast("当前广告已不存在")
                    finish()
                    return
                }
                adInfoBean = data
                viewBinding.tvTitle.text = data.title ?: ""
                if (!TextUtils.isEmpty(data.headImg)) ImageLoadUtils.showImageViewCircle(this@AdvertDetailsActivity, data.headImg, viewBinding.rivHead) else viewBinding.rivHead.setImageResource(R.drawable.default_head)
                viewBinding.tvName.text = data.nickname
                //平台发布对应身份
                viewBinding.tvIdentity.text = if (data.publishType == "0") {
                    viewBinding.rivHead.setImageResource(R.mipmap.ic_launcher)
                    viewBinding.tvName.text = "秒告生活"
                    "平台"
                } else if (data.publishType == "1") {
                    "个人"
                } else "企业"
                viewBinding.tvTime.text = "发布于" + data.createTime
                viewBinding.tvContent.text = data.content ?: ""
                viewBinding.btnTop?.text = String.format("刷新置顶(%s)",data.flushedTopNum?:0)

                val imgs = data.imgs
                if (imgs != null) {

                    // The string is split on commas, and each piece serves as both thumbnail and
                    // full image. For example, "a.jpg,b.jpg" gives two entries.
                    val urlList = imgs.split(",")
                    val imageInfo: MutableList<ImageInfo> = ArrayList()
                    urlList.forEach {
                        val info = ImageInfo()
                        info.thumbnailUrl = it
                        info.bigImageUrl = it
                        imageInfo.add(info)
                    }
                    viewBinding.nineGridview.adapter = NineGridViewClickAdapter(this@AdvertDetailsActivity, imageInfo)
                }

                url = data?.videoUrl?:""
                data?.videoCover?.let {
                    ImageLoadUtils.showImageView(this@AdvertDetailsActivity,it,viewBinding.ivCover)
                }

                viewBinding.layoutPlay.visibility = if(!TextUtils.isEmpty(url)) View.VISIBLE else View.GONE

                // The bar shows only when state is "3", the logged-in user's id equals createMan,
                // and openTopService is "1". Otherwise it is hidden.
                viewBinding.linBottom.visibility = if (data.state == "3" && MyApplication.getUserData()?.id==data.createMan && data.openTopService=="1"){
                    View.VISIBLE
                }else View.GONE
            }

            // On failure the activity stays open with whatever was bound before.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)

            }
        })
    }


    /**
     * 刷新置顶
     */
    fun stickyTopAd(adId: String) {
        // Both callbacks stop the loader. On success, getAdDetails is called again so the
        // decremented count and the bottom bar reflect the server state.
        startLoading()
        HttpRequest.send(this, RetrofitUtils.apiServer.stickyTopAd(adId), object : MyObserver<Any?>() {
            override fun onSuccess(data: Any?) {
                stopLoading()
                getAdDetails()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                stopLoading()
            }
        })
    }
}
