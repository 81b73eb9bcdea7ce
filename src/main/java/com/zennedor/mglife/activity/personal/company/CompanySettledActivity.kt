/*
 * Shows the company's onboarding status and the web address where the user can apply. initData
 * maps the "state" extra to a status message, then fetches the address stored under the system
 * code "enterpriseAccessAddr" and displays it. A copy button copies whatever the address field
 * currently shows.
 */
package com.zennedor.mglife.activity.personal.company

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.SysBean
import com.zennedor.mglife.databinding.ActivityCompanySettledBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.AppUtils

/**
 * 企业入驻
 */
class CompanySettledActivity : BasicActivity<ActivityCompanySettledBinding>() {

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        viewBinding?.titleBar?.textView?.compoundDrawablePadding = SizeUtils.dp2px(2f)
        // Places the icon above the title-bar text, with 2dp of padding between them.
        viewBinding?.titleBar?.textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.icon_kf_1), null, null)
        viewBinding?.titleBar?.textView?.textSize = 10f
    }

    override fun initData() {
        // Only "0", "1" and "4" set a message. A missing extra or any other value leaves the
        // layout's own text in place.
        val state = intent.extras?.getString("state")
        state?.let {
            when (state) {
                "0" -> {
                    viewBinding?.tvStatusName?.text = "请前往该地址申请企业入驻"
                }
                "1" -> {
                    viewBinding?.tvStatusName?.text = "审核中，请耐心等待"
                }
                "4" -> {
                    viewBinding?.tvStatusName?.text = "审核失败，请前往网页版重新申请"
                }
            }
        }
        // The address is fetched whatever the state is, and the request shows no loading
        // indicator.
        getSysCode()
    }

    private fun getSysCode() {
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getSysCode("enterpriseAccessAddr"),
            object : MyObserver<SysBean>() {
                override fun onSuccess(resultData: SysBean?) {
                    resultData?.let {
                        // A null codeValue clears the field rather than leaving the previous text.
                        viewBinding?.tvContent?.text = it.codeValue ?: ""
                    }
                }

                override fun onFailure(throwable: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }

        viewBinding?.btnCopy?.setOnClickListener {
            // Copies the field's current text, so before the fetch completes, or after it fails,
            // this is whatever the layout shows.
            AppUtils.copy(this, viewBinding?.tvContent?.text?.toString() ?: "")
        }
    }
}
