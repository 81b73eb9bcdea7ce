/*
 * Covers logging in with a texted code, and the "我的" tab before and after login. The first test
 * goes from the tab to the login screen and stops MainActivity while login runs. It then restarts
 * MainActivity so the tab loads the user. The second checks the order of the login form's checks
 * and that a wrong code stores no token. The third taps grid entries, first logged out, where a
 * confirm leads to login, then logged in, where each entry opens its screen in adapter order.
 */
package com.zennedor.mglife.activity.personal

import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.LoginActivity
import com.zennedor.mglife.activity.personal.AccountKit.myTab
import com.zennedor.mglife.activity.personal.AccountKit.next
import com.zennedor.mglife.activity.personal.AccountKit.tapSays
import com.zennedor.mglife.activity.order.MyOrderActivity
import com.zennedor.mglife.activity.personal.AccountKit.confirm
import com.zennedor.mglife.activity.personal.address.AddressListActivity
import com.zennedor.mglife.activity.personal.company.CompanySettledActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zennedor.mglife.TestApp.tap

/** J03 log in, J04 the "我的" tab. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() = TestApp.start()

    @Test
    fun loginFromMyTabThenTheTabShowsTheUser() {
        val (main, tab) = myTab()
        // Logged out, the nickname view shows the login prompt.
        assertEquals("登录/注册", tab.viewBinding.tvNickname.text.toString())
        tap(tab.viewBinding.btnUser)
        // MainActivity is paused and stopped while the login screen runs, so the restart below
        // goes through the normal resume path.
        main.pause().stop()

        val login = next(main.get(), LoginActivity::class.java).get()
        val b = login.viewBinding
        b.etInputTel.setText("13800005001")
        tap(b.btnCode)
        // the code comes by text message only: the answer fills nothing in
        TestApp.waitFor { !b.btnCode.isEnabled }
        TestApp.settle()
        assertEquals("", b.etInputCode.text.toString())
        b.etInputCode.setText(TestApp.server.textedCode("13800005001"))
        tap(b.cbAgreement)
        tap(b.btnLogin)
        TestApp.waitFor { login.isFinishing }
        // The token saved in preferences is the one the server holds for the account.
        assertEquals(TestApp.server.userByAccount("13800005001")!!["token"], SharedPreferencesUtils.getParam("token", ""))

        main.restart().start().resume()
        // The expected nickname ends with the account's last four digits: 13800005001 gives
        // "用户5001". A new user shows as not verified with a 0.00 balance.
        TestApp.waitFor { tab.viewBinding.tvNickname.text.toString() == "用户5001" }
        assertEquals("未实名", tab.viewBinding.tvTag.text.toString())
        assertEquals("0.00", tab.viewBinding.tvBalance.text.toString())
    }

    @Test
    fun loginStopsAtEachMistake() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = login.viewBinding
        // Both buttons check the phone first: empty, then a seven-digit number.
        tapSays(b.btnCode, "请输入手机号")
        tapSays(b.btnLogin, "请输入手机号")
        b.etInputTel.setText("1380000")
        tapSays(b.btnCode, "请输入合法的手机号")
        tapSays(b.btnLogin, "请输入合法的手机号")

        b.etInputTel.setText("13800005002")
        tap(b.btnCode)
        TestApp.waitFor { TestApp.server.textedCode("13800005002") != null }
        TestApp.settle()
        b.etInputCode.setText(TestApp.server.textedCode("13800005002"))
        // With a valid code but the agreement unticked, login stops and no user is created on the
        // server.
        tapSays(b.btnLogin, "请阅读并同意用户协议及隐私政策")
        TestApp.settle()
        assertFalse(login.isFinishing)
        assertNull(TestApp.server.userByAccount("13800005002"))

        // A code that is not the one sent is refused by the server
        tap(b.cbAgreement)
        // Picks a code that differs from the one in the field: "000000", unless the field already
        // holds it, in which case "111111".
        b.etInputCode.setText("000000".takeIf { it != b.etInputCode.text.toString() } ?: "111111")
        tap(b.btnLogin)
        TestApp.waitForToast("验证码错误或已过期")
        // The refused code neither closes the screen nor stores a token.
        assertTrue(!login.isFinishing && SharedPreferencesUtils.getParam("token", "") == "")
    }

    @Test
    fun gridOpensEachScreenBehindTheLoginCheck() {
        val (main, tab) = myTab()
        val list = tab.viewBinding.rvList
        // A spec of 0 is an unspecified measure. Laying out to 1080×1200 then binds the grid's
        // holders so they can be found by position.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1200)
        tap(list.findViewHolderForAdapterPosition(3)!!.itemView)
        // Logged out, position 3 asks for login through a confirm and then starts LoginActivity.
        confirm("当前未登录，立即登录?")
        assertEquals(LoginActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component?.className)

        TestApp.login("13800005003")
        // The screens are listed by adapter positions 0 to 8. Each tap's started Intent is
        // consumed before the next tap.
        val screens = listOf(MyOrderActivity::class, MyPublishActivity::class, CompanySettledActivity::class,
            AddressListActivity::class, FeedbackActivity::class, CustomerServiceActivity::class, WishActivity::class,
            BusinessCooperateActivity::class, SettingActivity::class)
        screens.forEachIndexed { i, screen ->
            tap(list.findViewHolderForAdapterPosition(i)!!.itemView)
            assertEquals(screen.java.name, shadowOf(main.get()).nextStartedActivity.component?.className)
        }
        // The service button outside the grid opens ServiceTopActivity.
        tap(tab.viewBinding.btnService)
        assertEquals(ServiceTopActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component?.className)
    }
}
