/*
 * Shows the account-cancellation agreement and lets the user cancel the account. On start,
 * initData fetches the "logoutProtocol" system code and loads its codeValue into the web view. The
 * submit button opens a confirmation dialog, and only a callback value of "1" sends the removal
 * request. After a successful removal the stored token and tokenIm are cleared and LoginActivity
 * is shown above a new MainActivity.
 */
package com.zennedor.mglife.activity.personal

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.library.utils.WebViewUtil
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.activity.LoginActivity
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.bean.SysBean
import com.zennedor.mglife.databinding.ActivityAccountDelBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils

/**
 * 账户注销
 */
class AccountDelActivity : BasicActivity<ActivityAccountDelBinding>() {

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
    }

    override fun initData() {
        getSysCode()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.btnSubmit?.setOnClickListener {
            CommonDialogUtils.showDialog(this, "确定注销账号?",
                object : OnCallback<String> {
                    override fun callback(t: String) {
                        if (t == "1") accountRemove()
                    }
                }
            )
        }
    }

    private fun getSysCode() {
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().getSysCode("logoutProtocol"),
            object : MyObserver<SysBean>(this) {
                override fun onSuccess(data: SysBean?) {
                    if (data != null) {
                        // Nothing is loaded when the response body is null; a null codeValue loads
                        // an empty string instead.
                        WebViewUtil.getInstance(viewBinding?.webView, null).initData(
                            data.codeValue ?: ""
                        )
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    //注销
    fun accountRemove() {
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().accountRemove(),
            object : MyObserver<Any>(this) {
                override fun onSuccess(data: Any?) {
                    // Both stored credentials are removed before any navigation starts, so the
                    // screens opened next begin without a token.
                    SharedPreferencesUtils.clearData("token")
                    SharedPreferencesUtils.clearData("tokenIm")
                    IToastUtils.showToast("账号已注销")
                    // Starts MainActivity and then LoginActivity in one call, leaving login on
                    // top. The next line closes the activities above MainActivity; false keeps
                    // MainActivity itself open.
                    ActivityUtils.startActivities(
                        arrayOf(
                            Intent(this@AccountDelActivity, MainActivity::class.java),
                            Intent(this@AccountDelActivity, LoginActivity::class.java)
                        )
                    )
                    ActivityUtils.finishToActivity(MainActivity::class.java, false);
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }

}
