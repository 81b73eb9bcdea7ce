/*
 * Collects a business-cooperation request for the logged-in account and submits it. The phone
 * field is filled from the account. Tapping the code button chains two requests: first a server
 * timestamp, then a code request signed with an MD5 of phone, timestamp and HttpUrls.SIGN_SALT. On
 * success that request fills the code field and starts the button's countdown. Submitting checks
 * the five inputs in order, copies them into the shared paramMap and posts it; success closes the
 * screen.
 */
package com.zennedor.mglife.activity.personal

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.MD5Utils
import com.zennedor.mglife.MyApplication
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.MsgcodeBean
import com.zennedor.mglife.databinding.ActivityBusinessCooperateBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.HttpUrls
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.AppUtils
import com.zennedor.mglife.utils.TimerCount

/**
 * 商务合作
 */
class BusinessCooperateActivity : BasicActivity<ActivityBusinessCooperateBinding>(),
    IClickListener {

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        // The countdown is bound to the code button here but only started after a code request
        // succeeds; 60000 and 1000 are passed straight to TimerCount.
        timerCount = TimerCount(viewBinding?.btnCode, 60000, 1000)

    }

    override fun initData() {
        viewBinding?.tvMyTel?.setText(MyApplication.userData?.account ?: "")

        val mContext: Context = this
        // The same call repeats for the four required titles, changing only the target view and
        // the label. Each label ends with the "*" that is given as the last argument.
        AppUtils.setPartColor(
            mContext,
            viewBinding?.tvTitle1,
            16f,
            R.color.theme,
            "公司名称*",
            "*"
        )
        AppUtils.setPartColor(
            mContext,
            viewBinding?.tvTitle2,
            16f,
            R.color.theme,
            "所属行业*",
            "*"
        )
        AppUtils.setPartColor(
            mContext,
            viewBinding?.tvTitle3,
            16f,
            R.color.theme,
            "联系人*",
            "*"
        )
        AppUtils.setPartColor(
            mContext,
            viewBinding?.tvTitle4,
            16f,
            R.color.theme,
            "联系方式*",
            "*"
        )
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.btnSubmit?.setOnClickListener(this)
        viewBinding?.btnCode?.setOnClickListener(this)
    }


    private var timerCount: TimerCount? = null
    /**
     * Reused across submits: every successful validation overwrites all six keys before saving, so
     * no value is left over from an earlier attempt.
     */
    private val paramMap = HashMap<String, String>()
    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnSubmit -> submit()
            R.id.btnCode -> {
                // Uses the number shown in tvMyTel, which initData set from the account.
                val tel = viewBinding?.tvMyTel?.text?.toString() ?: ""
                getTimestamp(tel)
            }
        }
    }

    private fun submit() {
        // replace removes every space, not only leading or trailing ones: "Acme Ltd" becomes
        // "AcmeLtd", and a field of only spaces counts as empty.
        val name = viewBinding?.editName?.text?.toString()?.replace(" ", "") ?: ""
        val industry = viewBinding?.editIndustry?.text?.toString()?.replace(" ", "") ?: ""
        val person = viewBinding?.editPerson?.text?.toString()?.replace(" ", "") ?: ""
        val contact = viewBinding?.editContact?.text?.toString()?.replace(" ", "") ?: ""
        val code = viewBinding?.editCode?.text?.toString()?.replace(" ", "") ?: ""

        // Checks run in field order and stop at the first empty field, so each tap shows at most
        // one toast and sends nothing until all five are filled.
        if (TextUtils.isEmpty(name)) {
            IToastUtils.showToast("请输入公司名称")
            return
        }
        if (TextUtils.isEmpty(industry)) {
            IToastUtils.showToast("请输入所属行业")
            return
        }
        if (TextUtils.isEmpty(person)) {
            IToastUtils.showToast("请输入联系人")
            return
        }
        if (TextUtils.isEmpty(contact)) {
            IToastUtils.showToast("请输入联系方式")
            return
        }
        if (TextUtils.isEmpty(code)) {
            IToastUtils.showToast("请输入验证码")
            return
        }
        paramMap["name"] = name
        paramMap["industry"] = industry
        paramMap["contactMan"] = person
        paramMap["contactWay"] = contact
        paramMap["verifCode"] = code
        paramMap["phoneNum"] = MyApplication.userData?.account ?: ""
        saveBusinessCooperate()
    }


    //二级商务合作提交
    private fun saveBusinessCooperate() {
        HttpRequest.send(
            this@BusinessCooperateActivity,
            RetrofitUtils.getApiServer().saveBusinessCooperate(paramMap),
            object : MyObserver<Any>(this@BusinessCooperateActivity) {
                override fun onSuccess(data: Any?) {
                    IToastUtils.showToast("提交成功")
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    private fun getTimestamp(tel: String) {
        // Loading stays on through the timestamp request and is stopped in getCode, or in either
        // onFailure if a step fails.
        startLoading()
        HttpRequest.send(
            this@BusinessCooperateActivity,
            RetrofitUtils.getApiServer().getTimestamp(tel),
            object : MyObserver<String>(this@BusinessCooperateActivity) {
                override fun onSuccess(data: String?) {
                    // A null timestamp is passed on as an empty string, so the signature is then
                    // built from the phone and the salt alone.
                    getCode(tel, data ?: "")
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            }
        )
    }

    private fun getCode(tel: String, time: String) {
        val params = HashMap<String, String>()
        params.put("account", tel)
        // secret is the MD5 of the plain concatenation tel + time + SIGN_SALT; for example, tel
        // "138" and time "42" hash "13842" followed by the salt.
        params.put("secret", MD5Utils.MD5("$tel${time}${HttpUrls.SIGN_SALT}"))
        HttpRequest.send(
            this@BusinessCooperateActivity,
            RetrofitUtils.getApiServer().getCode(params),
            object : MyObserver<MsgcodeBean>(this@BusinessCooperateActivity) {
                override fun onSuccess(data: MsgcodeBean?) {
                    timerCount?.start()
                    // The returned code is written into editCode directly; a null body leaves the
                    // field empty.
                    viewBinding!!.editCode.setText(data?.code ?: "")
                    stopLoading()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            }
        )
    }

}
