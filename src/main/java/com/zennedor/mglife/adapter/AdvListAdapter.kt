/*
 * Binds advertisement entries to list rows. Each bind first hides both media blocks, then shows
 * either an image grid or a video cover depending on the entry's type. It also fills the title,
 * content and publisher header, and wires taps to open the video player or the details screen. The
 * nested image adapter is created fresh for each bound row and receives the comma-split image
 * list. It draws at most three thumbnails and puts a "+n" count on the third when there are more.
 * Both adapters use the outer context, which the preview tap casts to Activity.
 */
package com.zennedor.mglife.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.PreviewImageUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.advert.AdvertDetailsActivity
import com.zennedor.mglife.activity.advert.SearchAdvActivity
import com.zennedor.mglife.activity.advert.VideoActivity
import com.zennedor.mglife.bean.AdInfoBean
import com.zennedor.mglife.databinding.ItemLayoutAdvBinding
import com.zennedor.mglife.databinding.ItemLayoutAdvImgsBinding
import com.zennedor.mglife.utils.ViewHeightUtil

class AdvListAdapter(val context: Context): CommonRecyclerAdapter<AdInfoBean, ItemLayoutAdvBinding>(context, R.layout.item_layout_adv) {
    override fun convert(
        holder: CommonRecyclerHolder?,
        viewBinding: ItemLayoutAdvBinding?,
        bean: AdInfoBean?
    ) {
        // Rows are reused, so both media blocks are hidden first, and only the one matching the
        // entry's type is shown again below.
        viewBinding?.rcList?.visibility = View.GONE
        viewBinding?.layoutVideo?.visibility = View.GONE

        // The top marker shows only on the first row, and only when the adapter was built with the
        // search screen as its context.
        viewBinding?.ivTop?.visibility = if(holder?.layoutPosition == 0 && context is SearchAdvActivity) View.VISIBLE else View.GONE

        if(bean != null){
            viewBinding?.tvTitle?.text = bean.title ?: ""
            viewBinding?.tvContent?.text = bean.content ?: ""

            //广告信息类型：1图片，2视频
            if(bean.type == "1"){
                viewBinding?.rcList?.visibility = View.VISIBLE

                val imgs = bean.imgs
                // A null imgs string gives a null list; "a,b,c,d" gives four URLs.
                val list = imgs?.split(",")

                // A new image adapter is attached on every bind, so a reused row never keeps the
                // previous entry's images.
                val adapter = ImagesListAdapter()
                viewBinding?.rcList?.adapter = adapter
                adapter.setData(list)
            }
            else if(bean.type == "2"){
                ImageLoadUtils.showVideoCover(context, bean.videoCover, viewBinding?.ivCover)
                viewBinding?.layoutVideo?.visibility = View.VISIBLE

                viewBinding?.layoutVideo?.setOnClickListener(object : IClickListener{
                    override fun onClickView(view: View) {
                        // A null or empty video URL shows a toast instead of opening the player.
                        if(TextUtils.isEmpty(bean.videoUrl)){
                            IToastUtils.showToast("暂无视频内容")
                            return
                        }
                        val intent = Intent(context, VideoActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("url", bean.videoUrl)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                })
            }
            else{
                viewBinding?.rcList?.visibility = View.GONE
                viewBinding?.layoutVideo?.visibility = View.GONE
            }

            // This block runs only when the publisher label view exists. Type "0" uses the
            // launcher icon and a fixed app name. Type "1" and any other value use the entry's
            // avatar and nickname, and differ only in the label text.
            viewBinding?.tvPublisher?.let {
                //发布人类型: 0平台,1个人,其他企业
                if(bean.publishType == "0"){
                    viewBinding?.rivHead?.setImageResource(R.mipmap.ic_launcher)
                    viewBinding?.tvName?.text = "秒告生活"

                    it.text = "平台"
                }
                else if(bean.publishType == "1"){
                    ImageLoadUtils.showImageViewCircle(context, bean.headImg, viewBinding?.rivHead)
                    viewBinding?.tvName?.text = bean.nickname ?: ""

                    it.text = "个人"
                }else{
                    ImageLoadUtils.showImageViewCircle(context, bean.headImg, viewBinding?.rivHead)
                    viewBinding?.tvName?.text = bean.nickname ?: ""

                    it.text = "企业"
                }
            }

            viewBinding?.layout?.setOnClickListener(object : IClickListener{
                override fun onClickView(view: View) {
                    val intent = Intent(context, AdvertDetailsActivity::class.java)
                    val bundle = Bundle()
                    // The details screen gets the entry id under the key "id".
                    bundle.putString("id", bean.id)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            })
        }
    }

    /**
     * 列表
     */
    inner class ImagesListAdapter: CommonRecyclerAdapter<String, ItemLayoutAdvImgsBinding>(context, R.layout.item_layout_adv_imgs){

        /**
         * Caps the drawn thumbnails at three; for example, five images give three cells.
         */
        override fun getItemCount(): Int {
            if(data.size <= 3){
                return data.size
            }else{
                return 3
            }
        }

        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemLayoutAdvImgsBinding?,
            bean: String?
        ) {
            ViewHeightUtil.setViewSize(context, viewBinding?.layoutHead, 88, 3, 95, 95)
            ImageLoadUtils.showImageView(context, bean, viewBinding?.ivCover)

            viewBinding?.tvNum?.let {
                // Since no cell after position 2 is drawn, only the third cell can show the count;
                // five images show "+2".
                if((holder?.layoutPosition ?: 0) >= 2 && data.size > 3){
                    it.visibility = View.VISIBLE
                    viewBinding?.tvNum?.text = "+${data.size - 3}"
                }else{
                    it.visibility = View.GONE
                }
            }

            viewBinding?.layoutHead?.setOnClickListener(object : IClickListener{
                override fun onClickView(view: View) {
                    // The preview opens at the tapped position over the full list, including
                    // images beyond the three that are drawn.
                    PreviewImageUtils.previewImg(context as Activity, holder?.layoutPosition ?: 0, data)
                }
            })
        }

    }
}
