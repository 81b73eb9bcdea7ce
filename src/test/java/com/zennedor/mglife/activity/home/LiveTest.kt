/*
 * Checks the live screen while the server replacement controls the stream state and the room's
 * viewer count. openFromHome goes the way a user does, from the home tab's live button, and builds
 * LiveActivity from the Intent the tap started; viewers asks the server how many are in room
 * mglife_live_1. The first test covers the goods strip, the goods-list popup and that destroying
 * the screen takes the viewer off the count; the second opens the screen under each stream state
 * and, while live, simulates the anchor joining and leaving the RTC room. liveAgain sets the state
 * back to "3" after every test, since the second test changes it.
 */
package com.zennedor.mglife.activity.home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.RCRTCRemoteUser
import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.base.RCRTCMediaType
import com.zennedor.library.utils.FastDoubleClick
import com.zennedor.mglife.R
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.databinding.ItemLayoutLiveGoodsBinding
import com.zennedor.mglife.fragment.HomeFragment
import com.zennedor.mglife.http.RetrofitUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.zennedor.mglife.TestApp.tap

/** J21: watch the live stream. */
@RunWith(RobolectricTestRunner::class)
class LiveTest {

    /**
     * Its shadow grants permissions and holds the latest popup window.
     */
    private val app get() = TestApp.context() as Application

    @Before
    fun setUp() {
        TestApp.start()
        // Camera and microphone are granted before any screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun liveAgain() = TestApp.server.setLiveState("3")

    private fun viewers() = RetrofitUtils.getApiServer().getLiveNum("mglife_live_1").blockingFirst().data

    /** The home tab's live button, as a user taps it; answers the live screen it opens. */
    private fun openFromHome(): ActivityController<LiveActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
        val live = home.getViewBinding()!!.btnLive
        // Waits because the live button may be shown only after the home data arrives.
        TestApp.waitFor { live.visibility == View.VISIBLE }
        tap(live)
        // peekNextStartedActivity leaves the Intent in place, so nextStartedActivity can still
        // take it below.
        TestApp.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(LiveActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    @Test
    fun watchingShowsTheGoodsAndViewersAndLeavesOnClose() {
        TestApp.login("13801200301")
        val controller = openFromHome()
        val live = controller.get()
        val b = live.getViewBinding()!!
        assertEquals(View.VISIBLE, b.layoutContent.visibility)
        // Joining counts this viewer: the screen reads 1人 and the server's count is "1".
        TestApp.waitFor { b.tvBrowseNum.text == "1人" && b.tvTitle.text.isNotEmpty() }
        assertEquals("1", viewers())
        tap(b.layoutGoods)
        assertEquals(GoodsDetailsActivity::class.java.name, shadowOf(live).nextStartedActivity.component?.className)

        // the goods list: a row opens the goods, 抢购 the specs
        tap(b.btnGoodsList)
        TestApp.settle()
        // The list lives in a popup window, not the activity, so it is found through the app
        // shadow and laid out by hand to get child rows.
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rcList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(4, list.adapter?.itemCount)
        val row = ItemLayoutLiveGoodsBinding.bind(list.getChildAt(0))
        // Rows are numbered with two digits from 01, and the first is the goods the strip shows.
        assertEquals("01", row.tvNo.text.toString())
        assertEquals(b.tvTitle.text, row.tvTitle.text)
        tap(row.layout)
        val goods = shadowOf(live).nextStartedActivity
        assertEquals(GoodsDetailsActivity::class.java.name, goods.component?.className)
        // Goods opened from the live list carry type "2" and objId "1", unlike the "3" and empty
        // objId of ordinary goods.
        assertEquals("2", goods.getStringExtra("type"))
        assertEquals("1", goods.getStringExtra("objId"))
        row.btnBuy.performClick()
        TestApp.settle()
        // 抢购 opens the specs popup, whose own buy button is then shown.
        assertTrue(shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btnBuy).isShown)

        controller.pause().stop().destroy()
        // Destroying the screen leaves the room, and the server count falls back to "0".
        TestApp.waitFor { viewers() == "0" }
    }

    @Test
    fun theScreenFollowsTheStreamState() {
        // State "0" hides the content and shows the planned start; state "1" reports the anchor
        // offline.
        TestApp.server.setLiveState("0")
        var live = openFromHome()
        assertEquals(View.GONE, live.get().getViewBinding()!!.layoutContent.visibility)
        assertTrue(live.get().getViewBinding()!!.tvTime.text.startsWith("预计开播 20"))
        live.pause().stop().destroy()
        TestApp.server.setLiveState("1")
        live = openFromHome()
        assertEquals("主播不在线", live.get().getViewBinding()!!.tvTime.text.toString())
        live.pause().stop().destroy()

        // live, from a live goods' strip: the anchor's video comes and goes with the anchor
        TestApp.server.setLiveState("3")
        // A live goods' page (type "2", objId "1") shows a live strip that leads to the live
        // screen.
        val goods = Robolectric.buildActivity(GoodsDetailsActivity::class.java,
            Intent().putExtra("id", "101").putExtra("objId", "1").putExtra("type", "2")).setup().get()
        TestApp.waitFor { goods.getViewBinding()!!.layoutLive.visibility == View.VISIBLE }
        tap(goods.getViewBinding()!!.layoutLive)
        live = Robolectric.buildActivity(LiveActivity::class.java, shadowOf(goods).nextStartedActivity).setup()
        val b = live.get().getViewBinding()!!
        // The room exists only once joined, so the anchor is simulated after it is set.
        TestApp.waitFor { RCRTCEngine.getInstance().room != null }
        val anchor = RCRTCRemoteUser("anchor", listOf(RCRTCInputStream("anchor", RCRTCMediaType.AUDIO), RCRTCVideoInputStream("anchor")))
        RCRTCEngine.getInstance().room.simulateUserJoined(anchor)
        // The anchor's video stream gets one RCRTCVideoView in the container; its leaving shows
        // the empty layout with 直播已结束.
        TestApp.waitFor { b.surfcecontainer.childCount == 1 }
        assertTrue(b.surfcecontainer.getChildAt(0) is RCRTCVideoView)
        RCRTCEngine.getInstance().room.simulateUserLeft(anchor)
        TestApp.waitFor { b.layoutEmpty.visibility == View.VISIBLE }
        assertEquals("直播已结束", b.tvTime.text.toString())
        live.pause().stop().destroy()
        TestApp.settle()
    }
}
