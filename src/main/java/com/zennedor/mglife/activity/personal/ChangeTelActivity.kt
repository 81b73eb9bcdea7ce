/*
 * Lets the signed-in user change their account phone number by confirming a code for the old
 * number and one for the new number. Each code button runs a chain: getTimestamp fetches a server
 * time, then getCode signs the request, starts that button's timer and fills the matching code
 * field. Submit checks the inputs, fills paramMap and sends it through changeTel, which stores the
 * new number in MyApplication.userData on success.
 */
package com.zennedor.mglife.activity.personal

import android.text.TextUtils
import android.view.View
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.MD5Utils
import com.zennedor.library.utils.RegexUtils
import com.zennedor.mglife.MyApplication
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.MsgcodeBean
import com.zennedor.mglife.databinding.ActivityChangeTelBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.HttpUrls
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.TimerCount

/**
 * 更改手机号
 */
class ChangeTelActivity : BasicActivity<ActivityChangeTelBinding>(), IClickListener {

    /**
     * Request body for changeTel. Each submit overwrites all four keys, and onSuccess reads
     * newAccount back from this map.
     */
    private val paramMap: MutableMap<String, String> = HashMap()
    /**
     * Built in initView with 60000 and 1000. Each timer is started only after getCode succeeds for
     * its number.
     */
    var timerCountOld: TimerCount? = null
    var timerCount: TimerCount? = null

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        timerCountOld = TimerCount(viewBinding?.btnOldCode, 60000, 1000)
        timerCount = TimerCount(viewBinding?.btnCode, 60000, 1000)
    }

    override fun initData() {
        MyApplication.userData?.apply {
            // A null account shows as an empty string. If userData is null, the text view is left
            // unchanged.
            viewBinding?.tvOldTel?.text = account?: ""
        }
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
        viewBinding?.btnOldCode?.setOnClickListener(this)
        viewBinding?.btnCode?.setOnClickListener(this)
        viewBinding?.btnSubmit?.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnOldCode->{
                // The old number comes from the stored account, not from input, so no format check
                // is made. A missing account sends an empty string.
                val tel = MyApplication.userData?.account?:""
                getTimestamp(tel, true)
            }
            R.id.btnCode->{
                // Spaces are stripped before the checks, so "138 0000 0000" is checked as
                // "13800000000".
                val tel = viewBinding?.editTel?.text?.toString()?.replace(" ","")
                if (TextUtils.isEmpty(tel)) {
                    IToastUtils.showToast("请输入新手机号")
                    return
                }
                if (!RegexUtils.isMobileNum(tel)) {
                    IToastUtils.showToast("请输入正确的新手机号")
                    return
                }
                getTimestamp(tel?:"", false)
            }
            R.id.btnSubmit->{
                submit()
            }
        }
    }

    private fun submit() {
        val oldCode = viewBinding?.editOldCode?.text?.toString()?.replace(" ","")
        val tel = viewBinding?.editTel?.text?.toString()?.replace(" ","")
        val code = viewBinding?.editCode?.text?.toString()?.replace(" ","")
        // Checks run in field order and stop at the first failure, so each tap shows at most one
        // toast.
        if (TextUtils.isEmpty(oldCode)) {
            IToastUtils.showToast("请输入验证码")
            return
        }

        if (TextUtils.isEmpty(tel)) {
            IToastUtils.showToast("请输入新手机号")
            return
        }

        if (!RegexUtils.isMobileNum(tel)) {
            IToastUtils.showToast("请输入正确的新手机号")
            return
        }

        if (TextUtils.isEmpty(code)) {
            IToastUtils.showToast("请输入验证码")
            return
        }

        // The old account is read from userData, matching the number the old-code request used.
        paramMap["oldAccount"] = MyApplication.userData?.account?:""
        paramMap["oldVerifCode"] = oldCode?:""
        paramMap["newAccount"] = tel?:""
        paramMap["newVerifCode"] = code?:""

        changeTel()
    }

    private fun changeTel() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().changeTel(paramMap),
            object : MyObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    IToastUtils.showToast("修改成功")
                    // Only the in-memory account changes. The value is read from paramMap when the
                    // response arrives.
                    MyApplication.userData?.account = paramMap["newAccount"]
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    private fun getTimestamp(tel: String, isOld: Boolean) {
        // Stopped on getTimestamp failure or in either getCode callback, so after a successful
        // timestamp, loading stays on until the code request ends.
        startLoading()
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getTimestamp(tel),
            object : MyObserver<String>() {
                override fun onSuccess(data: String?) {
                    // A null timestamp is passed on as an empty string and is still used in the
                    // signature.
                    getCode(tel, data?:"",isOld)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            })
    }

    private fun getCode(tel: String, time: String, isOld: Boolean) {
        // A new map on each call, so old-number and new-number requests never share parameters.
        val map: MutableMap<String, String> = HashMap()
        map["account"] = tel
        // request signature: MD5 of phone number, server timestamp and shared salt
        map["secret"] = MD5Utils.MD5(tel + time + HttpUrls.SIGN_SALT)
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getCode(map),
            object : MyObserver<MsgcodeBean>() {
                override fun onSuccess(data: MsgcodeBean?) {
                    // isOld picks which timer starts and which field gets data.code. A null code
                    // writes an empty string.
                    if (isOld) { // 旧手机号
                        timerCountOld?.start()
                        viewBinding?.editOldCode?.setText(data?.code?:"")
                    } else { // 新手机号
                        timerCount?.start()
                        viewBinding?.editCode?.setText(data?.code?:"")
                    }
                    stopLoading()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            })
    }
}
