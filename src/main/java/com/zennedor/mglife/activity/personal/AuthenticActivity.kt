/*
 * Runs a real-name verification screen: it loads the user's existing verification record, shows it
 * according to its review state, and lets the user enter a name and ID number, pick two ID card
 * photos and optional certificate images, and then submit them. initData creates the certificate
 * adapter and calls getAuthReal, whose response fills the inputs, ghList, rxList and imgsTempList.
 * On submit, uploadFile first uploads locally picked certificate images one at a time. submit then
 * validates the input, uploads any card photo whose path does not start with "http", and authReal
 * posts paramMap. These lists and paramMap are shared across the asynchronous callbacks, so each
 * upload step has to finish before the next one reads them.
 */
package com.zennedor.mglife.activity.personal

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.selectimage.SelectPicUtils
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.IDCard
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.UserBean
import com.zennedor.mglife.custom.CusDialog
import com.zennedor.mglife.databinding.ActivityAuthenticBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.AppUtils
import com.zennedor.mglife.utils.OosUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * 实名认证
 */
class AuthenticActivity : BasicActivity<ActivityAuthenticBinding>(), IClickListener {

    /**
     * Created in initData before getAuthReal is sent, so the response callback can fill it with
     * server certificate images.
     */
    lateinit var selectAdapter: SelectedImgAdapter

    /**
     * Latest record from getAuthReal; btnReason reads checkReason from it.
     */
    var authInfo: UserBean? = null

    /**
     * When true, tapping either card image opens a preview instead of the picker.
     */
    private var isAuth = false

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
    }

    /**
     * ghList holds the emblem-side photo and rxList the portrait-side photo, as submit's toasts
     * show; submit reads only index 0, and a compressPath starting with "http" counts as already
     * uploaded.
     */
    val ghList = ArrayList<LocalMedia>()
    val rxList = ArrayList<LocalMedia>()
    /**
     * Request body for authReal, filled by submit across upload callbacks; keys stay between
     * attempts and are overwritten on the next one.
     */
    val paramMap = HashMap<String, String>()

    override fun initData() {
        selectAdapter = SelectedImgAdapter(this, viewBinding.rcList)
        selectAdapter.setUploadImg(R.drawable.icon_sctp)
        viewBinding.rcList.adapter = selectAdapter
        AppUtils.setPartColor(
            this,
            viewBinding?.tvTitle1,
            16f,
            R.color.theme,
            "真实姓名*",
            "*"
        )
        AppUtils.setPartColor(this, viewBinding?.tvTitle2, 16f, R.color.theme, "身份证号码*", "*")
        AppUtils.setPartColor(this, viewBinding?.tvTitle3, 16f, R.color.theme, "身份证国徽面*", "*")
        AppUtils.setPartColor(this, viewBinding?.tvTitle4, 16f, R.color.theme, "身份证人像面*", "*")
        // Called last because its response writes into selectAdapter, which must already exist.
        getAuthReal()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
        viewBinding?.btnSubmit?.setOnClickListener(this)
        viewBinding?.imgGH?.setOnClickListener(this)
        viewBinding?.imgRX?.setOnClickListener(this)
        viewBinding?.btnReason?.setOnClickListener(this)
    }


    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnSubmit -> {
                // Only locally picked certificate images are uploaded here. imgsTempList starts
                // from the server-side ones the adapter still holds, so removed images and earlier
                // attempts' uploads are not sent.
                imgsTempList.clear()
                imgsTempList.addAll(selectAdapter.httpImageData)
                val list = selectAdapter.localImageData
                if (list != null && list.size > 0) {
                    // The loader stays up through the whole upload chain; uploadFile stops it
                    // either on an empty upload result or before calling submit.
                    startLoading()
                    // Passes a copy because uploadFile removes entries as it goes, so the
                    // adapter's own list is not emptied.
                    uploadFile(ArrayList(list))
                } else {
                    // With no local images, submission goes straight to validation using only the
                    // server-side certificates.
                    submit()
                }
            }

            R.id.imgGH -> {
                if (isAuth) {
                    // Opens a preview at index 0 of a one-element list holding a fixed URL.
                    AppUtils.perviewImg(
                        this, 0, arrayListOf(
                            "https://t8.baidu.com/it/u=2660964624,1908160961&fm=218&app=126&size=f242,150&n=0&f=JPEG&fmt=auto?s=391A26D8C807CEDE4B8B7E09030070DC&sec=1686416400&t=b11af07c92ba268dc6c815e64cb0a2d0"
                        )
                    )
                } else {
                    // Picker limited to one image with nothing preselected; a pick replaces the
                    // previous photo through clear then add, and cancelling keeps the current one.
                    SelectPicUtils.getInstance(this)
                        .openMultiplePictureSelector(1, ArrayList(),
                            object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: List<LocalMedia>?) {
                                    result?.let {
                                        if (it.isNotEmpty()) {
                                            ghList.clear()
                                            ghList.add(it[0])
                                            LogUtils.e("==选择的===" + GsonUtils.toJson(it[0]))
                                            // The view shows realPath, while submit later uploads
                                            // compressPath.
                                            ImageLoadUtils.showImageViewNomer(
                                                this@AuthenticActivity,
                                                it[0].realPath,
                                                viewBinding?.imgGH
                                            )
                                        }
                                    }
                                }

                                override fun onCancel() {

                                }
                            })
                }
            }

            R.id.imgRX -> {
                if (isAuth) {
                    AppUtils.perviewImg(
                        this, 0, arrayListOf(
                            "https://t8.baidu.com/it/u=2660964624,1908160961&fm=218&app=126&size=f242,150&n=0&f=JPEG&fmt=auto?s=391A26D8C807CEDE4B8B7E09030070DC&sec=1686416400&t=b11af07c92ba268dc6c815e64cb0a2d0"
                        )
                    )
                } else {
                    SelectPicUtils.getInstance(this)
                        .openMultiplePictureSelector(1, ArrayList(),
                            object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: List<LocalMedia>?) {
                                    result?.let {
                                        if (it.isNotEmpty()) {
                                            rxList.clear()
                                            rxList.add(it[0])
                                            LogUtils.e("==选择的===" + GsonUtils.toJson(it[0]))
                                            ImageLoadUtils.showImageViewNomer(
                                                this@AuthenticActivity,
                                                it[0].realPath,
                                                viewBinding?.imgRX
                                            )
                                        }
                                    }
                                }

                                override fun onCancel() {

                                }
                            })
                }
            }

            R.id.btnReason -> {
                // Falls back to an empty string, so the dialog shows the "原因:" label with nothing
                // after it when no record or reason exists.
                val reason = authInfo?.checkReason ?: ""
                CusDialog.showAlert(this, "审核失败", String.format("原因:%s", reason))
            }
        }
    }

    /**
     * Values for the "certificate" parameter: server-side image URLs plus the URLs returned by
     * uploadFile.
     */
    val imgsTempList = ArrayList<String>()
    /**
     * Checks run in order and stop at the first failure, so an empty name gives only the name
     * toast even when both photos are also missing.
     */
    private fun submit() {
        // All spaces are removed, so "ab c" is sent as "abc" and the ID check sees the number
        // without spaces.
        var fullname = viewBinding?.editName?.text?.toString()?.replace(" ", "") ?: ""
        val idcardNo = viewBinding?.editCardNo?.text?.toString()?.replace(" ", "") ?: ""
        when {
            TextUtils.isEmpty(fullname) -> {
                IToastUtils.showToast("请输入真实姓名")
                return
            }

            TextUtils.isEmpty(idcardNo) -> {
                IToastUtils.showToast("请输入身份证号码")
                return
            }

            !IDCard.IDCardValidate(idcardNo) -> {
                IToastUtils.showToast("请输入正确的身份证号码")
                return
            }

            ghList.isEmpty() -> {
                IToastUtils.showToast("请上传身份证国徽面")
                return
            }

            rxList.isEmpty() -> {
                IToastUtils.showToast("请上传身份证人像面")
                return
            }
        }
        // An empty list sends "" and otherwise the URLs are comma-joined, e.g. ["u1","u2"] becomes
        // "u1,u2".
        if (imgsTempList.isEmpty()) paramMap["certificate"] = ""
        else paramMap["certificate"] = imgsTempList.joinToString(",")
        paramMap["fullname"] = fullname
        paramMap["idcardNo"] = idcardNo
        // If both photos are already URLs, authReal is called directly; if only the emblem side
        // is, only the portrait side is uploaded; otherwise the emblem side is uploaded first and
        // the portrait side after it when needed.
        if (ghList[0].compressPath?.startsWith("http") == true && rxList[0].compressPath?.startsWith("http") == true) {
            paramMap["idcardNef"] = ghList[0].compressPath
            paramMap["idcardPf"] = rxList[0].compressPath
            authReal()
        } else if (ghList[0].compressPath?.startsWith("http") == true) {
            paramMap["idcardNef"] = ghList[0].compressPath
            startLoading()
            // A non-empty callback value is taken as the uploaded URL; an empty one ends the
            // attempt by stopping the loader without sending anything.
            OosUtils.get().uploadFile(this, rxList[0].compressPath, object : OnCallback<String> {
                override fun callback(t: String?) {
                    if (!TextUtils.isEmpty(t)) {
                        paramMap["idcardPf"] = t ?: ""
                        authReal()
                    } else {
                        stopLoading()
                    }
                }
            })
        } else {
            // Covers both "neither is a URL" and "only the portrait side is a URL"; the second
            // case is resolved inside the callback.
            startLoading()
            OosUtils.get().uploadFile(
                this,
                ghList[0].compressPath,
                object : OnCallback<String> {
                    override fun callback(t: String?) {
                        if (!TextUtils.isEmpty(t)) {
                            paramMap["idcardNef"] = t ?: ""
                            // Checked again here because this branch is also reached when the
                            // portrait side is already a URL, which then needs no upload.
                            if (rxList[0].compressPath?.startsWith("http") == true) {
                                paramMap["idcardPf"] = rxList[0].compressPath
                                authReal()
                            } else {
                                startLoading()
                                OosUtils.get().uploadFile(
                                    this@AuthenticActivity,
                                    rxList[0].compressPath,
                                    object : OnCallback<String> {
                                        override fun callback(t: String?) {
                                            if (!TextUtils.isEmpty(t)) {
                                                paramMap["idcardPf"] = t ?: ""
                                                authReal()
                                            } else {
                                                stopLoading()
                                            }
                                        }
                                    })
                            }
                        } else {
                            stopLoading()
                        }
                    }
                })
        }
    }

    /**
     * Posts paramMap as it stands; success shows a toast and closes the screen, while failure
     * shows the server message and keeps the screen open for another try.
     */
    fun authReal() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().authReal(paramMap),
            object : MyObserver<Any>(this) {
                override fun onSuccess(data: Any?) {
                    IToastUtils.showToast("提交成功")
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Fetches the current record once and sets up the layout for its checkState before the user
     * edits anything.
     */
    private fun getAuthReal() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getAuthReal(),
            object : MyObserver<UserBean?>(this) {
                override fun onSuccess(data: UserBean?) {
                    data?.let {
                        authInfo = data
                        // "0" hides submit and disables the inputs; "1" shows the approved summary
                        // ("审核成功"); "2" shows the rejected state ("审核失败") with the reason button
                        // and leaves editing on; any other value leaves the layout unchanged.
                        when (it.checkState) {
                            "0" -> {
                                viewBinding?.btnSubmit?.visibility = View.GONE
                                viewBinding?.editName?.isEnabled = false
                                viewBinding?.editCardNo?.isEnabled = false
                                viewBinding?.imgGH?.isEnabled = false
                                viewBinding?.imgRX?.isEnabled = false
                            }

                            "1" -> {
                                viewBinding?.linApply?.visibility = View.VISIBLE
                                viewBinding?.linSuccessInfo?.visibility = View.VISIBLE
                                viewBinding?.linEditInfo?.visibility = View.GONE
                                viewBinding?.btnSubmit?.visibility = View.GONE
                                viewBinding?.btnReason?.visibility = View.GONE
                                viewBinding?.imgApply?.setImageResource(R.drawable.icon_shcg)
                                viewBinding?.tvApplyStatus?.text = "审核成功"
                                viewBinding?.tvTitle3?.text = "身份证国徽面"
                                viewBinding?.tvTitle4?.text = "身份证人像面"
                                viewBinding?.tvName?.text = it.fullname ?: ""
                                viewBinding?.tvCardNo?.text = it.idcardNo ?: ""
                                viewBinding.imgGH.isEnabled = false
                                viewBinding.imgRX.isEnabled = false
                            }

                            "2" -> {
                                viewBinding?.linSuccessInfo?.visibility = View.GONE
                                viewBinding?.linEditInfo?.visibility = View.VISIBLE
                                viewBinding?.btnSubmit?.visibility = View.VISIBLE
                                viewBinding?.linApply?.visibility = View.VISIBLE
                                viewBinding?.btnReason?.visibility = View.VISIBLE
                                viewBinding?.imgApply?.setImageResource(R.drawable.icon_shsb)
                                viewBinding?.tvApplyStatus?.text = "审核失败"
                            }
                        }

                        // Runs for every state, so a rejected record comes back prefilled for
                        // correction.
                        viewBinding?.editName?.setText(it.fullname ?: "")
                        viewBinding?.editCardNo?.setText(it.idcardNo ?: "")
                        // Server URLs are wrapped as LocalMedia with both paths set to the URL, so
                        // a URL starting with "http" passes submit's check and is sent without
                        // uploading again.
                        val localMedia = LocalMedia()
                        localMedia.compressPath = it.idcardNef ?: ""
                        localMedia.realPath = it.idcardNef ?: ""
                        val localMedia1 = LocalMedia()
                        localMedia1.compressPath = it.idcardPf ?: ""
                        localMedia1.realPath = it.idcardPf ?: ""
                        // An empty URL is not added, so submit's emptiness check still asks for
                        // that photo.
                        if (!TextUtils.isEmpty(it.idcardNef)) {
                            ghList.add(localMedia)
                        }
                        if (!TextUtils.isEmpty(it.idcardPf)) {
                            rxList.add(localMedia1)
                        }

                        ImageLoadUtils.showImageViewNomer(
                            this@AuthenticActivity,
                            it.idcardNef ?: "",
                            viewBinding?.imgGH
                        )
                        ImageLoadUtils.showImageViewNomer(
                            this@AuthenticActivity,
                            it.idcardPf ?: "",
                            viewBinding?.imgRX
                        )
                        it.certificate?.let {
                            // Splits the stored value at commas, e.g. "u1,u2" becomes ["u1","u2"]
                            // in the adapter.
                            val imgs = ArrayList(it.split(","))
                            selectAdapter.setData(imgs)
                            imgsTempList.addAll(selectAdapter.httpImageData)
                        }
                        // The certificate section is hidden only for an approved record with no
                        // certificates; in every other case it stays visible.
                        if ("1" == it.checkState && TextUtils.isEmpty(it.certificate)) {
                            viewBinding.tvCertificate.visibility = View.GONE
                            viewBinding.rcList.visibility = View.GONE
                        } else {
                            viewBinding.tvCertificate.visibility = View.VISIBLE
                            viewBinding.rcList.visibility = View.VISIBLE
                        }
                        // States "0" and "1" also hide submit, and here the adapter is switched
                        // with setViewMode as well.
                        if ("0" == it.checkState || "1" == it.checkState) {
                            selectAdapter.setViewMode()
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    // Uploads the certificate images one after another, then submits
    private fun uploadFile(imgs: ArrayList<String>) {
        // Uploads imgs[0], so the list must not be empty; the button handler calls this only when
        // it has at least one local image.
        OosUtils.get().uploadFile(
            this,
            imgs[0], object : OnCallback<String?> {
                override fun callback(t: String?) {
                    if (!TextUtils.isEmpty(t)) {
                        imgsTempList.add(t ?: "")
                        // Removing the head drives the recursion: for [p1,p2,p3], each successful
                        // upload appends a URL and removes one path, and after p3 the list is
                        // empty, so submit runs with three new URLs.
                        imgs.removeAt(0)
                        if (imgs.isNotEmpty()) uploadFile(imgs)
                        else {
                            stopLoading()
                            submit()
                        }
                    } else {
                        // A failed upload stops the chain; URLs already added stay in imgsTempList
                        // until the next submit tap clears it.
                        stopLoading()
                    }
                }
            })
    }
}
