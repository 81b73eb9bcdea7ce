/*
 * Collects feedback text and any selected pictures and posts them to the feedback endpoint. submit
 * checks the text and clears earlier image results. It then either uploads the pictures or calls
 * feedback directly. uploadFile sends one path at a time through OosUtils and collects each
 * returned URL in imgsTempList, recursing until the list is empty, then joins the URLs with commas
 * into paramMap["imgs"]. startLoading is called in submit, and stopLoading is called when an
 * upload returns nothing or when the request ends.
 */
package com.zennedor.mglife.activity.personal

import android.text.TextUtils
import android.view.View
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.databinding.ActivityFeedbackBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.OosUtils

class FeedbackActivity : BasicActivity<ActivityFeedbackBinding>() {
    /**
     * Holds the selected pictures; getLocalImageData supplies the local paths that submit uploads.
     */
    private var picAdapter: SelectedImgAdapter? = null
    /**
     * Request body: "content" is set on every submit, and "imgs" only once all uploads have
     * returned URLs.
     */
    private val paramMap = HashMap<String, String>()
    /**
     * URLs returned by uploads, kept in the order the pictures were sent.
     */
    private val imgsTempList = ArrayList<String>()

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)

        picAdapter = SelectedImgAdapter(this, viewBinding?.rvPics, 9)
        picAdapter?.setUploadImg(R.drawable.icon_sctp)
        picAdapter?.let {
            viewBinding?.rvPics?.adapter = it
            viewBinding?.rvPics?.isFocusable = false
        }
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }


        viewBinding?.btnSubmit?.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                submit()
            }
        })

    }

    /**
     * 提交
     */
    private fun submit() {
        // Removes every plain space, even inside the text, so "a b" is sent as "ab" and input of
        // only spaces counts as empty.
        val contentStr = viewBinding?.editContent?.text?.toString()?.replace(" ", "") ?: ""
        if (TextUtils.isEmpty(contentStr)) {
            IToastUtils.showToast("请输入反馈内容")
            return
        }
        paramMap["content"] = contentStr

        // Cleared so a retry after a failed upload or request does not carry earlier URLs.
        imgsTempList.clear()
        paramMap.remove("imgs")
        val images = picAdapter?.getLocalImageData()
        if (images != null && images.isNotEmpty()) {
            startLoading()
            // A copy is passed because uploadFile removes items as it goes; the adapter's own list
            // stays untouched.
            uploadFile(ArrayList(images))
        } else {//无图
            startLoading()
            feedback()
        }
    }

    private fun uploadFile(images: ArrayList<String>) {
        // Only the head path is uploaded here, and the callback continues with the rest, so
        // uploads run strictly one after another.
        OosUtils.get().uploadFile(this, images[0], object : OnCallback<String> {
            override fun callback(t: String?) {
                // A null or empty result ends the chain: loading stops and feedback is not sent.
                if (!TextUtils.isEmpty(t)) {
                    imgsTempList.add(t ?: "")
                    images.removeAt(0)
                    if (images.isNotEmpty()) {
                        // With 3 pictures the list shrinks 3→2→1→0, and the third callback sends
                        // feedback with imgs "u1,u2,u3".
                        uploadFile(images)
                    } else {
                        if (imgsTempList.isNotEmpty()) {
                            paramMap["imgs"] = imgsTempList.joinToString(",")
                        } else {
                            paramMap.remove("imgs")
                        }
                        feedback()
                    }
                } else {
                    stopLoading()
                }
            }
        })
    }

    private fun feedback() {
        HttpRequest.send(this@FeedbackActivity,
            RetrofitUtils.getApiServer()
                .feedback(paramMap), object : MyObserver<Any?>(this@FeedbackActivity) {
            override fun onSuccess(data: Any?) {
                stopLoading()
                IToastUtils.showToast("提交成功")
                // The screen closes only after the server succeeds; on failure it stays with the
                // input kept, so submit can be run again.
                this@FeedbackActivity.finish()
            }

            override fun onFailure(e: Throwable, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                stopLoading()
            }
        })
    }

    override fun initData() {}
}
