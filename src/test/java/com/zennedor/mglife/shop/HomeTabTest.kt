/*
 * Robolectric tests of the home tab against the test server's data. Shop.home returns the main
 * activity and the home fragment. Taps on list rows, banner pages and the live button are checked
 * through the intent each one records, read with Shop.next. The refresh test changes the server's
 * live state and puts "3" back in a finally block, because the first test expects the live room in
 * that state.
 */
package com.zennedor.mglife.shop

import android.Manifest
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import com.zennedor.mglife.R
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.home.BrandDetailsActivity
import com.zennedor.mglife.activity.home.GoodsDetailsActivity
import com.zennedor.mglife.activity.home.LiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Before
    fun setUp() = TestApp.start()

    /** J11: the home tab shows the server's banners, flash sale, live room and brands; taps open their screens. */
    @Test
    fun homeTabShowsServerDataAndOpensWhatIsTapped() {
        val (main, home) = Shop.home()
        val v = home.viewBinding!!
        // These checks read the loaded data without any wait, so they rely on Shop.home returning
        // only after the tab has been filled.
        assertEquals("武昌区", v.tvCity.text.toString())
        assertEquals(3, (v.banner.adapter as BannerAdapter<*, *>).realCount)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(v.layoutSkill, v.countDown, v.btnLive).map { it.visibility })
        assertEquals("进行中", v.tvLiveTime.text.toString())
        assertEquals(3, v.rcList.adapter!!.itemCount)

        Shop.tap(Shop.row(v.rcListMs, 0).getView(R.id.layout))
        // A flash sale row opens goods details with type "0". A brand's goods row gives type "1",
        // and a banner gives type "3".
        assertEquals("0", Shop.next(main, GoodsDetailsActivity::class.java).getStringExtra("type"))

        val brand = Shop.row(v.rcList, 0)
        assertEquals("果园鲜生", Shop.text(brand, R.id.tvName))
        Shop.tap(brand.getView(R.id.layout))
        assertEquals("1", Shop.next(main, BrandDetailsActivity::class.java).getStringExtra("id"))
        // Row 1 of the brand's nested list is goods 102, and it carries the brand's id 1 as objId.
        Shop.tap(Shop.row(brand.getView(R.id.rcListGoods) as RecyclerView, 1).getView(R.id.layout))
        val g = Shop.next(main, GoodsDetailsActivity::class.java)
        assertEquals(listOf("102", "1", "1"), listOf("id", "objId", "type").map { g.getStringExtra(it) })

        // the second banner names goods
        Shop.tap(Shop.page(v.banner, 2).getView(R.id.ivCover))
        val b = Shop.next(main, GoodsDetailsActivity::class.java)
        assertEquals(listOf("103", "3"), listOf("id", "type").map { b.getStringExtra(it) })

        // the live button enters the room as its state is now
        shadowOf(TestApp.context() as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        Shop.tap(v.btnLive)
        TestApp.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val live = Shop.next(main, LiveActivity::class.java)
        // The room number and status "3" come from the server's live state.
        assertEquals(listOf("mglife_live_1", "3"), listOf(LiveActivity.KEY_ROOM_NUMBER, LiveActivity.KEY_STATUS).map { live.getStringExtra(it) })
    }

    /** J11: pulling the list down loads the home data again (here the live room ends, then is announced). */
    @Test
    fun pullToRefreshReloads() {
        val (_, home) = Shop.home()
        val v = home.viewBinding!!
        try {
            // Live state "2" hides the live button. State "0" shows it again, with a start time
            // given as year, month, day, hour and minute in place of the running label.
            TestApp.server.setLiveState("2")
            Shop.refresh(v.refreshLayout)
            TestApp.waitFor { v.btnLive.visibility == View.GONE }
            TestApp.server.setLiveState("0")
            Shop.refresh(v.refreshLayout)
            TestApp.waitFor { v.btnLive.visibility == View.VISIBLE }
            assertTrue(v.tvLiveTime.text.matches(Regex("\\d{4}年\\d\\d月\\d\\d日 \\d\\d:\\d\\d")))
        } finally {
            TestApp.server.setLiveState("3")
        }
    }

    /** J11: pulling the brand list up loads its next page, until all brands are in. */
    @Test
    fun pullUpLoadsTheNextBrands() {
        // With a page size of 2 and three brands, the first page holds 2 brands and the second
        // brings the last one, after which no-more is set.
        Shop.withPageSize(2) {
            val (_, home) = Shop.home()
            val v = home.viewBinding!!
            fun names() = (0 until v.rcList.adapter!!.itemCount).map { Shop.text(Shop.row(v.rcList, it), R.id.tvName) }
            assertEquals(2, names().size)
            assertFalse(Shop.noMore(v.refreshLayout))
            Shop.loadMore(v.refreshLayout)
            TestApp.waitFor { v.rcList.adapter!!.itemCount > 2 }
            // The first brand stays first and all three names differ, so the next page is appended
            // instead of replacing or repeating rows.
            assertEquals(listOf("果园鲜生"), names().take(1))
            assertEquals(3, names().distinct().size)
            assertTrue(Shop.noMore(v.refreshLayout))
        }
    }
}
