/*
 * Lets the user report an advert by picking a reason, writing a description and attaching images.
 * On start it reads the advert id from the intent and loads the reason list into datas, which the
 * picker then reads to set reasonId and postion. A submit checks login, id, reason and text, then
 * uploads local images one at a time into imgsTempList before advReport posts everything.
 * imgsTempList is shared state between the upload chain and the final request, so it is reset at
 * each submit.
 */
package com.zennedor.mglife.activity.advert

import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.ConstantBean
import com.zennedor.mglife.databinding.ActivityAdvReportBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.AppUtils
import com.zennedor.mglife.utils.OosUtils

class ReportActivity : BasicActivity<ActivityAdvReportBinding>(), IClickListener {

    /**
     * Index of the last picked reason, passed back to the picker so it opens on that choice.
     */
    private var postion = 0
    private lateinit var selectedImgAdapter: SelectedImgAdapter
    /**
     * Stays empty until findConstantList succeeds, so the picker shows no options before then.
     */
    val datas = ArrayList<ConstantBean.ListBean>()
    /**
     * Advert id from the "id" extra; it stays empty when the intent has no extras, and submit then
     * stops with a toast.
     */
    private var id = ""
    private var reasonId = ""
    /**
     * Image URLs for the report: uploaded ones are appended in order, and the adapter's hosted
     * URLs are put in front once uploads finish.
     */
    private val imgsTempList = ArrayList<String>()

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        selectedImgAdapter = SelectedImgAdapter(this, viewBinding.rcList)
        viewBinding.rcList.adapter = selectedImgAdapter
        selectedImgAdapter.setUploadImg(R.drawable.icon_sctp)
        intent?.getExtras()?.run {
            id = getString("id", "")
        }
        findConstantList()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnReason.setOnClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnReason -> {
                selectReason()
            }

            R.id.btnSubmit -> {
                if (!AppUtils.isLoginToLogin(this)) {
                    return
                }
                if (TextUtils.isEmpty(id)) {
                    IToastUtils.showToast("id不能为空")
                    return
                }
                val content = viewBinding.etInputContent.text.toString()
                if (TextUtils.isEmpty(reasonId)) {
                    IToastUtils.showToast("请选举报原因")
                    return
                }
                if (TextUtils.isEmpty(content)) {
                    IToastUtils.showToast("请填写详细描述")
                    return
                }
                // Clearing first keeps URLs from an earlier failed attempt from being sent twice.
                imgsTempList.clear()
                if (selectedImgAdapter.localImageData.size > 0) {
                    // A copy is passed because uploadFile removes each path from its list as it
                    // goes, which would otherwise empty the adapter's own list.
                    uploadFile(ArrayList(selectedImgAdapter.localImageData))
                } else {
                    advReport()
                }
            }
        }
    }

    fun selectReason() {
        SelectPickeUtils.getInstance(this).showPickerView("请选择"
            , datas, null
            , object : OnOptionsSelectListener {
                override fun onOptionsSelect(
                    options1: Int,
                    options2: Int,
                    options3: Int,
                    v: View?
                ) {
                    // A pick before the reasons have arrived changes nothing.
                    if (options1 >= datas.size) return
                    viewBinding.btnReason.text = datas[options1].name
                    reasonId = datas[options1].id.orEmpty()
                    postion = options1
                }
            }).setSelectOptions(postion)
    }

    private fun findConstantList() {
        val map = HashMap<String, String>()
        map["types"] = "0"
        HttpRequest.send(
            this, RetrofitUtils.apiServer.findConstantList(map),
            object : MyObserver<List<ConstantBean>>(this) {
                override fun onSuccess(data: List<ConstantBean>?) {
                    if (data.isNullOrEmpty()) {
                        return
                    }
                    datas.clear()
                    // Only the first returned group's selectList is used; if it is null, datas
                    // stays empty after the clear.
                    data[0]?.selectList?.let { datas.addAll(it) }

                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Uploads are chained through the callback rather than a loop, so they run one after another.
     * With local paths a, b, c and hosted URLs h1, h2, three uploads give u1, u2, u3 and the list
     * becomes h1, h2, u1, u2, u3. An empty result stops the chain and no report is sent.
     */
    private fun uploadFile(imgs: ArrayList<String>) {
        if (imgs.isEmpty()) {
            IToastUtils.showToast("上传内容不能为空")
            return
        }
        startLoading()
        OosUtils.get().uploadFile(this, imgs[0], object : OnCallback<String> {
            override fun callback(t: String?) {
                if (!TextUtils.isEmpty(t)) {
                    imgsTempList.add(t.orEmpty())
                    imgs.removeAt(0)
                    if (imgs.isNotEmpty()) {
                        uploadFile(imgs)
                    } else {
                        stopLoading()
                        selectedImgAdapter.httpImageData?.let {
                            if (it.isNotEmpty()) {
                                imgsTempList.addAll(0, it)
                            }
                        }
                        advReport()
                    }
                } else {
                    stopLoading()
                }
            }
        })
    }

    /**
     * Reason and text are checked again and the text is read afresh, because this runs after the
     * uploads and the field may have changed meanwhile.
     */
    private fun advReport() {
        val content = viewBinding.etInputContent.text.toString()
        if (TextUtils.isEmpty(reasonId)) {
            IToastUtils.showToast("请选举报原因")
            return
        }
        if (TextUtils.isEmpty(content)) {
            IToastUtils.showToast("请填写详细描述")
            return
        }
        val map = HashMap<String, String>()
        map["adId"] = id                   // 广告id
        map["reasonId"] = reasonId         // 举报原因id
        map["reasonContent"] = content    // 举报原因内容
        if (imgsTempList.isNotEmpty()) {
            // The server receives all image URLs as one comma-joined string, and the key is left
            // out when there are none.
            map["reasonImgs"] = imgsTempList.joinToString(",") // 举报图片,分割
        }
        HttpRequest.send(
            this, RetrofitUtils.apiServer.advReport(map),
            object : MyObserver<String>(this) {
                override fun onSuccess(data: String?) {
                    IToastUtils.showToast("提交成功")
                    // The screen closes only on success; on failure it stays open, so the user can
                    // submit again.
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }
}
