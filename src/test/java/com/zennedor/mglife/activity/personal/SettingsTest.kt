/*
 * Checks the text pages, the Settings screen and account deletion. Links in the consent screen and
 * the login agreement box, and the About row in Settings, each open WebActivity. That page's title
 * and its loaded HTML are read through the WebView shadow. The push switch is toggled off and on,
 * checking JPush's stopped state and the switch after reopening. Deletion is confirmed, then
 * clears stored tokens, removes the server user and leaves only the main screen unfinished.
 */
package com.zennedor.mglife.activity.personal

import android.os.Looper
import cn.jpush.android.api.JPushInterface
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.AgreementActivity
import com.zennedor.mglife.activity.LoginActivity
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.activity.WebActivity
import com.zennedor.mglife.fragment.PersonalFragment
import com.zennedor.mglife.activity.personal.AccountKit.confirm
import com.zennedor.mglife.activity.personal.AccountKit.myTab
import com.zennedor.mglife.activity.personal.AccountKit.next
import com.zennedor.mglife.activity.personal.AccountKit.tapLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.zennedor.mglife.TestApp.tap

/** J02 text pages, J10 Settings, J09 account deletion. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        TestApp.start()
    }

    /** The page's title and the server text it shows, once loaded. */
    private fun page(web: WebActivity): Pair<String, String> {
        // Polls until the WebView has been given HTML through loadDataWithBaseURL, which happens
        // once the server text has arrived.
        TestApp.waitFor { shadowOf(web.viewBinding.webView).lastLoadDataWithBaseURL != null }
        return web.viewBinding.titleBar.title to shadowOf(web.viewBinding.webView).lastLoadDataWithBaseURL.data
    }

    @Test
    fun textPagesFromConsentLoginAndSettings() {
        val consent = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        // tapLink taps the clickable span whose text is given.
        tapLink(consent.viewBinding.tvInfo, "《用户协议》")
        val (title, text) = page(next(consent, WebActivity::class.java).get())
        assertEquals("用户协议", title)
        assertTrue(text.contains("<h3>用户协议</h3>"))

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tapLink(login.viewBinding.cbAgreement, "《隐私政策》")
        assertTrue(page(next(login, WebActivity::class.java).get()).second.contains("<h3>隐私政策</h3>"))

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(settings.viewBinding.btnAbout)
        assertEquals("关于我们" to true, page(next(settings, WebActivity::class.java).get()).let { it.first to it.second.contains("<h3>关于我们</h3>") })
    }

    /** Settings, opened from the grid of the "我的" tab. */
    private fun openSettings(main: MainActivity, tab: PersonalFragment): SettingActivity {
        // The grid is laid out 1200 pixels tall so that the row at position 8, the Settings entry,
        // has a view holder to tap.
        tab.viewBinding.rvList.measure(0, 0)
        tab.viewBinding.rvList.layout(0, 0, 1080, 1200)
        tap(tab.viewBinding.rvList.findViewHolderForAdapterPosition(8)!!.itemView)
        return next(main, SettingActivity::class.java).get()
    }

    @Test
    fun settingsPushSwitchLastsAndRowsOpenTheirPages() {
        TestApp.login("13800005101")
        val (main, tab) = myTab()
        var settings = openSettings(main.get(), tab)
        // The first pass turns push off and the second turns it back on. After each pass JPush
        // must report stopped as the opposite of on, and a freshly opened Settings must show the
        // switch as on, so the choice outlasts the screen.
        for (on in listOf(false, true)) {
            tap(settings.viewBinding.btnPush)
            // A second of main-looper time lets delayed work from the tap run before JPush is
            // queried.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(!on, JPushInterface.isPushStopped(settings))
            settings.finish()
            settings = openSettings(main.get(), tab)
            assertEquals(on, settings.viewBinding.switcher.isChecked)
        }
        val b = settings.viewBinding

        tap(b.btnAgreement)
        // Each text row starts an activity told by the "key" extra which text to load.
        assertEquals("userProtocol", shadowOf(settings).nextStartedActivity.getStringExtra("key"))
        tap(b.btnPrivacy)
        assertEquals("privacyPolicy", shadowOf(settings).nextStartedActivity.getStringExtra("key"))
        tap(b.btnDelAccount)
        assertEquals(AccountDelActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun deletingTheAccountLogsOut() {
        TestApp.login("13800005102")
        val (main, tab) = myTab()
        val settings = openSettings(main.get(), tab)
        tap(settings.viewBinding.btnDelAccount)
        val del = next(settings, AccountDelActivity::class.java).get()
        TestApp.waitFor { shadowOf(del.viewBinding.webView).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(del.viewBinding.webView).lastLoadDataWithBaseURL.data.contains("<h3>注销须知</h3>"))

        tap(del.viewBinding.btnSubmit)
        // The deletion goes ahead only after the confirm dialog with this question is accepted.
        confirm("确定注销账号?")
        TestApp.waitForToast("账号已注销")
        // Both stored tokens are reset to the empty default.
        assertEquals("", SharedPreferencesUtils.getParam("token", ""))
        assertEquals("", SharedPreferencesUtils.getParam("tokenIm", ""))
        assertNull(TestApp.server.userByAccount("13800005102"))
        // Two started activities are taken off the queue in order, and compared as a set because
        // their order is not checked.
        val started = List(2) { shadowOf(del).nextStartedActivity?.component?.className }
        assertEquals(setOf(MainActivity::class.java.name, LoginActivity::class.java.name), started.toSet())
        // The deletion and settings screens close, while the main screen stays.
        assertTrue(del.isFinishing && settings.isFinishing && !main.get().isFinishing)
    }
}
