/*
 * Shows the user's company page: a header with the company logo and name fetched from the server,
 * and a swipeable pager with one publish-list fragment per entry in types, driven by a tab
 * indicator. initView prepares the title bar and creates the release popup. initData then builds
 * the pager and tabs, shows a first-run guide over the add button and requests the company info.
 * The listeners wire the back, chat, edit and add buttons. Coming back from the edit screen with
 * code 101 refreshes the header.
 */
package com.zennedor.mglife.activity.personal.company

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.adapter.MyFragmentPagerAdapter
import com.zennedor.mglife.bean.CompanyBean
import com.zennedor.mglife.databinding.ActivityMyCompanyBinding
import com.zennedor.mglife.fragment.personal.MyPublishFragment
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.pop.PopupRelease
import com.zennedor.mglife.utils.IMUtils
import com.zennedor.mglife.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MyCompanyActivity : BasicActivity<ActivityMyCompanyBinding>() {


    /**
     * Current page index, written only by onPageSelected; initPager applies it as the pager's
     * current item, so a fresh build starts on page 0.
     */
    private var selectIndex = 0
    /**
     * Each title becomes one tab and one fragment, so the list order is the tab order.
     */
    private var types = arrayListOf("待发布广告", "已发布广告", "已过期广告")
    /**
     * Assigned in initView; the add-button listener reads it, so initView must run before any
     * click arrives.
     */
    lateinit var popupRelease: PopupRelease
    override fun initView() {
        setImmerseLayout(getViewBinding()?.titleBar?.layoutRoot,true)

        getViewBinding()?.titleBar?.textView?.compoundDrawablePadding = SizeUtils.dp2px(2f)
        // The argument order is start, top, end, bottom, so the icon sits above the text, 2dp
        // away, with 10sp text.
        getViewBinding()?.titleBar?.textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(this, R.drawable.icon_kf_1),
            null,
            null
        )
        getViewBinding()?.titleBar?.textView?.textSize = 10f
        // Created once and reused, so the add button can test isShowing on the same instance to
        // toggle it.
        popupRelease = PopupRelease(this)
    }

    override fun initData() {
        // The pager is built before the guide and the network request, so the tabs exist even if
        // the request fails.
        initPager(types)
        showGuideView()
        getCompanyInfo()
    }

    override fun addListener() {
        getViewBinding().titleBar
            .setLeftLayoutClickListener {
                finish()
            }
        getViewBinding().titleBar.setRightLayoutClickListener2(object : IClickListener {
            override fun onClickView(v: View) {
                // The title bar's right-side layout opens a one-to-one chat through IMUtils.
                IMUtils.gotoP2pActivity(this@MyCompanyActivity)
            }

        })
        getViewBinding()?.btnEdit?.setOnClickListener(object : IClickListener {
            override fun onClickView(v: View) {
                // Request code 101 is matched in onActivityResult.
                mystartActivityForResult(CompanyEditActivity::class.java, 101)
            }
        })

        getViewBinding()?.btnAdd?.setOnClickListener {
            // A second tap while the popup is open closes it instead of reopening it.
            if (popupRelease.isShowing) {
                popupRelease.dismiss()
            } else {
                popupRelease.setData("2")
                popupRelease.showPopupWindow(it)
            }
        }
    }

    private fun initPager(titles: ArrayList<String>) {
        val fragments = arrayListOf<MyPublishFragment>()
        titles.forEach {
            // Each fragment receives "company" and its own tab title.
            fragments.add(MyPublishFragment.newInstance("company", it))
        }
        getViewBinding()?.vPager?.adapter =
            MyFragmentPagerAdapter(supportFragmentManager, fragments)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            // Called once per index below getCount; the returned view scales and switches between
            // the normal and selected colours as pages change.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.normalColor = Color.parseColor("#FF333333")
                titleView.selectedColor = Color.parseColor("#FFFC244C")
                titleView.textSize = 14f
                titleView.text = titles[index]
                titleView.setOnClickListener {
                    // Tapping a tab moves the pager; swipes reach the indicator through
                    // ViewPagerHelper.bind below.
                    getViewBinding()?.vPager?.setCurrentItem(index)
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = DisplayUtil.dip2px(this@MyCompanyActivity, 3f).toFloat()
                indicator.roundRadius = DisplayUtil.dip2px(this@MyCompanyActivity, 2f).toFloat()
                indicator.setColors(Color.parseColor("#FFFC2A53"), Color.parseColor("#FFFC2A53"))
                indicator.lineWidth = DisplayUtil.dip2px(this@MyCompanyActivity, 78f).toFloat()
                // MODE_EXACTLY makes the line exactly the 78dp lineWidth, whatever the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                LogUtils.e("======")
                return indicator
            }
        }
        // Adjust mode splits the navigator width evenly across the tabs instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true

        getViewBinding()?.magicIndicator?.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // swipes.
        ViewPagerHelper.bind(getViewBinding()?.magicIndicator, getViewBinding()?.vPager)

        getViewBinding()?.vPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectIndex = position
            }

        })
        // With selectIndex at 0 on first build, this opens the first tab.
        getViewBinding()?.vPager?.currentItem = selectIndex
    }

    fun showGuideView() {
        val enterAnimation = AlphaAnimation(0f, 1f)
        enterAnimation.duration = 600
        enterAnimation.fillAfter = true

        val exitAnimation = AlphaAnimation(1f, 0f)
        exitAnimation.duration = 600
        exitAnimation.fillAfter = true
        // NewbieGuide keys the guide by the "guide2" label, and alwaysShow(false) keeps it from
        // reappearing once it has been shown. The page highlights btnAdd, places layout_guide
        // below it, and fades in and out over 600ms.
        NewbieGuide.with(this).setLabel("guide2").addGuidePage(
            GuidePage.newInstance().addHighLight(
                getViewBinding().btnAdd, RelativeGuide(R.layout.layout_guide, Gravity.BOTTOM, 0)
            ).setEnterAnimation(enterAnimation).setExitAnimation(exitAnimation)
        ).alwaysShow(false).show()
    }

    private fun getCompanyInfo() {
        // Both callbacks call stopLoading, so the loading indicator is cleared on success and on
        // failure.
        startLoading()
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getCompanyInfo(),
            object : MyObserver<CompanyBean?>() {
                override fun onSuccess(data: CompanyBean?) {
                    stopLoading()
                    // A null body still stops loading but leaves the header's logo and name as
                    // they were.
                    if (data != null) {
                        ImageLoadUtils.showImageViewNomer(
                            this@MyCompanyActivity,
                            data.logo,
                            getViewBinding()?.rivHead
                        )
                        getViewBinding()?.tvContent?.setText(data.name)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String) {
                    // Shows the error message supplied by the observer, then clears the loading
                    // state.
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }

            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload company info after returning from the edit screen
        if (101 == requestCode && 101 == resultCode) {
            getCompanyInfo()
        }
    }

}
