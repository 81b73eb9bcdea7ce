/*
 * A Robolectric test of the city picker used as a round trip. A tab's city label starts the picker
 * for a result, but the shadow only records that start, so the test builds the picker from the
 * recorded intent. It then drives the search and row taps on the picker, and passes the picker's
 * result back into the main activity by hand. waitFor guards each read of the picker's adapter,
 * since its rows arrive after setup.
 */
package com.zennedor.mglife.shop

import android.view.inputmethod.EditorInfo
import com.zennedor.mglife.R
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.home.SelectCityActivity
import com.zennedor.mglife.bean.RegionListBean
import com.zennedor.mglife.fragment.AdFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectCityTest {

    @Before
    fun setUp() = TestApp.start()

    /**
     * The names of the rows the picker's adapter holds now, in list order.
     */
    private fun names(city: SelectCityActivity) = city.adapter.data.map { it.name }

    /** J12: from the home tab, search the list, pick a district; the home label shows it. The ads tab gets its pick too. */
    @Test
    fun aPickedDistrictComesBackToTheHomeLabel() {
        val (main, home) = Shop.home()
        Shop.tap(home.viewBinding!!.tvCity)
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(SelectCityActivity::class.java.name, request.intent.component?.className)
        val city = Shop.open(SelectCityActivity::class.java, request.intent)
        TestApp.waitFor { city.adapter.itemCount > 0 }
        // With no search yet, the list opens with a city followed by its districts, then the next
        // city.
        assertEquals("武昌区", city.viewBinding.tvLoaction.text.toString())
        assertEquals(listOf("武汉市", "江岸区", "武昌区", "洪山区", "宜昌市"), names(city).take(5))

        city.viewBinding.etInput.setText("天河")
        city.viewBinding.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A search for 天河 leaves the matching district and, above it, the city it belongs to.
        TestApp.waitFor { names(city) == listOf("广州市", "天河区") }
        // Row 0 is the city row, and tapping it keeps the picker open. Only the district row at
        // position 1 finishes it with a result.
        Shop.tap(Shop.row(city.viewBinding.rcList, 0).getView(R.id.layout))
        assertFalse(city.isFinishing)
        Shop.tap(Shop.row(city.viewBinding.rcList, 1).getView(R.id.layout))
        assertTrue(city.isFinishing)
        assertEquals(101, shadowOf(city).resultCode)
        val picked = shadowOf(city).resultIntent.getSerializableExtra("data") as RegionListBean
        assertEquals("440106", picked.id)

        // The result is replayed into main with the same request intent and code 101. The home
        // label then shows the picked district.
        shadowOf(main).receiveResult(request.intent, 101, shadowOf(city).resultIntent)
        assertEquals("天河区", home.viewBinding!!.tvCity.text.toString())

        Shop.tap(main.viewBinding.btnNavMgg)
        TestApp.settle()
        // The ads tab is looked up by its tag once it is shown. It already carries the district
        // picked on the home tab.
        val ads = main.supportFragmentManager.findFragmentByTag("tab1") as AdFragment
        assertEquals("天河区", ads.viewBinding.tvCity.text.toString())
        Shop.tap(ads.viewBinding.tvCity)
        val again = shadowOf(main).nextStartedActivityForResult.intent
        val picker = Shop.open(SelectCityActivity::class.java, again)
        TestApp.waitFor { picker.adapter.itemCount > 0 }
        // With no search, row 1 is 江岸区, as the list check above shows. So the ads label switches
        // to it.
        Shop.tap(Shop.row(picker.viewBinding.rcList, 1).getView(R.id.layout))
        shadowOf(main).receiveResult(again, 101, shadowOf(picker).resultIntent)
        assertEquals("江岸区", ads.viewBinding.tvCity.text.toString())
        TestApp.settle()
    }
}
