/*
 * Robolectric test of the flash sale screen, opened from the home tab's more button. data reads an
 * adapter's backing list through an unchecked cast, so the type argument must match what that
 * adapter holds. The test walks through dates, sessions and goods in turn. It sets every spec of
 * the first goods to zero stock on the test server and puts the saved stock back in finally, then
 * switches to tomorrow. The expected sessions are worked out from the device clock.
 */
package com.zennedor.mglife.shop

import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.mglife.R
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.home.GoodsDetailsActivity
import com.zennedor.mglife.activity.home.SeckillActivity
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.bean.TypeBean
import com.zennedor.mglife.http.RetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import cn.iwgang.countdownview.CountdownView
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class SeckillTest {

    @Before
    fun setUp() = TestApp.start()

    @Suppress("UNCHECKED_CAST")
    private fun <T> data(list: androidx.recyclerview.widget.RecyclerView) = (list.adapter as CommonRecyclerAdapter<T, *>).data

    /** J14: "more" opens the flash sales: seven dates, the sessions of a date, the goods of a session with stock and share sold. */
    @Test
    fun flashSalesShowDatesSessionsAndGoods() {
        val (main, home) = Shop.home()
        Shop.tap(home.viewBinding!!.btnMore)
        val seckill = Shop.open(SeckillActivity::class.java, Shop.next(main, SeckillActivity::class.java))
        val b = seckill.viewBinding
        val goods = b.included.list
        TestApp.waitFor { goods.adapter!!.itemCount > 0 }
        // Seven dates starting today, as LocalDate.toString gives them: today plus 0 through 6
        // days.
        assertEquals((0L..6L).map { LocalDate.now().plusDays(it).toString() }, data<String>(b.rcDate))
        // today's sessions (8 hours each) leave out those that have ended: the screen opens on the running one
        val sessions = data<TypeBean>(b.rcSession)
        // A session starting at hour h runs for 8 hours, so it is kept while h + 8 is above the
        // current hour. At 09:30, 00:00 is dropped (8 is not above 9), and 08:00 (16) and 16:00
        // (24) remain.
        assertEquals(listOf("00:00", "08:00", "16:00").filter { LocalTime.parse(it).hour + 8 > LocalTime.now().hour }, sessions.map { it.time })
        // The first remaining session has state "1", and the goods list opens on it, so the first
        // goods' objId equals that session's id.
        assertEquals("1", sessions[0].state)
        val running = 0
        assertEquals(sessions[0].id, data<CommodityBean>(goods)[0].objId)

        // the running session: goods on sale with their stock and share sold; the tap rebinds the
        // sessions, and the countdown goes on from where it was
        val left = (Shop.row(b.rcSession, running).getView(R.id.countDown) as CountdownView).remainTime
        // Ten seconds of looper time pass before the tap that rebinds the sessions. The countdown
        // read afterwards must be at least 9000 ms lower, which would fail if rebinding restarted
        // it from its full remaining time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        Shop.tap(Shop.row(b.rcSession, running).getView(R.id.layout))
        val countDown = Shop.row(b.rcSession, running).getView(R.id.countDown) as CountdownView
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(countDown.remainTime <= left - 9_000)
        TestApp.waitFor { data<CommodityBean>(goods).firstOrNull()?.objId == sessions[running].id }
        val first = data<CommodityBean>(goods)[0]
        var row = Shop.row(goods, 0)
        assertEquals("立即抢购", Shop.text(row, R.id.btnBuy))
        assertEquals("剩余库存${first.remainStock}", Shop.text(row, R.id.tvStock))
        assertEquals("已抢${first.percentage}%", Shop.text(row, R.id.tvRatio))
        // With stock above zero, tapping buy opens the popup with type "4", and tapping the row
        // opens goods details.
        assertTrue(first.remainStock!! > 0)
        Shop.tap(row.getView(R.id.btnBuy))
        assertTrue(Shop.popup(seckill).isShowing)
        assertEquals("4", Shop.popup(seckill).type)
        Shop.popup(seckill).dismiss()
        Shop.tap(row.getView(R.id.layout))
        assertEquals(first.id, Shop.next(seckill, GoodsDetailsActivity::class.java).getStringExtra("id"))

        // sold out: nothing to buy
        val skus = RetrofitUtils.getApiServer().getSpecList(first.id).blockingFirst().data
        try {
            skus.forEach { TestApp.server.setStock(it.id, 0) }
            // Tapping the session reloads its goods, which now report zero stock. The buy button
            // then shows the sold-out label, the stock text shows the restock label, and tapping
            // buy opens no popup.
            Shop.tap(Shop.row(b.rcSession, running).getView(R.id.layout))
            TestApp.waitFor { data<CommodityBean>(goods).firstOrNull()?.remainStock == 0 }
            row = Shop.row(goods, 0)
            assertEquals(listOf("已抢光", "等待补货"), listOf(Shop.text(row, R.id.btnBuy), Shop.text(row, R.id.tvStock)))
            Shop.tap(row.getView(R.id.btnBuy))
            assertFalse(Shop.popup(seckill).isShowing)
        } finally {
            skus.forEach { TestApp.server.setStock(it.id, it.remainStock!!) }
        }

        // tomorrow: its sessions, not started yet
        Shop.tap(Shop.row(b.rcDate, 1).getView(R.id.tag))
        // A session id is its date's digits without dashes followed by the start time, so
        // tomorrow's 00:00 session ends in "0000".
        val tomorrow = LocalDate.now().plusDays(1).toString().replace("-", "")
        TestApp.waitFor { data<CommodityBean>(goods).firstOrNull()?.objId == tomorrow + "0000" }
        // All three of tomorrow's sessions have state "0", and their goods show the waiting label
        // on the buy button.
        assertEquals(listOf("0", "0", "0"), data<TypeBean>(b.rcSession).map { it.state })
        assertEquals("敬请期待", Shop.text(Shop.row(goods, 0), R.id.btnBuy))
    }
}
