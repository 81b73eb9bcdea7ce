package com.zennedor.mglife.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.youth.banner.adapter.BannerAdapter
import com.zennedor.mglife.R
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.home.BrandDetailsActivity
import com.zennedor.mglife.activity.home.GoodsDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Before
    fun setUp() = TestApp.start()

    /** J11: the home tab shows the server's banners, flash sale, live room and brands; taps open their screens. */
    @Test
    fun homeTabShowsServerDataAndOpensWhatIsTapped() {
        val (main, home) = Shop.home()
        val v = home.viewBinding!!
        assertEquals("武昌区", v.tvCity.text.toString())
        assertEquals(3, (v.banner.adapter as BannerAdapter<*, *>).realCount)
        assertEquals(View.VISIBLE, v.layoutSkill.visibility)
        assertEquals(View.VISIBLE, v.countDown.visibility)
        assertEquals(View.VISIBLE, v.btnLive.visibility)
        assertEquals("进行中", v.tvLiveTime.text.toString())
        assertEquals(3, v.rcList.adapter!!.itemCount)

        Shop.row(v.rcListMs, 0).getView(R.id.layout).let(Shop::tap)
        val goods = Shop.next(main, GoodsDetailsActivity::class.java)
        assertEquals("0", goods.getStringExtra("type"))

        val brand = Shop.row(v.rcList, 0)
        assertEquals("果园鲜生", (brand.getView(R.id.tvName) as TextView).text.toString())
        brand.getView(R.id.layout).let(Shop::tap)
        assertEquals("1", Shop.next(main, BrandDetailsActivity::class.java).getStringExtra("id"))
        val brandGoods = brand.getView(R.id.rcListGoods) as RecyclerView
        Shop.tap(Shop.row(brandGoods, 1).getView(R.id.layout))
        val g = Shop.next(main, GoodsDetailsActivity::class.java)
        assertEquals(listOf("102", "1", "1"), listOf("id", "objId", "type").map { g.getStringExtra(it) })

        // the second banner names goods
        v.banner.setCurrentItem(2, false)
        val pager = v.banner.viewPager2
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 540)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2) as CommonRecyclerHolder
        Shop.tap(page.getView(R.id.ivCover))
        val b = Shop.next(main, GoodsDetailsActivity::class.java)
        assertEquals(listOf("103", "3"), listOf("id", "type").map { b.getStringExtra(it) })
    }

    /** J11: pulling the list down loads the home data again (here the live room ends, then is announced). */
    @Test
    fun pullToRefreshReloads() {
        val (_, home) = Shop.home()
        val v = home.viewBinding!!
        try {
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
}
