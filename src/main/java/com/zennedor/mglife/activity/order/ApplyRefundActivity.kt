/*
 * Collects an after-sales request for one order (the intent extra "fromType" picks which of three
 * kinds) and submits it. On open, initData loads the reason options and an instructions text; the
 * text is shown in a dialog 300 ms later. On submit, the reason and description are checked and
 * paramMap is filled. If images were picked, they are uploaded one by one through OosUtils and
 * their returned URLs are joined into "reasonImgs". applyAfterSales then runs, and on success it
 * broadcasts "action_update_order" on EventBus and closes the screen.
 */
package com.zennedor.mglife.activity.order

import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.ConstantBean
import com.zennedor.mglife.bean.SysBean
import com.zennedor.mglife.custom.CusDialog
import com.zennedor.mglife.databinding.ActivityApplyRefundBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.OosUtils
import org.greenrobot.eventbus.EventBus

class ApplyRefundActivity : BasicActivity<ActivityApplyRefundBinding>(), IClickListener {

    /**
     * Holds the picked images; its local paths are the source list that uploadFile consumes on
     * submit.
     */
    private var imgAdapter: SelectedImgAdapter? = null
    private var reasonBean: ConstantBean.ListBean? = null
    /**
     * Remote URLs returned by each successful upload, in upload order; joined into "reasonImgs"
     * once the last upload finishes.
     */
    private val imgsTempList: ArrayList<String> = ArrayList()
    /**
     * Request body for applyAfterSales, reused across submit attempts, so each submit overwrites
     * or removes its keys rather than building a new map.
     */
    private val paramMap: HashMap<String, String> = HashMap()

    /**
     * Reason picker options; empty until findConstantList succeeds, so the picker has nothing to
     * show before then.
     */
    private val constantList = ArrayList<ConstantBean.ListBean>()
    var salesInstructions = ""

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        imgAdapter = SelectedImgAdapter(this, viewBinding?.rvList, 9)
        imgAdapter!!.setUploadImg(R.drawable.icon_sctp)
        viewBinding?.rvList?.adapter = imgAdapter
        viewBinding?.rvList?.isFocusable = false
    }

    override fun initData() {
        val fromType = intent.extras?.getString("fromType")
        // A fromType other than "1", "2" or "3" leaves the layout's default title and reason
        // label.
        when (fromType) {
            "1" -> {
                viewBinding?.titleBar?.setTitle("申请退款")
                viewBinding?.tvReason?.text = "退款原因"
            }
            "2" -> {
                viewBinding?.titleBar?.setTitle("申请退货")
                viewBinding?.tvReason?.text = "退货原因"
            }
            "3" -> {
                viewBinding?.titleBar?.setTitle("申请换货")
                viewBinding?.tvReason?.text = "换货原因"
            }
        }
        // Both requests are sent one after the other without waiting, so their responses may
        // arrive in either order.
        findConstantList()
        getSysCode()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.btnReason?.setOnClickListener(this)
        viewBinding?.btnSubmit?.setOnClickListener(this)
    }


    private fun applyAfterSales() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().applyAfterSales(paramMap), object : MyObserver<Any?>() {
            override fun onSuccess(data: Any?) {
                stopLoading()
                // The plain string event lets subscribers such as order lists refresh after the
                // request is accepted.
                EventBus.getDefault().post("action_update_order")
                IToastUtils.showToast("提交成功")
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                stopLoading()
            }
        })
    }


    /**
     * Uploads the images one at a time, then submits the after-sales request
     */
    private fun uploadFile(imgs: ArrayList<String>) {
        // Always uploads the head of the list and removes it on success, so the caller must pass a
        // non-empty copy. For example, three paths give three uploads in sequence and then
        // "reasonImgs" = "u1,u2,u3".
        OosUtils.get().uploadFile(this, imgs[0], object : OnCallback<String?> {
            override fun callback(t: String?) {
                if (!TextUtils.isEmpty(t)) {
                    imgsTempList.add(t ?: "")
                    imgs.removeAt(0)
                    if (imgs.isNotEmpty()) {
                        uploadFile(imgs)
                    } else {
                        if (imgsTempList.isNotEmpty()) {
                            paramMap["reasonImgs"] = imgsTempList.joinToString(",");
                        } else {
                            paramMap.remove("reasonImgs")
                        }
                        applyAfterSales()
                    }
                } else {
                    // An empty URL stops the chain without submitting; URLs already collected stay
                    // in imgsTempList until the next submit clears them.
                    stopLoading()
                }
            }
        })
    }


    /**
     * 加载数据
     */
    private fun findConstantList() {
        val map = HashMap<String, String>()
        val fromType = intent.extras?.getString("fromType")
        // fromType "1"/"2"/"3" maps to types "3"/"4"/"5"; any other value sends no "types" key.
        when (fromType) {
            "1" -> map["types"] = "3"
            "2" -> map["types"] = "4"
            "3" -> map["types"] = "5"
        }
        HttpRequest.send(this, RetrofitUtils.getApiServer().findConstantList(map), object : MyObserver<List<ConstantBean?>?>() {
            override fun onSuccess(data: List<ConstantBean?>?) {
                if (data != null && !data.isNullOrEmpty()) {
                    // Only the first ConstantBean's selectList is used, and it replaces the
                    // previous options.
                    if (data[0]?.selectList != null) {
                        constantList.clear()
                        constantList.addAll(data[0]?.selectList!!)
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }


    private fun getSysCode() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().getSysCode("afterSalesInstructions"), object : MyObserver<SysBean?>(this) {
            override fun onSuccess(data: SysBean?) {
                if (data != null) {
                    salesInstructions = data.codeValue ?: ""
                    // The dialog is posted 300 ms later instead of being shown inside the
                    // callback.
                    Handler().postDelayed(Runnable {
                        CusDialog.showAlert(this@ApplyRefundActivity, "售后须知", salesInstructions)
                    }, 300L)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }


    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnReason -> {
                // The picker's first index points into constantList, so the chosen reasonBean and
                // the button text stay in step.
                SelectPickeUtils.getInstance(this).showPickerView(
                    viewBinding?.tvReason?.text?.toString(), constantList, false, viewBinding?.rlRoot
                ) { options1, _, _, _ ->
                    reasonBean = constantList[options1]
                    viewBinding?.btnReason?.text = constantList[options1].name ?: ""
                }
            }
            R.id.btnSubmit -> {
                // Spaces are stripped first, so a field holding only spaces counts as empty and
                // fails the check.
                val reason = viewBinding?.btnReason?.text?.toString()?.replace(" ", "")
                val describe = viewBinding?.editContent?.text?.toString()?.replace(" ", "")
                if (TextUtils.isEmpty(reason)) {
                    IToastUtils.showToast("请选择${viewBinding?.tvReason?.text}");
                    return
                }
                if (TextUtils.isEmpty(describe)) {
                    IToastUtils.showToast("请输入详情描述");
                    return
                }

                val fromType = intent.extras?.getString("fromType")
                // Maps fromType "1"/"2"/"3" to request type "0"/"1"/"2"; any other value keeps
                // whatever "type" an earlier attempt set.
                when (fromType) {
                    "1" -> paramMap["type"] = "0"
                    "2" -> paramMap["type"] = "1"
                    "3" -> paramMap["type"] = "2"
                }

                paramMap["orderId"] = intent.extras?.getString("orderId") ?: ""
                // With no reason picked from the list, reasonId is sent as an empty string.
                paramMap["reasonId"] = reasonBean?.id ?: ""
                paramMap["reasonContent"] = describe ?: ""

                // Cleared so a retry sends only this attempt's images.
                imgsTempList.clear()
                paramMap.remove("reasonImgs")
                // Uploads a copy of the adapter's paths, because uploadFile removes items from the
                // list it is given.
                if (!imgAdapter?.getLocalImageData().isNullOrEmpty()) {
                    startLoading()
                    val imgsTemp = ArrayList<String>()
                    imgsTemp.addAll(imgAdapter?.localImageData ?: ArrayList())
                    uploadFile(imgsTemp)
                } else {
                    startLoading()
                    applyAfterSales()
                }
            }
        }
    }
}
