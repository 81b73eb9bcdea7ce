/*
 * Phone-number login with an SMS verification code. Asking for a code first fetches a server
 * timestamp, then sends the account with an MD5 secret built from the number, the timestamp and a
 * salt; when that succeeds, a 60-second countdown starts on the code button. Login checks the
 * number, the code and the agreement box. If a user comes back, it stores the user, sets the push
 * alias, saves both tokens, posts a sticky login event, reconnects to Rong IM and finishes. The
 * agreement checkbox text holds two clickable spans that open WebActivity pages.
 */
package com.zennedor.mglife.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

import cn.jpush.android.api.JPushInterface
import cn.rongcloud.rtc.api.RCRTCConfig
import cn.rongcloud.rtc.api.RCRTCEngine

import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.MD5Utils
import com.zennedor.library.utils.RegexUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.mglife.MyApplication
import com.zennedor.mglife.R
import com.zennedor.mglife.bean.EventBean
import com.zennedor.mglife.bean.MsgcodeBean
import com.zennedor.mglife.bean.ObjBean
import com.zennedor.mglife.databinding.ActivityLoginBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.HttpUrls
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.TimerCount

import io.rong.imlib.RongIMClient

import org.greenrobot.eventbus.EventBus

class LoginActivity : BasicActivity<ActivityLoginBinding>(), IClickListener {
    /**
     * lateinit: it is built in initData, and only getCode's success callback starts it, so
     * initData must run before any code request completes.
     */
    private lateinit var timerCount :TimerCount

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
    }

    override fun initData() {
        // 60000 ms in total with a 1000 ms interval, which gives sixty one-second ticks on the
        // code button.
        timerCount = TimerCount(viewBinding?.btnCode,60*1000L,1*1000L)
        initLabel()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }

        viewBinding.btnCode.setOnClickListener(this)
        viewBinding.btnLogin.setOnClickListener(this)
        viewBinding.cbAgreement.setOnClickListener(this)
    }

    /**
     * Builds the checkbox label as plain text followed by two linked titles; each span runs from 0
     * to its string's length, so the whole title is tappable.
     */
    private fun initLabel() {
        viewBinding?.cbAgreement?.text = "我已阅读并同意"

        val ss1 = SpannableString("《用户协议》")
        ss1.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A transparent highlight means the tapped link leaves no coloured background.
                viewBinding?.cbAgreement?.highlightColor = ContextCompat.getColor(this@LoginActivity, android.R.color.transparent)
                val bundle = Bundle()
                bundle.putString("title", "用户协议")
                bundle.putString("key", "userProtocol")
                mystartActivity(WebActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //去除点击的下划线
                ds.isUnderlineText = false
                // The theme colour replaces the default link colour.
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.theme)
            }
        }, 0, ss1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding?.cbAgreement?.append(ss1)
        viewBinding?.cbAgreement?.append(SpannableString(" 和 "))
        val ss2 = SpannableString("《隐私政策》")
        ss2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewBinding?.cbAgreement?.highlightColor = ContextCompat.getColor(this@LoginActivity, android.R.color.transparent)
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("key", "privacyPolicy")
                mystartActivity(WebActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //去除点击的下划线
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.theme)
            }
        }, 0, ss2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding?.cbAgreement?.append(ss2)
        // LinkMovementMethod is what makes the ClickableSpans react to taps; with long click
        // turned off, long presses on the label are ignored.
        viewBinding?.cbAgreement?.movementMethod = LinkMovementMethod.getInstance()
        viewBinding?.cbAgreement?.isLongClickable = false
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnCode -> {
                val tel = viewBinding.etInputTel.text.toString()
                // An empty number stops here with its own message before the format check, and
                // RegexUtils decides what counts as a valid mobile number.
                if (TextUtils.isEmpty(tel)) {
                    IToastUtils.showToast("请输入手机号")
                    return
                }
                if (!RegexUtils.isMobileNum(tel)) {
                    IToastUtils.showToast("请输入合法的手机号")
                    return
                }
                getTimestamp(tel)
            }
            R.id.btnLogin -> {
                login()
            }
            R.id.cbAgreement -> {
                viewBinding?.cbAgreement?.isChecked = !(viewBinding?.cbAgreement?.isChecked ?: false)
            }
        }
    }


    /**
     * 登录
     */
    fun login(){
        val tel = viewBinding.etInputTel.text.toString()
        val code = viewBinding.etInputCode.text.toString()
        // The checks run in the order number, format, code, agreement; the first one that fails
        // shows a toast and returns without sending any request.
        if (TextUtils.isEmpty(tel)) {
            IToastUtils.showToast("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileNum(tel)) {
            IToastUtils.showToast("请输入合法的手机号")
            return
        }
        if (TextUtils.isEmpty(code)) {
            IToastUtils.showToast("请输入验证码")
            return
        }
        if(!viewBinding.cbAgreement.isChecked){
            IToastUtils.showToast("请阅读并同意用户协议及隐私政策")
            return
        }
        HttpRequest.send(this,RetrofitUtils.getApiServer().login(tel,code,"0"),object :MyObserver<ObjBean>(this){
            override fun onSuccess(data: ObjBean?) {
                // If data or its user is null, onSuccess does nothing and the screen stays open.
                data?.let {
                    it.user?.let { user ->
                        MyApplication.setUserData(user)
                        // The push alias is the user id, sent with sequence number 1.
                        JPushInterface.setAlias(this@LoginActivity,1,user.id)
                        // Missing tokens are stored as empty strings; tokenIm holds tradeToken,
                        // which is also the token used to connect to IM below.
                        SharedPreferencesUtils.setParam("token", user.token ?:"")
                        SharedPreferencesUtils.setParam("tokenIm", user.tradeToken ?:"")
                        // A sticky post means subscribers that register after this point still
                        // receive the login event.
                        EventBus.getDefault().postSticky(EventBean("action_login", null))
                        //先断开之前的链接
                        RongIMClient.getInstance().disconnect()
                        // Connects with tradeToken. Only on success is the RTC engine initialised,
                        // with stereo and microphone turned off; a connection error shows its code
                        // value.
                        RongIMClient.connect(user.tradeToken, object : RongIMClient.ConnectCallback() {
                            override fun onSuccess(p0: String?) {
                                val builder = RCRTCConfig.Builder.create()
                                builder.enableStereo(false) //音质选择
                                builder.enableMicrophone(false)
                                RCRTCEngine.getInstance().init(this@LoginActivity, builder.build())
                            }
                            override fun onError(p0: RongIMClient.ConnectionErrorCode?) {
                                IToastUtils.showToast("登录失败code=${p0?.value}")
                            }
                            override fun onDatabaseOpened(p0: RongIMClient.DatabaseOpenStatus?) {
                            }
                        })
                        // Finishes as soon as the connection is started, without waiting for the
                        // connect callback.
                        this@LoginActivity.finish()
                    }
                }
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * 获取时间戳
     */
    private fun getTimestamp(tel: String) {
        // The loading indicator stays up across both requests; it is stopped when the timestamp
        // request fails or when getCode gets either result.
        startLoading()
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getTimestamp(tel),
            object : MyObserver<String>() {
                override fun onSuccess(data: String?) {
                    // A null timestamp becomes an empty string and is still passed on.
                    getCode(tel,data ?: "")
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            })
    }

    /**
     * 获取验证码
     */
    private fun getCode(tel: String,time : String) {
        val map = HashMap<String, String>()
        map["account"] = tel
        // The secret is the MD5 of number, timestamp and salt joined with no separators; for tel
        // 13812345678 and time 1000 the hashed string is 138123456781000 followed by SIGN_SALT.
        val key = "${tel}${time}${HttpUrls.SIGN_SALT}"
        val md5 = MD5Utils.MD5(key)
        map["secret"] = md5
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getCode(map),
            object : MyObserver<MsgcodeBean>() {
                override fun onSuccess(data: MsgcodeBean?) {
                    // The countdown starts only after a code request succeeds, so a failed request
                    // does not start it.
                    timerCount.start()
                    viewBinding.etInputCode.setText(data?.code ?: "")
                    stopLoading()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            })
    }

}
