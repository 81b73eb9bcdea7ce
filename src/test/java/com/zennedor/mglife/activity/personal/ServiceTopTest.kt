/*
 * Opens the top-placement service screen from the profile tab and checks that its name and price
 * load from the server replacement. The pay popup refuses to pay until a method is chosen. Then
 * both WeChat and Alipay fail on the test device, so no expiry time is recorded in the app's user
 * data or on the server, and the screen stays open.
 */
package com.zennedor.mglife.activity.personal

import android.view.View
import com.zennedor.mglife.MyApplication
import com.zennedor.library.utils.FastDoubleClick
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.fragment.PersonalFragment
import com.zennedor.mglife.pop.PopupPay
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

/** J41 the top-placement service, from the "我的" tab, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class ServiceTopTest {

    @Before
    fun setUp() = TestApp.start()

    @Test
    fun offerShowsAndOpeningNeedsAPayWayAndStaysUnpaid() {
        TestApp.login("13800007041")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewBinding.btnNavMy.performClick()
        TestApp.settle()
        // "tab3" is the fragment tag the profile tab is found under after its nav button is
        // clicked.
        tap((main.supportFragmentManager.findFragmentByTag("tab3") as PersonalFragment).viewBinding!!.btnService)
        // The screen is built from the intent that the service button started.
        val screen = Robolectric.buildActivity(ServiceTopActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        TestApp.waitFor { screen.viewBinding!!.tvServerName.text == "广告置顶服务" }
        assertEquals(listOf("￥99.00", "/30天"), listOf(screen.viewBinding!!.tvPrice, screen.viewBinding!!.tvUnit).map { it.text.toString() })

        // popupPay is a private field read through reflection, so renaming it breaks this test.
        val pay = ServiceTopActivity::class.java.getDeclaredField("popupPay").apply { isAccessible = true }.get(screen) as PopupPay
        // On this screen btnLogout is the button that opens the pay popup, as the assertion below
        // shows.
        tap(screen.viewBinding!!.btnLogout)
        assertTrue(pay.isShowing)
        pay.bindingView.btnPay.performClick()
        // Paying with no method chosen only toasts, and the popup stays up.
        assertEquals("请选择支付方式", TestApp.toast())
        assertTrue(pay.isShowing)

        pay.bindingView.btnWxPay.performClick()
        pay.bindingView.btnPay.performClick()
        // WeChat is not installed here: unpaid, so no expiry is set and the screen stays
        TestApp.waitForToast("支付错误code=1")
        tap(screen.viewBinding!!.btnLogout)
        pay.bindingView.btnAlipayPay.performClick()
        pay.bindingView.btnPay.performClick()
        TestApp.waitForToast("请先下载支付宝客户端")
        // Neither the in-app user data nor the server user gains an expiry time after the failed
        // payments.
        assertNull(MyApplication.userData?.serviceExpireTime)
        assertNull(TestApp.server.userByAccount("13800007041")!!["serviceExpireTime"])
        assertFalse(screen.isFinishing)
    }
}
