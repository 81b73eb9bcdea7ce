/*
 * Robolectric tests of the messages tab in MainActivity. Each test logs an account in through
 * TestApp and has TestApp.server push messages to it. It then opens the tab and checks two things:
 * the list rows, and the unread count that the nav button's text carries. openTab clicks the nav
 * button, idles the main looper and finds the fragment by its tag. rows lays the list out so that
 * its children exist to be bound. Before reading any view, the tests wait on a condition with
 * TestApp.waitFor.
 */
package com.zennedor.mglife.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.mglife.TestApp
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.zennedor.mglife.activity.LoginActivity
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.activity.order.OrderDetailActivity
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.databinding.ItemHomeMsgBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J24: the messages tab. */
@RunWith(RobolectricTestRunner::class)
class MsgTabTest {

    @Before
    fun setUp() {
        TestApp.start()
    }

    /**
     * Returns both the activity and the fragment, because the unread count is read from the
     * activity's nav button and the list from the fragment. Idling the looper lets any work that
     * the click posted run before the lookup by "tab2". The cast throws if no fragment holds that
     * tag.
     */
    private fun openTab(): Pair<MainActivity, MsgFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getViewBinding()!!.btnNavXx.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.findFragmentByTag("tab2") as MsgFragment
    }

    /**
     * A RecyclerView in a test is not laid out by a window, so here it is measured and laid out at
     * exactly 1080 by 1920 pixels. Only rows that fit in that area become children, and they come
     * back bound as message items in screen order.
     */
    private fun rows(list: RecyclerView): List<ItemHomeMsgBinding> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { ItemHomeMsgBinding.bind(list.getChildAt(it)) }
    }

    @Test
    fun messagesShowReadStateOpenWhatTheyAreAboutAndAllCanBeRead() {
        val account = "13801200201"
        TestApp.login(account)
        TestApp.server.pushMessage(account, "4", "ad1", "广告到期", "您的广告已到期")
        TestApp.server.pushMessage(account, "7", "o1", "订单已发货", "您的订单已发货")
        val (main, tab) = openTab()
        val list = tab.getViewBinding()!!.included.list
        val nav = main.getViewBinding()!!.btnNavXx
        // The message pushed second is expected at row 0, so the later message is listed first. A
        // visible ivRead marks an unread message, and the nav text counts unread messages, 2 here.
        TestApp.waitFor { list.adapter?.itemCount == 2 && nav.text == "消息(2)" }
        var rows = rows(list)
        assertEquals("订单已发货", rows[0].tvTitle.text.toString())
        assertTrue(rows.all { it.ivRead.visibility == View.VISIBLE })

        // a tap marks it read and opens the order, as its notification does
        rows[0].layout.performClick()
        // Type "7" with object id "o1" must start OrderDetailActivity with "o1" as its "id" extra,
        // the same routing PushNotificationTest checks for a tapped type 7 notification.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, opened.component?.className)
        assertEquals("o1", opened.getStringExtra("id"))
        TestApp.waitFor { nav.text == "消息(1)" }
        rows = rows(list)
        // Only the tapped row turns INVISIBLE, and the count drops from 2 to 1, so only that
        // message changed.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), rows.map { it.ivRead.visibility })

        // btnClear marks every message read, and the nav text then loses its count altogether
        // rather than showing a zero.
        tab.getViewBinding()!!.btnClear.performClick()
        TestApp.waitFor { nav.text == "消息" }
        // settle runs after the label changes and before the rows are measured for the final
        // check.
        TestApp.settle()
        assertTrue(rows(list).all { it.ivRead.visibility == View.INVISIBLE })
    }

    @Test
    fun messagesComeInPages() {
        val account = "13801200202"
        TestApp.login(account)
        // PAGE_SIZE + 1 messages fill the first page exactly and leave one for the second: with a
        // page size of 10, the list shows 10 rows, then 11.
        repeat(PageBean.PAGE_SIZE + 1) { TestApp.server.pushMessage(account, "10", "", "商家消息$it", "") }
        val (_, tab) = openTab()
        val included = tab.getViewBinding()!!.included
        TestApp.waitFor { included.list.adapter?.itemCount == PageBean.PAGE_SIZE }
        // the list scrolled to its end
        val loadMore = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (loadMore.get(included.refreshLayout) as OnLoadMoreListener).onLoadMore(included.refreshLayout)
        // The load-more listener is read from SmartRefreshLayout's private mLoadMoreListener field
        // and called directly, so the second page is asked for without a scroll gesture. The wait
        // expects exactly one row added after the full page.
        TestApp.waitFor { included.list.adapter?.itemCount == PageBean.PAGE_SIZE + 1 }
        TestApp.settle()
        // Checking again after settle confirms the count stays at PAGE_SIZE + 1 once pending work
        // has run.
        assertEquals(PageBean.PAGE_SIZE + 1, included.list.adapter?.itemCount)
    }

    @Test
    fun loggedOutTheTabAsksToLogInThenShowsTheMessages() {
        // The controller is kept so that the activity can be paused and resumed after the login.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.getViewBinding()!!.btnNavXx.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.findFragmentByTag("tab2") as MsgFragment
        // Opening the tab while logged out shows a login prompt and leaves the list empty. The
        // prompt's OK button starts LoginActivity.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(TestApp.texts(dialog.window!!.decorView).contains("当前未登录，立即登录?"))
        assertEquals(0, tab.getViewBinding()!!.included.list.adapter?.itemCount)
        dialog.findViewById<View>(com.zennedor.library.R.id.btnOk).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // logged in, back on the tab
        TestApp.login("13801200203")
        TestApp.server.pushMessage("13801200203", "6", "", "企业入驻审核", "已通过")
        // The login happens outside the activity, so pause then resume acts as coming back from
        // the login screen. The tab must then load the one pushed message and show a count of 1.
        controller.pause().resume()
        TestApp.waitFor { tab.getViewBinding()!!.included.list.adapter?.itemCount == 1 && main.getViewBinding()!!.btnNavXx.text == "消息(1)" }
    }
}
