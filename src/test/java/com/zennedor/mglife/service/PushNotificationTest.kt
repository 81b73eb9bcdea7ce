/*
 * Robolectric tests of how a tapped push notification is routed to a screen. The first open helper
 * broadcasts the push SDK's notification-opened action with a raw extras string. It then idles the
 * main looper so the receiver runs, and returns the activity the application started, or null. The
 * second open wraps a type and object id as a JSON string under "msg", inside an outer JSON
 * object. Each type is checked against the screen, the flag and the extra it produces.
 */
package com.zennedor.mglife.service

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.advert.AdvertDetailsActivity
import com.zennedor.mglife.activity.advert.ReleaseExamineActivity
import com.zennedor.mglife.activity.order.OrderAftersalesResultActivity
import com.zennedor.mglife.activity.order.OrderDetailActivity
import com.zennedor.mglife.activity.personal.AuthenticActivity
import com.zennedor.mglife.activity.personal.company.CompanySettledActivity
import com.zennedor.mglife.activity.personal.company.MyCompanyActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J25: a tapped push notification opens the screen of its type. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @Before
    fun setUp() {
        TestApp.start()
    }

    /** Taps a notification as the push service reports it; answers the screen it started. */
    private fun open(extras: String): Intent? {
        val app = TestApp.context() as Application
        // setPackage limits the broadcast to this app's own receivers.
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
            .setPackage(app.packageName).putExtra("cn.jpush.android.EXTRA", extras))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    private fun open(type: String, objId: String) =
        open(JSONObject().put("msg", JSONObject().put("type", type).put("objId", objId).toString()).toString())

    @Test
    fun pendingCompanyNotificationOpensTheUnderReviewScreen() {
        TestApp.login("13801200101")
        val intent = open("5", "c1")!!
        // Type 5 shows a toast as well, and the company screen it opens must show its under-review
        // text.
        assertEquals("请前往PC后台查看具体情况", TestApp.toast())
        val screen = Robolectric.buildActivity(CompanySettledActivity::class.java, intent).setup().get()
        assertTrue(TestApp.texts(screen).contains("审核中，请耐心等待"))
        TestApp.settle()
    }

    @Test
    fun eachTypeOpensItsScreen() {
        fun check(type: String, screen: Class<*>, key: String?, value: Any?) {
            val intent = open(type, "x$type")!!
            assertEquals(type, screen.name, intent.component?.className)
            // Every start must carry FLAG_ACTIVITY_NEW_TASK, because it comes from a non-activity
            // context. The type is passed as the assertion message, so a failure names the type.
            assertTrue(type, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
            // A null key skips the extra check, as it does for type 6.
            if (key != null) assertEquals(type, value, intent.extras?.get(key))
        }
        check("1", AuthenticActivity::class.java, "isAuth", false)
        check("2", AuthenticActivity::class.java, "isAuth", true)
        check("3", ReleaseExamineActivity::class.java, "id", "x3")
        // Type 3 also carries "from", which is checked on its own because check compares only one
        // extra.
        assertEquals("shsb", open("3", "x3")!!.getStringExtra("from"))
        check("4", AdvertDetailsActivity::class.java, "id", "x4")
        check("5", CompanySettledActivity::class.java, "state", "1")
        check("6", MyCompanyActivity::class.java, null, null)
        check("7", OrderDetailActivity::class.java, "id", "x7")
        check("8", OrderDetailActivity::class.java, "id", "x8")
        check("9", OrderAftersalesResultActivity::class.java, "orderId", "x9")
        // a merchant's message and empty extras open nothing
        assertNull(open("10", "x10"))
        assertNull(open(""))
        assertNull(open("{}"))
        assertNull(open("not json"))
    }
}
