package com.zennedor.mglife.activity.advert

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.databinding.ActivityAdvReleaseConfirmationBinding
import com.zennedor.mglife.pop.PopupPay
import com.zennedor.mglife.utils.IMUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.NineGridViewClickAdapter

/**
 * Final confirmation screen before paying for an advert. The "title" extra decides which media
 * area is shown.
 */
class ReleaseConfirmationActivity : BasicActivity<ActivityAdvReleaseConfirmationBinding>() {

    private var imgs=arrayListOf("https://p6.itc.cn/q_70/images03/20210226/32b4b1af2caf4396a1b339090f88049f.jpeg",
        "https://img1.mydrivers.com/img/20210908/Sc1ffb68e-65ad-4145-a3cf-cdf57149aaaf.png",
        "https://5b0988e595225.cdn.sohucs.com/images/20180314/27a98bad9944489fab608b459649e13d.jpeg",
        "https://img1.mydrivers.com/img/20210908/Sc1ffb68e-65ad-4145-a3cf-cdf57149aaaf.png")
    private lateinit var popupPay: PopupPay

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)

        // All three step indicators are set to the completed icon on this screen.
        viewBinding.included.ivsetup1.setImageResource(R.drawable.icon_setup_complted)
        viewBinding.included.ivsetup2.setImageResource(R.drawable.icon_setup_complted)
        viewBinding.included.ivsetup3.setImageResource(R.drawable.icon_setup_complted)

        // Right slot 2 of the title bar becomes a small grey icon-over-text button. Clicking it
        // calls IMUtils.gotoP2pActivity.
        viewBinding.titleBar.textView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_fb_kf,0,0)
        viewBinding.titleBar.textView.setTextSize(12f)
        viewBinding.titleBar.textView.text="联系客服"
        viewBinding.titleBar.textView.setTextColor(Color.parseColor("#7F7F7F"))
        viewBinding.titleBar.setRightLayoutVisibility2(View.VISIBLE)

        // If the intent has no extras, this block is skipped. The title stays unset and both media
        // views keep their layout visibility.
        intent?.extras?.apply {
            val title = getString("title", "")
            viewBinding.titleBar.setTitle(title)
            // The title must match one of these three strings exactly. Any other value leaves the
            // visibility from the layout unchanged.
            when(title){
                "文字广告"->{
                    viewBinding.nineGridview.visibility=View.GONE
                    viewBinding.layoutPlay.visibility=View.GONE
                }
                "图文广告"->{
                    viewBinding.nineGridview.visibility=View.VISIBLE
                    viewBinding.layoutPlay.visibility=View.GONE
                    val lstImageInfo: MutableList<ImageInfo> = ArrayList()
                    // Each URL is used as both the thumbnail and the full-size preview image.
                    for (url in imgs) {
                        val info = ImageInfo()
                        info.thumbnailUrl = url
                        info.bigImageUrl = url
                        lstImageInfo.add(info)
                    }
                    viewBinding.nineGridview.setAdapter(NineGridViewClickAdapter(this@ReleaseConfirmationActivity, lstImageInfo))
                }
                "视频广告"->{
                    viewBinding.nineGridview.visibility=View.GONE
                    viewBinding.layoutPlay.visibility=View.VISIBLE
                }
            }
        }
    }

    override fun initData() {
        // popupPay is lateinit and the pay button reads it. It must be assigned before any click
        // on btnPay arrives.
        popupPay=PopupPay(this)
        popupPay.setOnCallback(object :OnCallback<String>{
            override fun callback(s: String?) {
                // A null or empty result from the popup means no navigation. Any non-empty string
                // opens ReleaseExamineActivity.
                if (!TextUtils.isEmpty(s)){
                    mystartActivity(ReleaseExamineActivity::class.java)
                }
            }
        })
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener{
            finish()
        }

        viewBinding.btnPay.setOnClickListener(object :IClickListener{
            override fun onClickView(v: View?) {
                popupPay.show()
            }
        })

        viewBinding.titleBar.setRightLayoutClickListener2(object :IClickListener{
            override fun onClickView(v: View?) {
                IMUtils.gotoP2pActivity(this@ReleaseConfirmationActivity)
            }
        })
    }
}
