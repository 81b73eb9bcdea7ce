/*
 * Shows a screen of order lists, with one OrderListFragment page per title in a ViewPager and a
 * MagicIndicator tab strip above it. initData passes the title list to initPager. initPager
 * creates the fragments, sets the pager adapter, builds the tab titles and underline, and binds
 * the strip to the pager so each follows the other. Tab clicks change the pager's page, and a page
 * listener records the shown page in selectIndex. The title bar's left button finishes the
 * activity.
 */
package com.zennedor.mglife.activity.order

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.adapter.MyFragmentPagerAdapter
import com.zennedor.mglife.databinding.ActivityMyOrderBinding
import com.zennedor.mglife.fragment.order.OrderListFragment
import com.zennedor.mglife.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MyOrderActivity : BasicActivity<ActivityMyOrderBinding>() {

    /**
     * Index of the page on show; starts at 0, is updated in onPageSelected and is applied as the
     * starting page at the end of initPager.
     */
    private var selectIndex = 0
    /**
     * Tab titles in display order; each becomes both a tab's text and its fragment's argument, so
     * the order here fixes the page order.
     */
    private var types = arrayListOf("全部","待发货","待收货","已完成","售后")


    override fun initView() {
        setImmerseLayout(getViewBinding()?.titleBar?.layoutRoot, true)
        // Spaces the start-side icon set below 5dp from the title text; the relative variant puts
        // it on the start side for the layout direction.
        getViewBinding()?.titleBar?.getTextView()?.compoundDrawablePadding = SizeUtils.dp2px(5f)
        getViewBinding()?.titleBar?.getTextView()?.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this,R.drawable.icon_gz),null,null,null)

    }

    override fun initData() {

        initPager(types)
    }

    override fun addListener() {
        getViewBinding()?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
    }

    private fun initPager(titles : ArrayList<String>){
        // One fragment per title in the same order, each made with an empty first argument and the
        // title as the second.
        var fragments = ArrayList<OrderListFragment>(titles.map {
            OrderListFragment.newInstance("",it)
        })
        val fragmentPagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        getViewBinding()?.vPager?.adapter = fragmentPagerAdapter

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter(){
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.normalColor = Color.parseColor("#FF333333")
                titleView.selectedColor = Color.parseColor("#FFFC244C")
                titleView.textSize = 16f
                titleView.text = titles[index]
                titleView.setOnClickListener {
                    // Tabs and pages share indexes, so a click on tab n shows page n.
                    getViewBinding()?.vPager?.setCurrentItem(index)
                }
                return titleView
            }

            // Taken from the same list as the fragments, so tabs and pages are always equal in
            // number.
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator =  LinePagerIndicator(context)
                // 设置下划线高度
                indicator.lineHeight = DisplayUtil.dip2px(this@MyOrderActivity, 3F).toFloat()
                // 设置下划线圆角半径
                indicator.roundRadius = DisplayUtil.dip2px(this@MyOrderActivity, 2f).toFloat()
                // 设置下划线颜色
                indicator.setColors(Color.parseColor("#FFFC2A53"),Color.parseColor("#FFFC2A53"))
                indicator.lineWidth =  DisplayUtil.dip2px(this@MyOrderActivity, 27f).toFloat()
                // MODE_EXACTLY keeps the underline at the fixed 27dp lineWidth rather than the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                LogUtils.e("======")

                return indicator
            }
        }
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.isAdjustMode = true

        getViewBinding()?.magicIndicator?.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the strip, so the underline and
        // title scaling follow swipes.
        ViewPagerHelper.bind(getViewBinding()?.magicIndicator, getViewBinding()?.vPager)
        getViewBinding()?.vPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                selectIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Runs after the listeners are attached; on first setup selectIndex is 0, so the first tab
        // is shown.
        getViewBinding()?.vPager?.setCurrentItem(selectIndex)
    }
}
