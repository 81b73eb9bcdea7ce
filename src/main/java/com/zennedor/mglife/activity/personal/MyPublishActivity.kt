/*
 * Shows a screen of three tabbed pages, each a MyPublishFragment created with "personal" and its
 * tab title and held in a ViewPager. initView styles the title bar, initData builds the pager from
 * the titles list, and addListener wires the back button and a right-side button that opens a chat
 * through IMUtils. The tab strip is a MagicIndicator CommonNavigator. Its adapter builds one title
 * view per title and one fixed-width line indicator. ViewPagerHelper keeps the strip following the
 * pager, and title clicks move the pager, so both stay on the same index.
 */
package com.zennedor.mglife.activity.personal

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.adapter.MyFragmentPagerAdapter
import com.zennedor.mglife.databinding.ActivityMyPublishBinding
import com.zennedor.mglife.fragment.personal.MyPublishFragment
import com.zennedor.mglife.utils.IMUtils
import com.zennedor.mglife.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 *  我的发布
 */
class MyPublishActivity : BasicActivity<ActivityMyPublishBinding?>() {
    //当前选中页
    private var selectIndex = 0;
    /**
     * Tab titles in page order. Each one is also passed to its fragment, so changing the list
     * changes both the tabs and what each page is given.
     */
    private val types = arrayListOf("待发布广告", "已发布广告", "已过期广告")

    override fun initView() {
        setImmerseLayout(getViewBinding()?.titleBar?.layoutRoot, true)
        getViewBinding()?.titleBar?.textView?.compoundDrawablePadding =
            SizeUtils.dp2px(2f)
        // Places the customer-service icon above the title bar text, 2dp from it, with the text
        // shrunk to 10sp to fit under it.
        getViewBinding()?.titleBar?.textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, ContextCompat.getDrawable(this, R.drawable.icon_kf_1), null, null
        )
        getViewBinding()?.titleBar?.textView?.textSize = 10f
    }

    override fun initData() {

        initPager(types)

    }

    override fun addListener() {
        getViewBinding()?.titleBar?.setLeftLayoutClickListener(View.OnClickListener { finish() })
        // Uses `!!` where the other lines use `?.`, so it throws if the binding is null instead of
        // skipping.
        getViewBinding()!!.titleBar.setRightLayoutClickListener2(object : IClickListener {
            override fun onClickView(view: View?) {
                //客服
                IMUtils.gotoP2pActivity(this@MyPublishActivity)
            }
        })
    }

    /**
     * 初始化viewpager
     *
     * @param strings 各页标题
     */
    private fun initPager(strings: ArrayList<String>) {
        val fragments = ArrayList<MyPublishFragment>()
        // Fragments are added in title order, so pager page i and tab i always refer to the same
        // title.
        for (string in strings) {
            val fragment: MyPublishFragment = MyPublishFragment.newInstance("personal", string)
            fragments.add(fragment)
        }
        val myFragmentPagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        getViewBinding()?.vPager?.adapter = myFragmentPagerAdapter
        val commonNavigator = CommonNavigator(this)
        // The navigator asks this adapter for getCount() titles and calls getTitleView with
        // indexes 0 to count-1, so strings[index] stays in range.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            //此方法用于返回每条title的view
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: ScaleTransitionPagerTitleView =
                    ScaleTransitionPagerTitleView(context)
                //标题颜色
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"))
                simplePagerTitleView.selectedColor = Color.parseColor("#FFFC244C")
                //文字大小
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.text = strings[index]
                // A tap only sets the pager's current item. The indicator then moves through the
                // ViewPagerHelper binding, not here.
                simplePagerTitleView.setOnClickListener { v: View? ->
                    getViewBinding()?.vPager?.currentItem =
                        index
                }
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return strings.size
            }

            //此方法用于返回指示器 （就是指示每个title的指示线之类的）
            override fun getIndicator(context: Context): IPagerIndicator? {
                // Line sizes are given in dp and converted to px for the current screen: 3dp high,
                // 2dp corner radius and 78dp wide.
                val linePagerIndicator = LinePagerIndicator(context)
                //线条高度
                linePagerIndicator.lineHeight = DisplayUtil.dip2px(
                    this@MyPublishActivity,
                    3f
                ).toFloat()
                //缺省样式-圆角矩形
                linePagerIndicator.roundRadius = DisplayUtil.dip2px(
                    this@MyPublishActivity,
                    2f
                ).toFloat()
                linePagerIndicator.setColors(
                    Color.parseColor("#FFFC2A53"),
                    Color.parseColor("#FFFC2A53")
                )
                //缺省样式-长矩形
                linePagerIndicator.lineWidth = DisplayUtil.dip2px(
                    this@MyPublishActivity,
                    78f
                ).toFloat()
                // MODE_EXACTLY makes the indicator use the 78dp lineWidth instead of stretching to
                // each title's width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                LogUtils.e("======")
                return linePagerIndicator
            }
        }
        // Adjust mode splits the strip width evenly among the three titles instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        getViewBinding()?.magicIndicator?.setNavigator(commonNavigator)
        // Must come after setNavigator so that pager scroll and selection events reach the
        // navigator that is now attached.
        ViewPagerHelper.bind(getViewBinding()?.magicIndicator, getViewBinding()?.vPager)

        //联动设置
        getViewBinding()?.vPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                selectIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Runs after the listener is added. With selectIndex still 0 it selects the first tab.
        getViewBinding()?.vPager?.currentItem = selectIndex
    }
}
