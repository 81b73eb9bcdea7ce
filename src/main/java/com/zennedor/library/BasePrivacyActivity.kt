/*
 * Shows a consent screen: a welcome paragraph naming the app, followed by tappable user-agreement
 * and privacy-policy links, plus agree and cancel buttons. Subclasses supply the three abstract
 * handlers, and this class handles the text, the link styling and closing on cancel.
 */
package com.zennedor.library

import android.content.SharedPreferences
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.databinding.ActivityBasePrivacyBinding

abstract class BasePrivacyActivity:BaseActivity<ActivityBasePrivacyBinding>(){
    private var editor:SharedPreferences.Editor? = null
    override fun initView() {
        setImmerseLayout(true)
        initLabel()
    }

    override fun addListener() {
        viewBinding.btnAgree.setOnClickListener(object:IClickListener {
            override fun onClickView(view:View) {
                editor?.putBoolean("isFirst",false)
                editor?.commit()
                agreeClick(view)
            }})
        // Cancel just closes the screen without calling any subclass hook.
        viewBinding.btnCancel.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    private fun initLabel() {
        val appName = resources.getString(R.string.app_name)
        val tvAgreement:TextView = viewBinding.tvInfo
        // The plain paragraph is set first so the spans appended below follow it in order:
        // agreement link, separator, policy link.
        tvAgreement.text = "欢迎来到 $appName!\n" +
                "我们将通过《$appName" +
                "用户协议》和《隐私政策》帮助您了解我们为您提供的服务及收集、处理您个人信息的方式。点击[同意并继续]按钮代表您已同意前述协议及以下约定。\n" +
                "查看完整版"
        // The span covers the whole string, brackets included; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // appended at its edges, such as the separator, out of the link.
        var ss = SpannableString("《用户协议》")
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                tvAgreement.highlightColor = ContextCompat.getColor(this@BasePrivacyActivity,android.R.color.transparent) //设置点击后的高亮颜色为透明
                userAgreeClick(widget)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true //设置下划线
                ds.color = ContextCompat.getColor(this@BasePrivacyActivity, R.color.theme)
            }
        },0,ss.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvAgreement.append(ss)
        tvAgreement.append(SpannableString(" 和 "))
        ss = SpannableString("《隐私政策》")
        ss.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    tvAgreement.highlightColor = ContextCompat.getColor(this@BasePrivacyActivity,android.R.color.transparent) //设置点击后的高亮颜色为透明
                    privacyClick(widget)
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true //设置下划线
                    ds.color = ContextCompat.getColor(this@BasePrivacyActivity,R.color.theme)
                }
            },
            0,
            ss.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvAgreement.append(ss)
        // ClickableSpan taps only reach onClick once a LinkMovementMethod is installed on the
        // TextView.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Long-click handling is turned off so pressing and holding the paragraph is not treated
        // as a long click.
        tvAgreement.isLongClickable = false
    }

    /**
     * Each hook receives the view that was tapped: the TextView for the two link hooks, and the
     * agree button for agreeClick.
     */
    abstract fun userAgreeClick(view:View)
    abstract fun privacyClick(view:View)
    abstract fun agreeClick(view:View)
}
