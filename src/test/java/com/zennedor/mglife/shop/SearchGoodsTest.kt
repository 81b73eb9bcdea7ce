/*
 * Robolectric tests of searching for goods, from the history screen to the results screen. search
 * types a word into the history screen's field and sends the IME search action, as the keyboard
 * would. tags reads the kept words back from the flow layout's children. names reads goods names
 * straight from the results adapter's data. The history activity is kept as a controller, so pause
 * then resume shows whether the kept words survive a reload.
 */
package com.zennedor.mglife.shop

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zennedor.mglife.R
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.home.GoodsDetailsActivity
import com.zennedor.mglife.activity.home.SearchActivity
import com.zennedor.mglife.activity.home.SearchHistoryActivity
import com.zennedor.mglife.adapter.GoodsListAdapter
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchGoodsTest {

    @Before
    fun setUp() = TestApp.start()

    /**
     * Each child of the flow layout is one history tag, and the words are returned in the
     * children's order.
     */
    private fun tags(history: SearchHistoryActivity) =
        (0 until history.viewBinding.flowlayout.childCount).map {
            history.viewBinding.flowlayout.getChildAt(it).findViewById<TextView>(R.id.tvTags).text.toString()
        }

    private fun search(history: SearchHistoryActivity, word: String) {
        history.viewBinding.etSearch.setText(word)
        // onEditorAction hands the action to the field's editor action listener, the same path
        // that pressing search on the keyboard takes.
        history.viewBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun names(search: SearchActivity) = (search.viewBinding.rcList.adapter as GoodsListAdapter).data.map { it.name }

    /** J13: a searched word is kept, opens the results; an empty search is refused; clearing asks first. */
    @Test
    fun searchKeepsTheWordShowsResultsAndClearingAsks() {
        val (main, home) = Shop.home()
        Shop.tap(home.viewBinding!!.btnSearch)
        val controller = Robolectric.buildActivity(SearchHistoryActivity::class.java, Shop.next(main, SearchHistoryActivity::class.java)).setup()
        val history = controller.get()

        // An empty word shows a toast and starts nothing, and it is not kept either, as the later
        // history check shows.
        search(history, "")
        assertEquals("请输入商品名称", TestApp.toast())
        assertNull(shadowOf(history).nextStartedActivity)

        search(history, "苹果")
        val results = Shop.open(SearchActivity::class.java, Shop.next(history, SearchActivity::class.java))
        TestApp.waitFor { names(results).isNotEmpty() }
        assertEquals(listOf("云南高山红富士苹果 5斤装"), names(results))
        Shop.tap(Shop.row(results.viewBinding.rcList, 0).getView(R.id.layout))
        assertEquals("101", Shop.next(results, GoodsDetailsActivity::class.java).getStringExtra("id"))

        // Resuming reloads the history, which must now hold the searched word exactly once.
        controller.pause().resume()
        assertEquals(listOf("苹果"), tags(history))
        // Tapping a tag opens the results again, with the tag's word as the "key" extra.
        Shop.tap(history.viewBinding.flowlayout.getChildAt(0).findViewById(R.id.tvTags))
        assertEquals("苹果", Shop.next(history, SearchActivity::class.java).getStringExtra("key"))

        Shop.tap(history.viewBinding.btnClear)
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("确定删除历史记录？", ask.findViewById<TextView>(com.zennedor.library.R.id.tvTitle).text.toString())
        // Cancel keeps the history and only OK clears it. The cleared state survives another pause
        // and resume, so the words are removed from storage, not just from the screen.
        ask.findViewById<TextView>(com.zennedor.library.R.id.btnCancel).performClick()
        assertEquals(listOf("苹果"), tags(history))
        Shop.tap(history.viewBinding.btnClear)
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.zennedor.library.R.id.btnOk).performClick()
        assertEquals(emptyList<String>(), tags(history))
        controller.pause().resume()
        assertEquals(emptyList<String>(), tags(history))
    }

    /** J13: results come a page at a time, the next one after the rows shown, until all are there; no match shows the empty state. */
    @Test
    fun resultsArePagedAndNoMatchShowsEmpty() {
        Shop.withPageSize(2) {
            // The keyword arrives as the "key" extra, here "g". With a page size of 2 and five
            // matches, the pages bring 2, 4 and 5 results, and no-more is set only after the short
            // last page.
            val results = Shop.open(SearchActivity::class.java, Intent(TestApp.context(), SearchActivity::class.java).putExtra("key", "g"))
            TestApp.waitFor { names(results).size == 2 }
            Shop.loadMore(results.viewBinding.refreshLayout)
            TestApp.waitFor { names(results).size == 4 }
            assertFalse(Shop.noMore(results.viewBinding.refreshLayout))
            Shop.loadMore(results.viewBinding.refreshLayout)
            TestApp.waitFor { names(results).size == 5 }
            // The five names in order show that each page was appended after the rows already
            // shown.
            assertEquals(listOf("坚果大礼包 1.5kg", "手工红糖 500g", "新疆若羌灰枣 1kg", "西湖龙井 明前茶 250g", "野生蜂蜜 500g"), names(results))
            assertTrue(Shop.noMore(results.viewBinding.refreshLayout))

            // On the results screen, an empty keyword gives a different toast from the history
            // screen's. A word with no match shows the empty state text.
            results.viewBinding.etSearch.setText("")
            results.viewBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertEquals("请输入关键词", TestApp.toast())
            results.viewBinding.etSearch.setText("没有这种东西")
            results.viewBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            TestApp.waitFor { "暂无数据" in TestApp.texts(results) }
        }
    }
}
