/*
 * Lets the user enter a return tracking number for an order and submit it. Submitting strips
 * spaces, rejects empty input, asks for confirmation, and then saves the number with the order id
 * from the intent. On success it sets RESULT_OK, which the progress screen uses to reload, posts
 * an update event, and closes.
 */
package com.zennedor.mglife.activity.order

import android.app.Activity
import android.text.TextUtils
import android.view.View

import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.databinding.ActivityOrderNumberBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.AppUtils

import org.greenrobot.eventbus.EventBus

class OrderNumberActivity : BasicActivity<ActivityOrderNumberBinding>() {

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)

        val extras = intent?.extras
        if (extras != null) {
            // Fills in the existing number when editing. It is blank when the extra is absent.
            val num = extras.getString("num", "")
            viewBinding!!.editContent.setText(num)
        }
    }

    override fun initData() {
        // Colours the "*" of the label red to mark the field as required.
        AppUtils.setPartColor(this, viewBinding?.tvOrderNo, 16f, R.color.red, "寄回单号*","*")
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.btnSubmit?.setOnClickListener(object : IClickListener {
            override fun onClickView(v: View?) {
                // Removes every space, so "SF 123 456" becomes "SF123456". Input made only of
                // spaces counts as empty.
                val content = viewBinding?.editContent?.text?.toString()?.replace(" ", "") ?: ""
                if (TextUtils.isEmpty(content)) {
                    IToastUtils.showToast("请输入寄回单号")
                    return
                }
                CommonDialogUtils.showDialog(this@OrderNumberActivity, "确定寄回？",
                        object : OnCallback<String> {
                            override fun callback(t: String) {
                                // Only the dialog value "1" submits; any other value does nothing.
                                if (t == "1") {
                                    val orderId = intent.extras?.getString("orderId") ?: ""
                                    saveExpressNumber(orderId, content)
                                }
                            }
                        })
            }
        })
    }

    fun saveExpressNumber(id: String, content: String) {
        // Loading is started here and stopped in both the success and the failure callbacks.
        startLoading()
        HttpRequest.send(this, RetrofitUtils.getApiServer().saveExpressNumber(id, content), object : MyObserver<Any?>() {
            override fun onSuccess(data: Any?) {
                stopLoading()
                // The result is set before finish() so the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK)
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
}
