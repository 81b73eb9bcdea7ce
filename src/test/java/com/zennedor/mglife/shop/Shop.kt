package com.zennedor.mglife.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.Banner
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.mglife.TestApp
import com.zennedor.mglife.activity.MainActivity
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.fragment.HomeFragment
import com.zennedor.mglife.pop.PopupSpecs
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the shop tests share: the home tab as the launcher opens it, list rows, following a tap. */
object Shop {
    /** The main screen with its home tab loaded from the server. */
    fun home(): Pair<MainActivity, HomeFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
        TestApp.waitFor { home.viewBinding!!.rcList.adapter!!.itemCount > 0 && home.viewBinding!!.rcListMs.adapter!!.itemCount > 0 }
        return main to home
    }

    private fun lay(v: View, height: Int) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, height)
    }

    /** Lays the list out on a tall screen and gives the row at pos. */
    fun row(list: RecyclerView, pos: Int): CommonRecyclerHolder {
        lay(list, 4000)
        return list.findViewHolderForAdapterPosition(pos) as CommonRecyclerHolder
    }

    fun text(row: CommonRecyclerHolder, id: Int) = (row.getView(id) as TextView).text.toString()

    /** Shows the banner's page at position (the first real one is 1) and gives it. */
    fun page(banner: Banner<*, *>, position: Int): CommonRecyclerHolder {
        banner.setCurrentItem(position, false)
        lay(banner.viewPager2, 540)
        return (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as CommonRecyclerHolder
    }

    /** The screen's specs popup. */
    fun popup(screen: Activity) = screen.javaClass.getDeclaredField("popupSpecs").apply { isAccessible = true }.get(screen) as PopupSpecs

    /** A user's tap: apart from the one before, as the app's guard against double taps wants. */
    fun tap(v: View) = check(TestApp.tap(v)) { "nothing listens" }

    /** Drags the list by dy and lets go, as a user does: up past its last row loads more, down from its top refreshes. */
    private fun drag(layout: SmartRefreshLayout, dy: Int) {
        TestApp.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); layout.state == RefreshState.None }
        val list = layout.getChildAt(0)
        layout.onStartNestedScroll(list, list, View.SCROLL_AXIS_VERTICAL)
        layout.onNestedScrollAccepted(list, list, View.SCROLL_AXIS_VERTICAL)
        layout.onNestedScroll(list, 0, 0, 0, dy)
        layout.onStopNestedScroll(list)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun loadMore(layout: SmartRefreshLayout) = drag(layout, 300)

    fun refresh(layout: SmartRefreshLayout) = drag(layout, -1000)

    /** Whether the list says all rows are loaded. */
    fun noMore(layout: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(layout)

    /** Runs the block with the app's lists paged by size rows, then restores the page size. */
    fun withPageSize(size: Int, block: () -> Unit) {
        val was = PageBean.PAGE_SIZE
        PageBean.PAGE_SIZE = size
        try {
            block()
        } finally {
            PageBean.PAGE_SIZE = was
        }
    }

    /** The screen the activity started last, or fails. */
    fun next(from: Activity, cls: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == cls.name) { "started ${intent?.component}" }
        return intent
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()
}
