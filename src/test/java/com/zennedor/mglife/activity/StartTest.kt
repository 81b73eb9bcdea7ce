/*
 * Checks the app's start path under Robolectric, from the launcher's MainActivity through the
 * consent screen to the tab screen. A first start finishes MainActivity and starts
 * AgreementActivity. Cancel leaves the "isFirst" preference unset. Agree writes it false and
 * starts MainActivity. The single test depends on this order, because the preference written by
 * Agree is what makes the second launch stay on the tabs. The server replacement is started before
 * each test.
 */
package com.zennedor.mglife.activity

import android.content.Context
import android.view.View
import com.zennedor.mglife.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        // Reading the lazy server starts it once per JVM and sets "mglife.api.host" before any
        // activity is built.
        TestApp.server
    }

    /** The launcher's activity, as a tap on the app's icon starts it. */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java,
        TestApp.context().packageManager.getLaunchIntentForPackage(TestApp.context().packageName)).setup()

    @Test
    fun firstStartAsksConsentThenLaterStartsOpenTheTabs() {
        // No consent is stored yet, so MainActivity is expected to finish at once and hand over to
        // the consent screen.
        val first = launch().get()
        assertTrue(first.isFinishing)
        // The started intent is kept and reused below, so that the Cancel path and the Agree path
        // each build their own AgreementActivity from it.
        val consentIntent = shadowOf(first).nextStartedActivity
        assertEquals(AgreementActivity::class.java.name, consentIntent.component?.className)

        // Cancel closes the consent screen and records nothing
        val refused = Robolectric.buildActivity(AgreementActivity::class.java, consentIntent).setup().get()
        assertTrue(TestApp.texts(refused).any { it.contains("《用户协议》") && it.contains("《隐私政策》") })
        refused.viewBinding.btnCancel.performClick()
        assertTrue(refused.isFinishing)
        // The default is true, so an absent key reads as not yet consented; Cancel must write
        // nothing for this to hold.
        assertTrue(TestApp.context().getSharedPreferences("myapp", Context.MODE_PRIVATE).getBoolean("isFirst", true))

        // Agreeing records consent and opens the tab screen
        val agreed = Robolectric.buildActivity(AgreementActivity::class.java, consentIntent).setup().get()
        agreed.viewBinding.btnAgree.performClick()
        assertTrue(agreed.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(agreed).nextStartedActivity.component?.className)
        // Agreeing must store false, which is what lets the next launch skip the consent screen.
        assertFalse(TestApp.context().getSharedPreferences("myapp", Context.MODE_PRIVATE).getBoolean("isFirst", true))

        // A later start opens the tab screen directly, the shop tab first
        val main = launch().get()
        // With consent stored, MainActivity stays open instead of finishing.
        assertFalse(main.isFinishing)
        val tabs = main.viewBinding
        assertEquals(listOf("商城", "广告", "消息", "我的"), listOf(tabs.btnNavMsp, tabs.btnNavMgg, tabs.btnNavXx, tabs.btnNavMy).map { it.text.toString() })
        assertTrue(tabs.btnNavMsp.isChecked)
        // The fragment tagged "tab0" belongs to the checked shop tab, and its view must be shown.
        assertEquals(View.VISIBLE, main.supportFragmentManager.findFragmentByTag("tab0")?.view?.visibility)
        // Lets the requests the tab screen started finish before the test ends.
        TestApp.settle()
    }
}
