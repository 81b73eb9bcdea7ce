/*
 * Settings screen that shows whether JPush is running in a switch, turns push off or on when its
 * row is tapped, and opens account deletion or one of three web pages from the other rows. The
 * activity passes itself as the click listener for every row, so onClickView alone picks the
 * action by view id. The title bar's left area is wired separately and simply closes the screen.
 */
package com.zennedor.mglife.activity.personal

import android.os.Bundle
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.zennedor.library.callback.IClickListener
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.activity.WebActivity
import com.zennedor.mglife.databinding.ActivitySettingBinding

/**
 * 设置
 */
class SettingActivity : BasicActivity<ActivitySettingBinding>(), IClickListener {

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)

    }

    override fun initData() {
        // The switch is checked when push is not stopped, so a checked switch means push is on.
        viewBinding?.switcher?.isChecked = !JPushInterface.isPushStopped(this)
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.btnPush?.setOnClickListener(this)
        viewBinding?.btnAbout?.setOnClickListener(this)
        viewBinding?.btnAgreement?.setOnClickListener(this)
        viewBinding?.btnPrivacy?.setOnClickListener(this)
        viewBinding?.btnDelAccount?.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when(view?.id) {
            R.id.btnPush -> {
                // Stops or resumes push and flips the switch on this row to match; a missing switch reads as unchecked.
                if (viewBinding?.switcher?.isChecked == true) JPushInterface.stopPush(this) else JPushInterface.resumePush(this)
                viewBinding?.switcher?.isChecked = !(viewBinding?.switcher?.isChecked ?: false)
            }
            R.id.btnDelAccount -> {
                mystartActivity(AccountDelActivity::class.java)
            }
            R.id.btnAbout -> {
                // The About, Agreement and Privacy rows each open WebActivity with the same two
                // bundle entries: a "title" string for display and a "key" string that selects the
                // page. Only these two values differ between the rows.
                val bundle = Bundle()
                bundle.putString("title", "关于我们")
                bundle.putString("key", "aboutUs")
                mystartActivity(WebActivity::class.java, bundle)
            }
            R.id.btnAgreement -> {
                val bundle = Bundle()
                bundle.putString("title", "用户协议")
                bundle.putString("key", "userProtocol")
                mystartActivity(WebActivity::class.java, bundle)
            }
            R.id.btnPrivacy -> {
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("key", "privacyPolicy")
                mystartActivity(WebActivity::class.java, bundle)
            }
        }
    }


}
