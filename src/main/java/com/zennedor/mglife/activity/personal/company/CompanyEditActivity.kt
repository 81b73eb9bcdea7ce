/*
 * Edits the company profile: it loads the current introduction, logo URL and picture list from the
 * server, lets the user change them, then validates and submits. Submitting runs a chain of
 * callbacks. Any local pictures are uploaded one at a time through OosUtils, and their returned
 * URLs are gathered in imgsTempList together with pictures already hosted. Next the logo is
 * uploaded if it is a local path, and only then does editCompanyInfo post paramMap. paramMap and
 * imgsTempList are cleared on each submit and filled by the upload callbacks, so the final request
 * must wait until the chain has finished filling them.
 */
package com.zennedor.mglife.activity.personal.company

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.selectimage.SelectPicUtils
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.CompanyBean
import com.zennedor.mglife.databinding.ActivityCompanyEditBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.AppUtils
import com.zennedor.mglife.utils.OosUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * 企业信息
 */
class CompanyEditActivity : BasicActivity<ActivityCompanyEditBinding>(), IClickListener {

    private var picAdapter: SelectedImgAdapter? = null   //图片
    /**
     * Holds at most one entry. Its realPath is either a server URL, set by getCompanyInfo, or a
     * local file path from the picker, and that difference decides whether the logo must be
     * uploaded before submitting.
     */
    private var logoList: ArrayList<LocalMedia> = ArrayList<LocalMedia>()  //logo
    /**
     * Hosted picture URLs for the current submit, with newly uploaded ones first and then those
     * already on the server.
     */
    private var imgsTempList: ArrayList<String> = ArrayList<String>()
    /**
     * Request body for editCompanyInfo, built from the keys introduce, imgs and logo.
     */
    private var paramMap: HashMap<String, String> = HashMap<String, String>()

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        viewBinding?.linBottom?.setRadius(SizeUtils.dp2px(20f), 3)

        // The adapter is capped at 9 pictures, matching the 1-9 range in the picture label.
        picAdapter = SelectedImgAdapter(this, viewBinding?.rvPics, 9)
        picAdapter?.setUploadImg(R.drawable.icon_sctp)
        viewBinding?.rvPics?.adapter = picAdapter
        viewBinding?.rvPics?.isFocusable = false
    }

    override fun initData() {
        AppUtils.setPartColor(this, viewBinding?.tvIntro, 16F, R.color.red, "企业介绍*", "*")
        AppUtils.setPartColor(this, viewBinding?.tvLogo, 16F, R.color.red, "企业logo*", "*")
        AppUtils.setPartColor(this, viewBinding?.tvPics, 16F, R.color.red, "企业图片（1-9张）*", "*")
        // Runs after the labels are set and fills the form with the saved profile.
        getCompanyInfo()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding?.imgLogo?.setOnClickListener(this)
        viewBinding?.btnSubmit?.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.imgLogo -> {
                //图片选择
                SelectPicUtils
                    .getInstance(this)
                    .openMultiplePictureSelector(1, ArrayList<LocalMedia>(),
                            object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: List<LocalMedia>?) {
                                    // The picker is limited to one picture, and only result[0] is
                                    // kept, replacing the previous logo. A cancelled or empty pick
                                    // keeps the old logo.
                                    if (null != result && !result.isEmpty()) {
                                        logoList.clear()
                                        logoList?.add(result[0])
                                        LogUtils.e("==选择的===" + GsonUtils.toJson(result[0]))
                                        ImageLoadUtils.showImageViewNomer(this@CompanyEditActivity, result[0].realPath, viewBinding?.imgLogo)
                                    }
                                }

                                override fun onCancel() {}
                            }
                    )
            }
            R.id.btnSubmit -> {
                // Every space is removed, not just leading and trailing ones, so "a b" is
                // submitted as "ab" and input made only of spaces fails the empty check.
                val introduce = viewBinding?.editContent?.text?.toString()?.replace(" ", "") ?: ""
                if (TextUtils.isEmpty(introduce)) {
                    IToastUtils.showToast("请输入企业介绍")
                    return
                }
                if (logoList.isNullOrEmpty()) {
                    IToastUtils.showToast("请选择企业logo")
                    return
                }
                // The adapter splits its pictures into local paths that still need uploading and
                // URLs that are already hosted.
                val localImgList: List<String> = picAdapter?.localImageData ?: ArrayList()
                val serverImgList: List<String> = picAdapter?.httpImageData ?: ArrayList()
                if (localImgList.isNullOrEmpty() && serverImgList.isNullOrEmpty()) {
                    IToastUtils.showToast("至少选择一张企业图片")
                    return
                }
                // Cleared so that a submit retried after a failed one does not append duplicate
                // URLs or keep stale keys.
                imgsTempList.clear()
                paramMap.clear()

                paramMap["introduce"] = introduce
                if (localImgList.isNotEmpty()) {//有新图片需要上传
                    startLoading()

                    // The upload chain removes entries from the list it is given, so it works on a
                    // copy and leaves the adapter's list untouched.
                    val temp: ArrayList<String> = ArrayList()
                    temp.addAll(localImgList)
                    uploadFile(temp)
                } else {//没有新图片
                    startLoading()
                    if (serverImgList.isNotEmpty()) {
                        imgsTempList.addAll(serverImgList)
                        paramMap["imgs"] = imgsTempList.joinToString(",")
                    }

                    if (logoList.isNotEmpty()) {
                        val currentPath: String = logoList[0].realPath
                        // A path starting with "http" is already hosted and is sent as it is. A
                        // local path picked in this session is uploaded first, and the overloaded
                        // uploadFile(String) then submits.
                        if (currentPath.startsWith("http")) {
                            paramMap["logo"] = currentPath

                            editCompanyInfo()
                        } else {
                            uploadFile(currentPath)
                        }
                    } else {
                        editCompanyInfo()
                    }
                }
            }
        }
    }

    private fun getCompanyInfo() {
        startLoading()
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getCompanyInfo(), object : MyObserver<CompanyBean>() {
                override fun onSuccess(resultData: CompanyBean?) {
                    stopLoading()
                    resultData?.let {
                        logoList.clear()
                        viewBinding?.editContent?.setText(resultData.introduce)
                        val localMedia = LocalMedia()
                        // Wrapping the server URL in a LocalMedia gives it an http realPath, so an
                        // unchanged logo is not uploaded again on submit.
                        localMedia?.compressPath = resultData.logo
                        localMedia?.realPath = resultData.logo
                        // A company without a logo yet leaves the list empty, so submit asks for one.
                        if (!TextUtils.isEmpty(resultData.logo)) logoList?.add(localMedia)
                        ImageLoadUtils.showImageViewNomer(this@CompanyEditActivity, resultData.logo, viewBinding?.imgLogo)

                        picAdapter?.let {
                            // A null imgs is passed to str2List as an empty string.
                            it?.setData(AppUtils.str2List(resultData.imgs ?: ""))
                        }
                    }
                }

                override fun onFailure(throwable: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            }
        )
    }

    /**
     * The final step of every submit path. The caller has already started the loading indicator,
     * so both outcomes stop it here. On success the activity closes with result code 101.
     */
    private fun editCompanyInfo() {
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().editCompanyInfo(paramMap), object : MyObserver<Any>() {
                override fun onSuccess(resultData: Any?) {
                    stopLoading()
                    IToastUtils.showToast("提交成功")
                    setResult(101)
                    finish()
                }

                override fun onFailure(throwable: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            }
        )
    }

    /**
     * Uploads imgs[0], appends the returned URL, removes that entry and recurses until the list is
     * empty. For example, local a and b with hosted h upload a to A, then b to B, which gives
     * imgsTempList [A, B, h] and imgs "A,B,h". An empty upload result stops loading and abandons
     * the submit without a message.
     */
    private fun uploadFile(imgs: ArrayList<String>) {
        OosUtils.get().uploadFile(this, imgs[0], object : OnCallback<String?> {
            override fun callback(t: String?) {
                if (!TextUtils.isEmpty(t)) {
                    imgsTempList.add(t ?: "")
                    imgs.removeAt(0)
                    if (imgs.isNotEmpty()) {//循环上传图片
                        uploadFile(imgs)
                    } else {//图片上传完成
                        picAdapter?.let {
                            val serverImgList: List<String>? = picAdapter?.httpImageData
                            if (!serverImgList.isNullOrEmpty()) {
                                imgsTempList.addAll(serverImgList)
                            }
                        }

                        // Built only after every local picture is uploaded, so hosted pictures
                        // always follow the new ones in the joined string.
                        if (imgsTempList.isNotEmpty()) {
                            paramMap["imgs"] = imgsTempList.joinToString(",")
                        } else {
                            paramMap.remove("imgs")
                        }

                        // The logo is handled after the pictures, so paramMap already holds imgs
                        // when editCompanyInfo runs.
                        if (logoList.isNotEmpty()) {
                            val currentPath: String = logoList[0].realPath
                            if (currentPath.startsWith("http")) {
                                paramMap["logo"] = currentPath
                                editCompanyInfo()
                            } else {
                                uploadFile(currentPath)
                            }
                        } else {
                            IToastUtils.showToast("请选择企业logo")
                            stopLoading()
                        }
                    }
                } else {
                    stopLoading()
                }
            }
        })
    }

    /**
     * Uploads the local logo file and stores its returned URL under "logo" before submitting. An
     * empty result stops loading without sending the request.
     */
    private fun uploadFile(logo: String) {
        OosUtils.get().uploadFile(this, logo, object : OnCallback<String?> {
            override fun callback(t: String?) {
                if (!TextUtils.isEmpty(t)) {
                    paramMap["logo"] = t ?: ""
                    editCompanyInfo()
                } else {
                    stopLoading()
                }
            }
        })
    }
}
