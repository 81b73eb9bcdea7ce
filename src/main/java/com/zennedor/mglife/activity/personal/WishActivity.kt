/*
 * Wish-list form that checks three required text fields, uploads the chosen pictures one at a
 * time, and then posts the fields with the comma-joined upload URLs. submit fills paramMap and
 * starts the loading state. uploadFile works through the picture list by taking the head and
 * calling itself. wishSave sends paramMap and ends the loading state either way. paramMap and
 * imgsTempList are fields shared by these steps, so they outlive a single submission and are reset
 * at the start of each one.
 */
package com.zennedor.mglife.activity.personal

import android.view.View
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.databinding.ActivityWishBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.AppUtils
import com.zennedor.mglife.utils.OosUtils

/**
 * 心愿单
 */
class WishActivity : BasicActivity<ActivityWishBinding>() {

    /**
     * Supplies localImageData, which submit reads to decide whether any uploads are needed.
     */
    private var picAdapter: SelectedImgAdapter? = null
    /**
     * Request fields for wishSave under the keys product, num and description. The imgs key is
     * present only when uploads returned URLs.
     */
    private val paramMap: HashMap<String, String> = HashMap()
    /**
     * Upload URLs collected in the order the pictures were uploaded.
     */
    private val imgsTempList: ArrayList<String> = ArrayList()

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)

        picAdapter = SelectedImgAdapter(this, viewBinding?.rvPics, 9)
        picAdapter?.setUploadImg(R.drawable.icon_sctp)
        viewBinding?.rvPics?.adapter = picAdapter
        viewBinding?.rvPics?.isFocusable = false
    }

    override fun initData() {
        viewBinding?.editNum?.let { AppUtils.setFilterMaxNum2(it, 10) }

        AppUtils.setPartColor(this, viewBinding?.tvTitle1, 16f, R.color.theme, "心愿产品*", "*")
        AppUtils.setPartColor(this, viewBinding?.tvTitle2, 16f, R.color.theme, "需求数量*", "*")
        AppUtils.setPartColor(this, viewBinding?.tvTitle3, 16f, R.color.theme, "心愿描述*", "*")

    }

    override fun addListener() {

        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.btnSubmit?.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                submit()
            }

        })

    }


    private fun submit() {
        // Every space is removed, not only leading and trailing ones. A field of only spaces
        // therefore counts as empty, and "a b" is sent as "ab". A missing view reads as "".
        val strProduct = viewBinding?.editProduct?.text?.toString()?.replace(" ", "") ?: ""
        val strNum = viewBinding?.editNum?.text?.toString()?.replace(" ", "") ?: ""
        val strContent = viewBinding?.editContent?.text?.toString()?.replace(" ", "") ?: ""

        // The fields are checked in order. The first empty one shows a toast and returns before
        // loading starts or any field is stored.
        if (strProduct.isEmpty()) {
            IToastUtils.showToast("请输入心愿产品")
            return
        }
        if (strNum.isEmpty()) {
            IToastUtils.showToast("请输入需求数量")
            return
        }
        if (strContent.isEmpty()) {
            IToastUtils.showToast("请输入心愿描述")
            return
        }
        paramMap["product"] = strProduct
        paramMap["num"] = strNum
        paramMap["description"] = strContent

        // The paths are copied into a new list because uploadFile removes entries as it goes,
        // which leaves the adapter's own list unchanged.
        val imgs: ArrayList<String> = ArrayList()
        picAdapter?.localImageData?.let { imgs.addAll(it) }

        startLoading()
        // Cleared so a retry after a failed upload or save does not carry earlier URLs.
        imgsTempList.clear()
        paramMap.remove("imgs")
        if (imgs.isNotEmpty()) {
            uploadFile(imgs)
        } else {
            wishSave()
        }
    }

    private fun uploadFile(imgs: ArrayList<String>) {
        // Only the head path is uploaded, and the next upload starts from the callback, so uploads
        // run strictly one after another. With three pictures the URLs gather as u1, u2, u3, and
        // the last upload sets imgs to "u1,u2,u3".
        OosUtils.get().uploadFile(this, imgs[0], object : OnCallback<String> {
            override fun callback(t: String?) {
                // A null or empty result ends loading without saving and without a toast. URLs
                // already collected stay until the next submit clears them.
                if (!t.isNullOrEmpty()) {
                    imgsTempList.add(t)
                    imgs.removeAt(0)
                    if (imgs.isNotEmpty()) {
                        uploadFile(imgs)
                    } else {
                        if (imgsTempList.isNotEmpty()) {
                            paramMap["imgs"] = imgsTempList.joinToString(",")
                        } else {
                            paramMap.remove("imgs")
                        }
                        wishSave()
                    }
                } else {
                    stopLoading()
                }
            }
        })
    }


    private fun wishSave() {
        val observable = RetrofitUtils.getApiServer().wishSave(paramMap)
        HttpRequest.send(this, observable, object : MyObserver<Any>() {
            // On failure the server's message is shown and the screen stays open with its input,
            // so the user can submit again.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                stopLoading()
            }

            // On success the screen closes after the toast.
            override fun onSuccess(data: Any?) {
                stopLoading()
                IToastUtils.showToast("提交成功")
                finish()
            }

        })
    }


}
