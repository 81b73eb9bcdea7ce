/*
 * Robolectric tests of opening the customer service chat from the home tab and from
 * MyPublishActivity. setUp applies the IM global configuration after TestApp.start. The first test
 * waits until the "accIM" preference holds an administrator id and the IM client reports a current
 * user; only then does it tap. The chosen administrator's id is read back from that preference,
 * and its display name is checked against the local admins map.
 */
package com.zennedor.mglife.im

import android.view.View
import com.zennedor.library.utils.FastDoubleClick
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.LoginActivity
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.activity.personal.MyPublishActivity
import com.zennedor.mglife.fragment.HomeFragment
import com.zennedor.mglife.utils.IMConfigUtils
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.zennedor.mglife.TestApp.tap

/** J22: chat with customer service. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceChatTest {

    /**
     * Administrator ids mapped to the names that RongUserInfoManager is expected to give for them;
     * these must agree with the test server's user list.
     */
    private val admins = mapOf("1" to "MGlife客服", "2" to "MGlife运营")

    @Before
    fun setUp() {
        TestApp.start()
        // what MyApplication does on a start after consent
        IMConfigUtils().setIMGlobConfig()
    }

    @Test
    fun homeServiceButtonOpensTheChatWithAnAdministrator() {
        val user = TestApp.login("13801200001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
        // The button is tapped only after three things hold: the home fragment has stored an
        // administrator id under "accIM", it has filled userMap, and the IM connection is up as
        // the logged-in user's id.
        TestApp.waitFor { SharedPreferencesUtils.getParam("accIM", "") != "" && home.userMap.isNotEmpty() }
        TestApp.waitFor { RongIMClient.getInstance().currentUserId != null }
        assertEquals(user.id, RongIMClient.getInstance().currentUserId)

        tap(home.getViewBinding()!!.btnKf)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MyRongConversationActivity::class.java.name, intent.component?.className)
        val admin = SharedPreferencesUtils.getParam("accIM", "").toString()
        // The recorded intent is fed to a new activity, so the conversation screen is built with
        // exactly the extras that the button produced.
        val chat = Robolectric.buildActivity(MyRongConversationActivity::class.java, intent).setup().get()
        assertTrue(TestApp.texts(chat).contains(admin))
        // the IM screens name the administrator as the server's user list does
        assertEquals(admins[admin], RongUserInfoManager.getInstance().getUserInfo(admin).name)
        TestApp.settle()
    }

    @Test
    fun titleButtonOfMyPublishOpensTheSameChat() {
        TestApp.login("13801200002")
        // The administrator id is set directly instead of being fetched by the home tab, so the
        // intent's "targetId" must equal "2".
        SharedPreferencesUtils.setParam("accIM", "2")
        val publish = Robolectric.buildActivity(MyPublishActivity::class.java).setup().get()
        tap(publish.getViewBinding()!!.titleBar.textView)
        val intent = shadowOf(publish).nextStartedActivity
        assertEquals(MyRongConversationActivity::class.java.name, intent.component?.className)
        assertEquals("2", intent.getStringExtra("targetId"))
        TestApp.settle()
    }

    @Test
    fun loggedOutTheServiceButtonAsksToLogIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
        // settle lets the home tab finish its startup work. Clearing the recorded starts
        // afterwards makes the null check that follows depend on the tap alone.
        TestApp.settle()
        shadowOf(main).clearNextStartedActivities()
        tap(home.getViewBinding()!!.btnKf)
        // While logged out, the tap starts nothing and shows the same login prompt as the messages
        // tab.
        assertNull(shadowOf(main).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(TestApp.texts(dialog.window!!.decorView).contains("当前未登录，立即登录?"))
        dialog.findViewById<View>(com.zennedor.library.R.id.btnOk).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
