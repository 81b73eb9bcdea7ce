/*
 * Shows a paged list of ads filtered by a rank tab row, a category tab row and a chosen region.
 * initData creates the popups and adapter and reads the region from HomeFragment.regionBean. It
 * then loads the rank tabs, the category tabs and the first page. rankType, classifyId, curPostion
 * and objId are shared state read by getAdList. Tab clicks, the category popup, the city result
 * and pull-to-refresh change that state and then reload from offset 0. The popup's select listener
 * is attached in addListener only if initData has already created popupAdvTypes.
 */
package com.zennedor.mglife.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.MyApplication
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.advert.SearchAdvHistoryActivity
import com.zennedor.mglife.activity.home.SelectCityActivity
import com.zennedor.mglife.adapter.AdvListAdapter
import com.zennedor.mglife.bean.AdInfoBean
import com.zennedor.mglife.bean.ConstantBean
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.bean.PutInformation
import com.zennedor.mglife.bean.RegionListBean
import com.zennedor.mglife.databinding.FragmentAdvertBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.pop.PopupAdvTypes
import com.zennedor.mglife.pop.PopupRelease
import com.zennedor.mglife.utils.AppUtils
import com.zennedor.mglife.view.ScaleTransitionPagerTitleView
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import java.util.ArrayList
import java.util.HashMap

class AdFragment : BasicFragment<FragmentAdvertBinding>() {
    lateinit var adapter: AdvListAdapter
    /**
     * Index of the selected category in magicIndicator2 and in popupAdvTypes; it is reset to 0
     * whenever a rank tab is clicked.
     */
    var curPostion = 0

    private var popupAdvTypes: PopupAdvTypes?=null

    lateinit var popupRelease: PopupRelease

    /**
     * String form of the clicked rank tab's index, sent as rankType. When it is "0", objId is left
     * out of the query and a city change does not reload the list.
     */
    var rankType = "0"
    /**
     * Category filter sent with every list request; the empty default matches the id of the "全部"
     * entry that findConstantList puts at index 0.
     */
    var classifyId = ""

    /**
     * Region id, taken from HomeFragment.regionBean or from the SelectCityActivity result; it is
     * sent only when rankType is not "0".
     */
    private var objId = ""
    /**
     * Copy of the category row's list, including the leading "全部" entry, so popup positions and
     * magicIndicator2 indices refer to the same items.
     */
    private val listTypes: MutableList<ConstantBean.ListBean> = ArrayList()

    override fun initView() {
        setImmerseLayout(viewBinding.layoutTop, false)
        // The content moves together with the material header while pulling down.
        val header = MaterialHeader(activity)
        viewBinding.include.refreshLayout.setPrimaryColorsId(R.color.theme, R.color.white)
        viewBinding.include.refreshLayout.setEnableHeaderTranslationContent(true)
        viewBinding.include.refreshLayout.setRefreshHeader(header)
        setImmerseLayout(viewBinding.layoutTop, false)
    }

    override fun initData() {
        popupRelease = PopupRelease(requireActivity())
        popupAdvTypes = PopupAdvTypes(requireActivity())

        adapter = AdvListAdapter(requireActivity())
        viewBinding.include.list.adapter = adapter

        // With no located region, both objId and the city label stay empty; onHiddenChanged fills
        // them in later if a region turns up.
        objId = HomeFragment.regionBean?.id ?: ""  //定位地区id
        viewBinding.tvCity.text = HomeFragment.regionBean?.name ?: ""  //定位地区名称

        showGuideView()
        findLevelList()
        findConstantList()
       // true makes the first request use offset 0 and replace the adapter data.
       getAdList(true)
    }

    override fun addListener() {
        viewBinding.include.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Both tab rows are requested again only when the rank row has no
                    // CommonNavigator or no tabs, for example after findLevelList failed.
                    // Otherwise the current tabs and filters stay as they are, and only the list
                    // reloads from the start.
                    val navigator = viewBinding.magicIndicator.navigator as? CommonNavigator
                    if (navigator == null || navigator.getAdapter().getCount() <= 0) {
                        findLevelList()
                        findConstantList()
                    }
                    getAdList(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    getAdList(false)
                }
            })
        viewBinding.tvCity.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View) {
                // Sends the current region to the city picker; the choice comes back through
                // onActivityResult with request code 101.
                val bean = RegionListBean()
                bean.id = objId
                bean.name = viewBinding.tvCity.text.toString()
                val bundle = Bundle()
                bundle.putSerializable("data", bean)
                mystartActivityForResult(SelectCityActivity::class.java, bundle, 101)
            }
        })

        viewBinding.btnSearch.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View) {
                val bundle = Bundle()
                // The search screen receives the current region and rank, so it can search with
                // the same context.
                bundle.putString("objId", objId)
                bundle.putString("rankType", rankType)
                mystartActivity(SearchAdvHistoryActivity::class.java, bundle)
            }
        })

        viewBinding.btnAdd.setOnClickListener { v->
            if (!AppUtils.isLoginToLogin(requireActivity())) {
                return@setOnClickListener
            }
            // Only authState "2" may add ads; missing user data also fails this check, because
            // null never equals "2".
            if ("2" != MyApplication.getUserData()?.authState) {
                IToastUtils.showToast("请先实名认证通过后再添加广告")
                return@setOnClickListener
            }
            // Each click on the add button toggles the release popup.
            if (popupRelease.isShowing()) {
                popupRelease.dismiss()
            } else {
                popupRelease.showPopupWindow(v)
            }
        }
       viewBinding.btnMoreType.setOnClickListener {
           // curPostion is passed so the popup can open on the current category.
           popupAdvTypes?.show(listTypes, curPostion)
       }

        popupAdvTypes?.setOnSelectListener(object : PopupAdvTypes.OnSelectListener {
            override fun onSelect(
                position: Int,
                id: String
            ) {
                // Moves the highlight in magicIndicator2 to the same index, which depends on
                // listTypes having the same order as that row.
                curPostion = position
                classifyId = id

                viewBinding.magicIndicator2.navigator.onPageSelected(curPostion)
                getAdList(true)
            }
        })
    }

    /**
     * Builds the rank tab row from levelList, and each tab's index becomes rankType. For example,
     * tapping the third tab sets rankType to "2" and clears the category back to "全部" at index 0.
     * It then reloads the first page.
     */
    private fun initCommonNavigator(list: List<PutInformation.ListBean>) {
        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.setNormalColor("#FF323334".toColorInt())
                simplePagerTitleView.setSelectedColor(Color.WHITE)
                simplePagerTitleView.setText(list[index].name)
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.setPadding(10, 0, 10, 0)
                simplePagerTitleView.setOnClickListener {
                    commonNavigator.onPageSelected(index)
                    // The safe call covers the case where the category row has not been built yet.
                    viewBinding.magicIndicator2.navigator?.onPageSelected(0)
                    rankType = index.toString()
                    curPostion = 0
                    classifyId = ""
                    getAdList(true)
                }
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return if (list.isEmpty()) 0 else list.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws a fixed pill 70dp wide and 22dp high in the theme color
                // behind the title. The selected title is white on that pill.
                indicator.lineHeight = DisplayUtil.dip2px(requireActivity(), 22f).toFloat()
                indicator.roundRadius = DisplayUtil.dip2px(requireActivity(), 5f).toFloat()
                indicator.setColors(ContextCompat.getColor(requireActivity(), R.color.theme))
                indicator.lineWidth = DisplayUtil.dip2px(requireActivity(), 70f).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = DisplayUtil.dip2px(requireActivity(), 2.5f).toFloat()
                return indicator
            }
        })
        // Adjust mode spreads the rank tabs across the full width instead of scrolling.
        commonNavigator.setAdjustMode(true)
        viewBinding.magicIndicator.setNavigator(commonNavigator)
    }

    /**
     * Builds the scrollable category row and mirrors its items into listTypes for the popup. A
     * click stores the index and that item's id, or "" when the id is null, and reloads the first
     * page.
     */
    fun initCommonNavigator2(list: MutableList<ConstantBean.ListBean>) {
        listTypes.clear()
        listTypes.addAll(list)

        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.setNormalColor("#FF323334".toColorInt())
                simplePagerTitleView.setSelectedColor("#FFFC244F".toColorInt())
                simplePagerTitleView.setText(list[index].name)
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.setOnClickListener {
                    curPostion = index
                    commonNavigator.onPageSelected(index)

                    // Clicking the "全部" entry at index 0 gives an empty classifyId, which clears
                    // the category filter.
                    classifyId = list[index].id ?: ""
                    getAdList(true)
                }
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return if (list.isEmpty()) 0 else list.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_WRAP_CONTENT makes the underline as wide as the selected title.
                indicator.roundRadius = DisplayUtil.dip2px(requireActivity(), 2f).toFloat()
                indicator.setColors(ContextCompat.getColor(requireActivity(), R.color.theme))
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        })
        // Adjust mode is off, so a long category list scrolls sideways instead of being squeezed.
        commonNavigator.setAdjustMode(false)
        viewBinding.magicIndicator2.navigator = commonNavigator
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment becomes visible again. It refreshes the status-bar layout
        // and, if the city label is still empty, takes the region from HomeFragment.regionBean;
        // the list is not reloaded here.
        if (!hidden) {
            setImmerseLayout(viewBinding.layoutTop, false)

            if (TextUtils.isEmpty(viewBinding.tvCity.text.toString())) {
                if (null != HomeFragment.regionBean) {
                    objId = HomeFragment.regionBean?.id ?: ""
                    viewBinding.tvCity.text = HomeFragment.regionBean?.name
                }
            }
        }
    }

    /**
     * Points at the add button with layout_guide placed below it. The guide fades in and out over
     * 600 ms each, and fillAfter keeps the final alpha after each animation ends.
     */
    fun showGuideView() {  // 页面引导提示
        val enterAnimation = AlphaAnimation(0f, 1f)
        enterAnimation.duration = 600
        enterAnimation.fillAfter = true

        val exitAnimation = AlphaAnimation(1f, 0f)
        exitAnimation.duration = 600
        exitAnimation.fillAfter = true
        NewbieGuide.with(this)
            .setLabel("guide1")
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(viewBinding.btnAdd, RelativeGuide(R.layout.layout_guide, Gravity.BOTTOM, 0))
                    .setEnterAnimation(enterAnimation)
                    .setExitAnimation(exitAnimation)
            ).alwaysShow(false)
            .show()
    }

    /*  获取广告等级列表  */
    private fun findLevelList() {
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().findLevelTime(),
            object : MyObserver<PutInformation?>() {
                override fun onSuccess(data: PutInformation?) {
                    data?.let {
                        // When data or levelList is null, the rank row stays unbuilt, so the next
                        // pull-to-refresh requests it again.
                        it.levelList?.let {
                            initCommonNavigator(it)
                        }
                    }

                }

                override fun onFailure(
                    e: Throwable?,
                    errorMsg: String?
                ) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /*  获取广告类型列表 */
    private fun findConstantList() {
        val map = HashMap<String, String>()
        map["types"] = "1"
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().findConstantList(map),
            object : MyObserver<MutableList<ConstantBean>?>(requireActivity()) {
                override fun onSuccess(data: MutableList<ConstantBean>?) {
                    // An empty response returns from onSuccess and leaves the category row as it
                    // was.
                    data?.let {  if(it.isEmpty()) return
                        // Only the first ConstantBean's selectList becomes tabs.
                        val bean: ConstantBean? = it[0]
                        bean?.selectList?.let {

                            val list = ArrayList<ConstantBean.ListBean>()
                            // A leading "全部" entry with id "" is added, which shifts every
                            // category by one. With a selectList of three, the row has four tabs,
                            // and index 2 stands for selectList[1].
                            val bean01 = ConstantBean.ListBean()
                            bean01.id = ""
                            bean01.name = "全部"
                            list.add(bean01)

                            list.addAll(it)

                            initCommonNavigator2(list)
                        }
                    }

                }

                override fun onFailure(
                    e: Throwable?,
                    errorMsg: String?
                ) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }


    fun getAdList(isRefresh: Boolean) {
        // Load-more continues from the number of items already shown. For example, 20 loaded items
        // give offset 20, with PageBean.PAGE_SIZE as the limit.
        val offset: Int = if (isRefresh) 0 else adapter.getData().size
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = offset.toString()
        map["rankType"] = rankType
        map["classifyId"] = classifyId
        // objId is sent only when rankType is not "0".
        if ("0" != rankType) {
            map["objId"] = objId //地区id，rankType为0时不传
        }
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().getAdList(map),
            object : MyObserver<PageBean<AdInfoBean>?>() {
                override fun onSuccess(data: PageBean<AdInfoBean>?) {
                    // The success state is shown first, then replaced by the empty state if the
                    // adapter has no items after this page is applied.
                    viewBinding.include.multiStateContainer.show(SuccessState::class.java, true) {
                    }
                    closeRefresh(viewBinding.include.refreshLayout)

                    // A null page or list leaves the adapter, the state and the no-more-data flag
                    // unchanged; only the refresh indicator is closed.
                    data?.let { page ->
                        page.list?.let{
                        if (isRefresh) {
                            adapter.setData(it)
                        } else {
                            adapter.addData(it)
                        }
                        if (adapter.getData().isEmpty()) {
                            viewBinding.include.multiStateContainer.show(EmptyState::class.java, true) {}
                        }
                        // The last page turns off further load-more until a refresh resets the
                        // flag.
                        viewBinding.include.refreshLayout.setNoMoreData(page.isLastPage)
                    }}

                }

                override fun onFailure(
                    e: Throwable?,
                    errorMsg: String?
                ) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.include.refreshLayout)

                    val errorState = ErrorState()
                    // Retry always reloads from offset 0, even when the failed request was a
                    // load-more.
                    errorState.retry {
                        getAdList(true)
                    }
                    viewBinding.include.multiStateContainer.show(errorState)
                }
            })
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when both the request code and the result code are 101. Missing extras or a
        // missing bean are ignored. The list reloads only for a non-zero rankType, because objId
        // is sent only then.
        if (101 == requestCode && 101 == resultCode) {
            data?.extras?.let {
                val bean = it.getSerializable("data") as RegionListBean? ?: return
                objId = bean.id ?: ""
                viewBinding.tvCity.text = bean.name ?: ""
                if ("0" != rankType) {
                    getAdList(true)
                }
            }

        }
    }

}
