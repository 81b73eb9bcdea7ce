/*
 * AdUi holds helpers shared by the ads tests. They lay out lists so their rows exist, bind rows as
 * ad items, collect the title views of tab strips, fake finger drags and open the main screen's
 * ads tab. AdsTabTest uses them to check filtering by level and category, the region taken from
 * the location or the city screen, and paging by drag. It also checks the guide shown on the first
 * visit only, and search with its history.
 */
package com.zennedor.mglife.advert

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.library.R as LibR
import com.zennedor.mglife.R
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.activity.advert.AdvertDetailsActivity
import com.zennedor.mglife.activity.advert.SearchAdvActivity
import com.zennedor.mglife.activity.advert.SearchAdvHistoryActivity
import com.zennedor.mglife.activity.advert.VideoActivity
import com.zennedor.mglife.activity.home.SelectCityActivity
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.bean.RegionListBean
import com.zennedor.mglife.databinding.ItemLayoutAdvBinding
import com.zennedor.mglife.fragment.AdFragment
import com.zennedor.mglife.fragment.HomeFragment
import com.zennedor.mglife.view.ScaleTransitionPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Helpers of the ads tests: drags, list rows and tab titles. */
object AdUi {
    fun rows(list: RecyclerView): List<View> {
        // The list is measured exactly at 1080 by 4000 pixels so it binds as many rows as fit.
        // Rows past that height get no holder and are dropped by mapNotNull, so a long list yields
        // only its first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // A list with no adapter yields an empty list.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * Only valid for lists whose rows use the ad item layout; binding another layout fails.
     */
    fun ads(list: RecyclerView) = rows(list).map { ItemLayoutAdvBinding.bind(it) }

    fun titles(list: RecyclerView) = ads(list).map { it.tvTitle.text.toString() }

    fun tabs(strip: View): List<ScaleTransitionPagerTitleView> {
        val out = ArrayList<ScaleTransitionPagerTitleView>()
        // A depth-first walk collects the title views in child order, so indexes match the order
        // shown on the strip.
        fun walk(v: View) {
            if (v is ScaleTransitionPagerTitleView) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(strip)
        return out
    }

    /** A finger drag over the view by dy pixels (negative: up), then the animations' time. */
    fun drag(v: View, dy: Int) {
        val t = SystemClock.uptimeMillis()
        val x = v.width / 2f
        val y = v.height / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves 16 ms apart each step by a tenth of dy; with dy of -500 each move is 50 pixels
        // up, ending 500 above the centre.
        for (i in 1..10) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0))
        // The finger lifts 200 ms after touching down, at the full distance.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0))
        TestApp.settle()
        // Two seconds of looper time let the refresh or load-more animation and its follow-up load
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** The launcher's screen with the ads tab open and its first list loaded. */
    fun openTab(): Pair<MainActivity, AdFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewBinding.btnNavMgg.performClick()
        TestApp.settle()
        // "tab1" is the tag the ads fragment is found under once its nav button is clicked.
        val tab = main.supportFragmentManager.findFragmentByTag("tab1") as AdFragment
        // Waits until the first page is in the adapter and the category strip has titles, since
        // both load asynchronously.
        TestApp.waitFor { tab.adapter.data.isNotEmpty() && tabs(tab.viewBinding.magicIndicator2).isNotEmpty() }
        return main to tab
    }
}

@RunWith(RobolectricTestRunner::class)
class AdsTabTest {

    @Before
    fun setUp() = TestApp.start()

    @Test
    fun tabListsAdsByLevelAndCategoryAndOpensThem() {
        val (main, tab) = AdUi.openTab()
        val v = tab.viewBinding
        val list = v.include.list
        // The level strip's order is what the index arguments in these tests rely on: 0 national,
        // 1 province, 2 city, 3 district.
        assertEquals(listOf("全国", "省级", "市级", "区县"), AdUi.tabs(v.magicIndicator).map { it.text.toString() })
        assertEquals(listOf("全部", "招聘求职", "房屋租售", "二手闲置", "本地服务", "商家促销", "其他"), AdUi.tabs(v.magicIndicator2).map { it.text.toString() })

        // National ads: an image ad shows its images and the platform as publisher
        assertTrue(AdUi.titles(list).containsAll(listOf("MGlife新人专享 首单包邮", "诚聘同城配送员")))
        val imageAd = AdUi.ads(list).first { it.tvTitle.text == "MGlife新人专享 首单包邮" }
        assertEquals(View.VISIBLE, imageAd.rcList.visibility)
        // The image ad's own image list holds two items.
        assertEquals(2, imageAd.rcList.adapter!!.itemCount)
        assertEquals(listOf("秒告生活", "平台"), listOf(imageAd.tvName.text.toString(), imageAd.tvPublisher.text.toString()))

        // A category tab and a category from the "more" popup filter the level's ads
        TestApp.tap(AdUi.tabs(v.magicIndicator2)[1])
        TestApp.settle()
        assertTrue("诚聘同城配送员" in AdUi.titles(list) && tab.adapter.data.all { it.classifyName == "招聘求职" })
        TestApp.tap(v.btnMoreType)
        // The "more" popup is the latest popup window recorded by the application's shadow.
        val popup = shadowOf(TestApp.context() as android.app.Application).latestPopupWindow
        val kinds = AdUi.rows(popup.contentView.findViewById(R.id.rcList)).map { it as TextView }
        // Index 5 in the popup is the merchant-promotion category.
        assertEquals("商家促销", kinds[5].text)
        kinds[5].performClick()
        TestApp.settle()
        assertFalse(popup.isShowing)
        assertTrue("MGlife新人专享 首单包邮" in AdUi.titles(list) && tab.adapter.data.all { it.classifyName == "商家促销" })

        // The province level (category back to all) lists the video ad placed on the located district's province
        TestApp.tap(AdUi.tabs(v.magicIndicator)[1])
        TestApp.settle()
        assertTrue("湖北家政保洁 上门服务" in AdUi.titles(list) && tab.adapter.data.all { it.rankName == "省级" })
        TestApp.tap(v.btnMoreType)
        // White text marks the selected category. After switching level only the first entry (all)
        // is marked, so the category was reset.
        val marked = AdUi.rows(popup.contentView.findViewById(R.id.rcList)).map { (it as TextView).currentTextColor == Color.WHITE }
        assertEquals(listOf(true, false, false, false, false, false, false), marked)
        val videoAd = AdUi.ads(list).first { it.tvTitle.text == "湖北家政保洁 上门服务" }
        assertEquals(View.VISIBLE, videoAd.layoutVideo.visibility)
        TestApp.tap(videoAd.layoutVideo)
        // Tapping the video area starts VideoActivity with the video's URL.
        val video = shadowOf(main).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, video.component?.className)
        assertEquals("https://oos-cn.ctyunapi.cn/miaogao/seed/ad203.mp4", video.getStringExtra("url"))

        // Tapping the row itself opens details, passing the ad's id.
        TestApp.tap(videoAd.layout)
        val details = shadowOf(main).nextStartedActivity
        assertEquals(AdvertDetailsActivity::class.java.name, details.component?.className)
        assertEquals(tab.adapter.data.first { it.title == "湖北家政保洁 上门服务" }.id, details.getStringExtra("id"))
        TestApp.settle()
    }

    @Test
    fun regionComesFromTheLocationOrTheCityScreen() {
        val (main, tab) = AdUi.openTab()
        val v = tab.viewBinding
        // Before any choice the region shown is the one HomeFragment located.
        assertEquals(HomeFragment.regionBean.name, v.tvCity.text.toString())
        TestApp.tap(AdUi.tabs(v.magicIndicator)[3])
        TestApp.settle()
        // The district level lists ads only for the located district.
        assertTrue("武昌区九成新自行车转让" in AdUi.titles(v.include.list) && tab.adapter.data.all { it.rankName == "区县" })

        TestApp.tap(v.tvCity)
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(SelectCityActivity::class.java.name, ask.intent.component?.className)
        // The city screen answers a district row with code 101
        val district = RegionListBean().apply { id = "420102"; name = "江岸区" }
        // receiveResult feeds the answer back as if the city screen had finished.
        shadowOf(main).receiveResult(ask.intent, 101, Intent().putExtra("data", district))
        TestApp.settle()
        assertEquals("江岸区", v.tvCity.text.toString())
        // After choosing another district every listed ad names it among its regions, and the
        // earlier district's ad disappears.
        assertTrue(tab.adapter.data.all { it.regions!!.contains("江岸区") && it.rankName == "区县" })
        assertFalse("武昌区九成新自行车转让" in AdUi.titles(v.include.list))
    }

    @Test
    fun pullUpLoadsTheNextPageAndPullDownStartsOver() {
        // PAGE_SIZE is static, so setting it to 1 makes each page hold one ad; the finally block
        // puts it back to 20 so later tests are not affected.
        PageBean.PAGE_SIZE = 1
        try {
            val (_, tab) = AdUi.openTab()
            val refresh = tab.viewBinding.include.refreshLayout
            assertEquals(1, tab.adapter.data.size)
            // A drag up loads the next page, appending one more ad with a different id.
            AdUi.drag(refresh, -500)
            assertEquals(2, tab.adapter.data.size)
            assertNotEquals(tab.adapter.data[0].id, tab.adapter.data[1].id)
            // A drag down reloads from the first page, dropping back to one ad; a further drag up
            // pages again.
            AdUi.drag(refresh, 600)
            assertEquals(1, tab.adapter.data.size)
            AdUi.drag(refresh, -500)
            assertEquals(2, tab.adapter.data.size)
        } finally {
            PageBean.PAGE_SIZE = 20
        }
    }

    @Test
    fun guideShowsOnTheFirstVisitOnly() {
        val (first, _) = AdUi.openTab()
        // The guide text appears on the first opening of the tab; a second opening in the same
        // test no longer shows it.
        assertTrue(TestApp.texts(first).contains("点击这里发布广告"))
        val (later, _) = AdUi.openTab()
        assertFalse(TestApp.texts(later).contains("点击这里发布广告"))
    }

    @Test
    fun searchKeepsHistoryAndFindsByTitleOnTheChosenLevel() {
        val (main, tab) = AdUi.openTab()
        TestApp.tap(AdUi.tabs(tab.viewBinding.magicIndicator)[1])
        TestApp.settle()
        TestApp.tap(tab.viewBinding.btnSearch)
        val historyIntent = shadowOf(main).nextStartedActivity
        val history = Robolectric.buildActivity(SearchAdvHistoryActivity::class.java, historyIntent).setup().get()
        // Searching with an empty field only toasts and starts nothing.
        history.viewBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入广告标题", TestApp.toast())
        assertNull(shadowOf(history).nextStartedActivity)

        history.viewBinding.etSearch.setText("保洁")
        history.viewBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val resultIntent = shadowOf(history).nextStartedActivity
        // The results screen is built from the intent the history screen started, which carries
        // the chosen level.
        val results = Robolectric.buildActivity(SearchAdvActivity::class.java, resultIntent).setup().get()
        TestApp.settle()
        val found = AdUi.titles(results.viewBinding.included.list)
        assertTrue("湖北家政保洁 上门服务" in found && found.all { "保洁" in it })
        // The same title on the national level finds nothing: the level goes along
        val national = Robolectric.buildActivity(SearchAdvActivity::class.java, Intent(resultIntent).putExtra("rankType", "0")).setup().get()
        TestApp.settle()
        assertFalse("湖北家政保洁 上门服务" in AdUi.titles(national.viewBinding.included.list))

        // History is kept for the next visit, and can be cleared after confirming
        val again = Robolectric.buildActivity(SearchAdvHistoryActivity::class.java, historyIntent).setup().get()
        assertTrue(TestApp.texts(again).contains("保洁"))
        TestApp.tap(again.viewBinding.btnClear)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(TestApp.texts(dialog.window!!.decorView).contains("确定删除历史记录？"))
        // The clear button empties the history only after its confirm dialog is accepted.
        dialog.findViewById<View>(LibR.id.btnOk).performClick()
        assertFalse(TestApp.texts(again).contains("保洁"))
    }
}
