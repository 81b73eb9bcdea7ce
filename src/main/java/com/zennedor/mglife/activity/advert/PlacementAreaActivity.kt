/*
 * Runs a three-step area picker. It reads a "level" extra, fetches the area list from the server,
 * and only then builds three AreaFragment pages (steps "1", "2" and "3") that share that list
 * inside a ViewPager2. The pager's own swiping is turned off, so pages change only through
 * choiceLevel and the title bar back button, and both rely on currentIndex, which the page
 * callback keeps up to date. When the activity is destroyed it clears the province and city
 * selections held on AreaFragment.
 */
package com.zennedor.mglife.activity.advert

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.AreaBean
import com.zennedor.mglife.bean.EventBean
import com.zennedor.mglife.databinding.ActivityAdvPlacementareaBinding
import com.zennedor.mglife.fragment.area.AreaFragment
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import org.greenrobot.eventbus.EventBus

/**
 * @Description 投放区域
 */
class PlacementAreaActivity : BasicActivity<ActivityAdvPlacementareaBinding>() {

    /**
     * Filled only by a successful findSelectList; the same list instance is handed to all three
     * pages.
     */
    var provinceDatas = arrayListOf<AreaBean>()


    private var pagerAdapter: ViewPager2Adapter? = null
    /**
     * The list order is the page order, and the adapter serves these exact instances instead of
     * creating new ones.
     */
    private val fragments = arrayListOf<Fragment>()

    /**
     * Set only by onPageSelected and read by the back handler, so it always matches the visible
     * page.
     */
    private var currentIndex = 0
    private var level: String = "1"

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        intent?.apply {
            extras?.apply {
                // The default applies when the extra is missing, so level stays "1".
                level = getString("level", "1")
            }
        }
    }

    override fun initData() {

        // The pager has no adapter until this request succeeds, so the screen shows no pages
        // before then.
        findSelectList()
    }

    override fun addListener() {
        // Back steps to the previous level page, or closes the screen on the first page
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            if (currentIndex == 0) {
                finish()
                return@setLeftLayoutClickListener
            }
            // There are only three pages, so the back button moves from page 2 to page 1 and from
            // page 1 to page 0, and no other index can occur.
            if (currentIndex == 1) {
                viewBinding?.viewPager2?.setCurrentItem(0)
            } else if (currentIndex == 2) {
                viewBinding?.viewPager2?.setCurrentItem(1)
            }
        }
    }

    fun initViewPager() {
        //fragment
        fragments.add(AreaFragment.newInstance(provinceDatas, level, "1"))
        fragments.add(AreaFragment.newInstance(provinceDatas, level, "2"))
        fragments.add(AreaFragment.newInstance(provinceDatas, level, "3"))
        //ViewPager2
        pagerAdapter = ViewPager2Adapter(this, fragments)
        viewBinding?.viewPager2?.adapter = pagerAdapter
        // A limit of 3 keeps all three pages alive, so a page keeps its state while another step
        // is shown.
        viewBinding?.viewPager2?.offscreenPageLimit = 3
        viewBinding?.viewPager2?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentIndex = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        //ViewPager2设置禁止滑动
        viewBinding?.viewPager2?.isUserInputEnabled = false
    }

    /**
     * Shows page index, records that index on the area's currentLevel, and posts
     * "action_area_choice" with the area so EventBus subscribers can react. A null area skips the
     * currentLevel assignment, but the event is still posted with null.
     */
    fun choiceLevel(index: Int, currentArea: AreaBean?) {
        viewBinding?.viewPager2?.setCurrentItem(index)
        currentArea?.currentLevel = index
        EventBus.getDefault().post(EventBean("action_area_choice", currentArea))
    }


    class ViewPager2Adapter(
        fragmentActivity: FragmentActivity,
        val fragments: List<Fragment>
    ) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
        }
    }

    private fun findSelectList() {
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().findSelectList(),
            object : MyObserver<List<AreaBean>?>(this) {
                override fun onSuccess(data: List<AreaBean>?) {
                    // A null result leaves the pages unbuilt, while an empty list still builds all
                    // three pages.
                    data?.apply {
                        provinceDatas.clear()
                        provinceDatas.addAll(data)
                        initViewPager()
                    }

                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // On failure only a toast with the server message appears, and the pager stays
                    // empty.
                    IToastUtils.showToast(errorMsg)
                }
            })
    }


    /**
     * Lays out area tags three to a row in a FlowLayout, each tag showing the area's name.
     */
    inner class RegionListTagAdapter(datas: ArrayList<AreaBean>) : TagAdapter<AreaBean>(datas) {
        @SuppressLint("InflateParams")
        override fun getView(parent: FlowLayout?, position: Int, bean: AreaBean?): View {
            val tv = layoutInflater.inflate(R.layout.item_layout_area_tag, null) as TextView
            tv.text = bean?.name
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            val space = DisplayUtil.dip2px(this@PlacementAreaActivity, 10f)
            val count = 3
            // Example: a 1080px window at density 3 gives space = 30px, so w = (1080 − 30 × 4) / 3
            // = 320px. Three tags with 30px left margins take up 1050px, which leaves 30px on the
            // right.
            val w =
                (DisplayUtil.getWindowWidth(this@PlacementAreaActivity) - space * (count + 1)) / count
            params.leftMargin = space
            params.bottomMargin = space
            params.width = w
            tv.layoutParams = params
            tv.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View) {

                }
            })
            return tv
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // These are fields on AreaFragment itself rather than on any instance, so they outlive
        // this activity unless they are reset here.
        AreaFragment.provinceArea = null
        AreaFragment.cityArea = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Swallow the back key so the screen can only be left through the title bar
        return keyCode == KeyEvent.KEYCODE_BACK
    }

}
