/*
 * On the first start, initView hands over to the consent screen and finishes. Otherwise it pairs
 * four tab views with four fragment slots (indices 0 to 3). Fragments restored after recreation
 * are picked up by their "tab<i>" tags, and the first tab is selected. selectTab hides every known
 * fragment, creates and adds the chosen one when its slot is empty, shows it, and checks only its
 * tab. Each resume refreshes the unread count on the messages tab.
 */
package com.zennedor.mglife.activity

import android.content.Context
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import com.zennedor.library.http.MyObserver
import com.zennedor.mglife.R
import com.zennedor.mglife.databinding.ActivityMainBinding
import com.zennedor.mglife.fragment.AdFragment
import com.zennedor.mglife.fragment.HomeFragment
import com.zennedor.mglife.fragment.MsgFragment
import com.zennedor.mglife.fragment.PersonalFragment
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.AppUtils

/**
 * The launcher and the tab screen. The first start shows the consent screen instead; after
 * consent AgreementActivity opens this screen again. Each tab's fragment is added once into
 * `layout` and switched by show/hide, so the fragments react in onHiddenChanged.
 */
class MainActivity : BasicActivity<ActivityMainBinding>() {

    private lateinit var tabs: List<CheckedTextView>
    private val fragments = arrayOfNulls<Fragment>(4)

    override fun initView() {
        if (getSharedPreferences("myapp", Context.MODE_PRIVATE).getBoolean("isFirst", true)) {
            mystartActivity(AgreementActivity::class.java)
            finish()
            // tabs is only set past this return, so code using it must check isFinishing first, as
            // addListener does.
            return
        }
        tabs = listOf(viewBinding.btnNavMsp, viewBinding.btnNavMgg, viewBinding.btnNavXx, viewBinding.btnNavMy)
        // Fragments the system restores keep their tags, and reusing them here stops a second copy
        // from being added.
        for (i in fragments.indices) fragments[i] = supportFragmentManager.findFragmentByTag("tab$i")
        selectTab(0)
    }

    override fun initData() {
    }

    override fun addListener() {
        if (isFinishing) return
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
    }

    private fun selectTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { if (it != null) transaction.hide(it) }
        // Created lazily: 0 home, 1 ad, 2 messages, any other index personal, in the same order as
        // tabs.
        val fragment = fragments[index] ?: when (index) {
            0 -> HomeFragment()
            1 -> AdFragment()
            2 -> MsgFragment()
            else -> PersonalFragment()
        }.also {
            fragments[index] = it
            transaction.add(R.id.layout, it, "tab$index")
        }
        // commitAllowingStateLoss does not throw when the state is already saved; this switch may
        // then be lost.
        transaction.show(fragment).commitAllowingStateLoss()
        tabs.forEachIndexed { i, tab -> tab.isChecked = i == index }
    }

    override fun onResume() {
        super.onResume()
        // Skipped when initView has just finished the activity for the first start.
        if (!isFinishing) onRefreshUnread()
    }

    /**
     * Shows the number of unread messages on the messages tab.
     */
    fun onRefreshUnread() {
        if (!AppUtils.isLogin()) {
            viewBinding.btnNavXx.text = "消息"
            return
        }
        HttpRequest.send(this, RetrofitUtils.getApiServer().getUnreadNum(), object : MyObserver<Int>() {
            override fun onSuccess(data: Int?) {
                // A null body counts as zero, e.g. 3 shows "消息(3)" and 0 shows "消息".
                val count = data ?: 0
                viewBinding.btnNavXx.text = if (count > 0) "消息($count)" else "消息"
            }

            // A failed request leaves the label as it was.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
            }
        })
    }
}
