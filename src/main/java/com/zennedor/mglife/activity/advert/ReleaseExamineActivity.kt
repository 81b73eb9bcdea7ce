/*
 * Shows one submitted advert and what can be done with it next. When launched with from equal to
 * "shsb", initView fetches the advert by id, and getAdDetails fills the page and switches panels
 * by the advert's type and state. With any other from value, only the audit notice is shown and
 * nothing is fetched. The fields bean, videoUrl and reason are written by the fetch and read later
 * by the click handlers, so those handlers do nothing useful until a fetch has succeeded.
 */
package com.zennedor.mglife.activity.advert

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.zennedor.library.BaseDialog
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.AdInfoBean
import com.zennedor.mglife.databinding.ActivityAdvReleaseExamineBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.IMUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.NineGridViewClickAdapter
import com.qmuiteam.qmui.layout.QMUIButton

/**
 * 广告发布审核页面
 */
class ReleaseExamineActivity : BasicActivity<ActivityAdvReleaseExamineBinding>(), IClickListener {
    /**
     * Last advert loaded by getAdDetails; null until a fetch succeeds, and passed as "data" to the
     * edit screen.
     */
    var bean: AdInfoBean? = null
    /**
     * Set only on the "shsb" path; it stays empty otherwise and is then what the cancel screen
     * receives.
     */
    private var id = ""
    /**
     * Empty until details load or when the advert has no video; the play click ignores it while
     * empty.
     */
    var videoUrl: String = ""
    /**
     * Audit reason shown in the tips dialog; empty until details load.
     */
    var reason: String = ""

    /**
     * Marks all four step icons as completed, styles the title bar's right item as a support
     * button, then picks the initial panels from the launch extras.
     */
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.included.ivsetup1.setImageResource(R.drawable.icon_setup_complted)
        viewBinding.included.ivsetup2.setImageResource(R.drawable.icon_setup_complted)
        viewBinding.included.ivsetup3.setImageResource(R.drawable.icon_setup_complted)
        viewBinding.included.ivsetup4.setImageResource(R.drawable.icon_setup_complted)

        // Assigning flags replaces any flags the paint already had, so anti-aliasing must be set
        // together with the underline.
        viewBinding.tvLookRegion.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // The icon goes in the top slot, so it sits above the text.
        viewBinding.titleBar.textView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.icon_fb_kf,
            0,
            0
        )
        viewBinding.titleBar.textView.textSize = 12f
        viewBinding.titleBar.textView.text = "联系客服"
        viewBinding.titleBar.textView.setTextColor(Color.parseColor("#7F7F7F"))
        viewBinding.titleBar.setRightLayoutVisibility2(View.VISIBLE)

        val launchIntent = intent
        if (null != launchIntent) {
            val extras = launchIntent.extras
            if (null != extras) {
                val title = extras.getString("title", "广告信息")
                viewBinding.titleBar.setTitle(title)

                val from = extras.getString("from", "")
                // Only this branch loads details; in the else branch id stays empty and bean stays
                // null.
                if ("shsb" == from) {
                    viewBinding.tvAudit.visibility = View.GONE
                    viewBinding.layoutContent.visibility = View.VISIBLE
                    viewBinding.layoutBottom.visibility = View.VISIBLE
                    id = extras.getString("id", "")
                    getAdDetails()
                } else {
                    //审核中
                    viewBinding.tvAudit.visibility = View.VISIBLE
                    viewBinding.layoutContent.visibility = View.GONE
                    viewBinding.layoutBottom.visibility = View.GONE
                }
            }
        }
    }

    override fun initData() {

    }

    override fun addListener() {
        // The left title item simply closes the page.
        viewBinding.titleBar.setLeftLayoutClickListener { view: View? -> finish() }
        viewBinding.btnUnpublish.setOnClickListener(this)
        viewBinding.btnModifyInfo.setOnClickListener(this)
        viewBinding.tvLookRegion.setOnClickListener(this)
        // The second right title item opens the IM chat screen.
        viewBinding.titleBar.setRightLayoutClickListener2(object : IClickListener {
            override fun onClickView(v: View?) {
                IMUtils.gotoP2pActivity(this@ReleaseExamineActivity)
            }
        })
        viewBinding.layoutPlay.setOnClickListener(object : IClickListener {
            override fun onClickView(v: View?) {
                // For example, before details arrive or for a text advert, videoUrl is "" and the
                // tap is ignored.
                if (TextUtils.isEmpty(videoUrl)) return
                val bundle = Bundle()
                bundle.putString("url", videoUrl)
                mystartActivity(VideoActivity::class.java, bundle)
            }

        })
    }

    /**
     * Routes clicks from the three views registered in addListener by view id; a null view returns
     * at once.
     */
    override fun onClickView(v: View?) {
        // This local id shadows the field, which is why the advert id below is read as this.id.
        val id = (v?.id ?: return)
        //取消发布
        if (id == R.id.btnUnpublish) {
            val bundle = Bundle()
            bundle.putString("id", this.id)
            mystartActivity(ReleaseCancelActivity::class.java, bundle)
            // Closing this page after starting the cancel screen takes it off the back stack.
            finish()
            //修改信息
        } else if (id == R.id.btnModifyInfo) {
            // Adds to the launch extras, so the edit screen also receives every original extra. If
            // the intent had no extras, this is null, nothing is added and null is passed on.
            val launchIntent = intent
            var extras: Bundle? = null
            if (null != launchIntent)
                extras = launchIntent.extras
            extras?.putSerializable("data", bean)
            extras?.putString("from", "shsb")
            // After a successful load this is the advert type name set by getAdDetails, not the
            // original launch title.
            extras?.putString("title", viewBinding.titleBar.titleText.text.toString())
            mystartActivity(ReleaseInformationActivity::class.java, extras)
            //审核未通过原因
        } else if (id == R.id.tvLookRegion) {
            showTips(reason)
        }

    }

    /**
     * Builds the centred tips dialog with the given text; its close button dismisses it.
     */
    fun showTips(content: String) {
        val dialog =
            BaseDialog.creatDialog(this, R.layout.dialog_layout_tips, Gravity.CENTER)
        val tvTitle = dialog.findViewById<TextView?>(R.id.tvTitle)
        val tvContent = dialog.findViewById<TextView?>(R.id.tvContent)
        val btnClose = dialog.findViewById<QMUIButton?>(R.id.btnClose)
        tvContent!!.text = content
        btnClose!!.setOnClickListener(View.OnClickListener { v: View? -> dialog.dismiss() })
    }
    //广告详情
    private fun getAdDetails() {
        // The request carries only the id field.
        val map = HashMap<String, String>()
        map["id"]=id
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getAdDetails(map),
            object : MyObserver<AdInfoBean?>(this@ReleaseExamineActivity) {
                // A null result changes nothing, so the page keeps the panels chosen in initView.
                override fun onSuccess(data: AdInfoBean?) {
                    if (null != data) {
                        bean = data;
                        viewBinding.tvTitle.text=data.title?:""


                        viewBinding.tvLevel.text="投放级别："+(data.rankName?:"")
                        // An empty or null regions value falls back to the nationwide label; for
                        // example, "A,B" shows "具体投放：A,B".
                        viewBinding.tvRegion.text=if (!TextUtils.isEmpty(data.regions)) "具体投放："+(data.regions?:"") else "具体投放：全国"
                        viewBinding.tvLevel.text ="投放级别：" + (data.rankName ?: "")
                        viewBinding.tvTime.text="投放时间：" + (data.timeName ?: "")
                        // Only the exact string "1" counts as yes; null or any other value shows
                        // 否.
                        viewBinding.tvToppingStatus.text="置顶服务：" + (if ("1" == data.openTopService) "是" else "否")
                        viewBinding.tvContent.text=data.content?:""

                        // "0" and "1" pick the text and image layouts; any other value, null
                        // included, is treated as a video advert.
                        val type=data.type
                        var adTypeName=""
                        if ("0"==type){
                            //文字广告
                            adTypeName="文字广告"
                            viewBinding.nineGridview.visibility=View.GONE
                            viewBinding.layoutPlay.visibility=View.GONE

                        }else if("1"==type){
                            //图文广告
                            adTypeName="图文广告"
                            viewBinding.nineGridview.visibility=View.VISIBLE
                            viewBinding.layoutPlay.visibility=View.GONE
                        }else{
                            //视频广告
                            adTypeName="视频广告"
                            viewBinding.nineGridview.visibility=View.GONE
                            viewBinding.layoutPlay.visibility=View.VISIBLE
                        }
                        // Replaces the title taken from the launch extras.
                        viewBinding.titleBar.setTitle(adTypeName)

                        var fileData=data.imgs
                        if (null!=fileData){
                            // For example, "a.jpg,b.jpg" gives two entries, each using the same
                            // URL for thumbnail and full image; an empty string gives one entry
                            // with an empty URL.
                            val pics:List<String> = fileData.split(",")
                            val imageInfoList: MutableList<ImageInfo> = ArrayList<ImageInfo>()
                            for (url in pics) {
                                val info = ImageInfo()
                                info.thumbnailUrl = url
                                info.bigImageUrl = url
                                imageInfoList.add(info)
                            }
                            viewBinding.nineGridview.adapter = NineGridViewClickAdapter(this@ReleaseExamineActivity, imageInfoList)
                        }
                        // Stored for the play click handler in addListener.
                        videoUrl=data.videoUrl?:""
                        val videoCover= data.videoCover
                        if (null!=videoCover){
                            ImageLoadUtils.showImageView(this@ReleaseExamineActivity, videoCover, viewBinding.ivCover)
                        }
                        // Read later when tvLookRegion is tapped.
                        reason=data.checkReason?:""
                        //广告审核状态
                        val status=data.state
                        if (null!=status){
                            // A state outside "1" to "4" leaves the panel visibility as initView
                            // set it.
                            when(status){
                                "1"->{
                                    // 审核中
                                    viewBinding.tvAudit.visibility=View.VISIBLE
                                    viewBinding.layoutContent.visibility=View.GONE
                                    viewBinding.layoutBottom.visibility=View.GONE
                                }
                                 "2"->{
                                     viewBinding.tvAudit.visibility=View.GONE
                                     viewBinding.layoutContent.visibility=View.VISIBLE
                                     viewBinding.layoutBottom.visibility=View.VISIBLE
                                 }
                                 "3"->{
                                     //审核未通过
                                     viewBinding.tvAudit.visibility=View.GONE
                                     viewBinding.layoutContent.visibility=View.VISIBLE
                                     // For this state the reason row is hidden, along with the
                                     // bottom buttons.
                                     viewBinding.layoutRegion.visibility=View.GONE
                                     viewBinding.layoutBottom.visibility=View.GONE

                                 }
                                 "4"->{
                                     //已取消
                                     viewBinding.tvAudit.visibility=View.GONE
                                     viewBinding.layoutContent.visibility=View.VISIBLE
                                     viewBinding.layoutRegion.visibility=View.VISIBLE
                                     viewBinding.layoutBottom.visibility=View.GONE
                                     viewBinding.tvStatus.text="已取消"
                                     // INVISIBLE keeps the link's space in the layout while hiding
                                     // it, so the status text stays where it is.
                                     viewBinding.tvLookRegion.visibility=View.INVISIBLE

                                 }
                            }

                        }



                    }
                }

                // Failures only show the error message; the panels chosen in initView stay as they
                // are.
                override fun onFailure(e: Throwable?, errorMsg: String) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }


}
