/*
 * Lets the user pick a district and returns it to the calling screen as a serializable
 * RegionListBean under the key "data" with result code 101. At start it takes any region passed in
 * under "data" and then loads the area list from the server, filtered by the search box text. The
 * server's cities and their children are flattened into one list, where each city row is followed
 * by its districts. Tapping a district row returns that row. Locating after a permission check
 * writes the location's code and district into curRegion and returns it through the confirm
 * button. curRegion is shared by the incoming extra, the location result and the confirm button.
 */
package com.zennedor.mglife.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.KeyboardUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.AreaBean
import com.zennedor.mglife.bean.RegionListBean
import com.zennedor.mglife.databinding.ActivitySelectCityBinding
import com.zennedor.mglife.databinding.ItemLayoutCityBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.LoactionPermissonUtils
import com.zennedor.mglife.utils.LocationMapUtils

class SelectCityActivity : BasicActivity<ActivitySelectCityBinding>() {

    /**
     * Region returned by the confirm button; after initData it is non-null, because an empty
     * RegionListBean is created when no extra was given.
     */
    var curRegion: RegionListBean? = null
    /**
     * Flattened rows for the adapter: a city with districts B and C gives [city (parent), B, C];
     * cleared and refilled on each successful search.
     */
    val datas = ArrayList<RegionListBean>()

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar, true)
    }

    lateinit var adapter: ListAdapter
    override fun initData() {
        adapter = ListAdapter()
        viewBinding.rcList.adapter = adapter
        // If a "data" extra is present, it is cast to RegionListBean and its name is shown as the
        // current location.
        if (intent != null && intent.extras != null) {
            val bean = intent.extras?.getSerializable("data")
            if (bean != null) {
                curRegion = bean as RegionListBean
                viewBinding.tvLoaction.text = curRegion?.name
            }
        }
        // Gives the confirm button and the location callback an object to write to; without it the
        // curRegion?.id and name assignments in getLocation would do nothing.
        if (curRegion == null) {
            curRegion = RegionListBean()
        }
        // The first load runs before the user types, with whatever text the input already holds.
        findSelectList()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(View.OnClickListener {
            finish()
        })
        viewBinding.btnLoaction.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View) {
                getLocation()
            }
        })
        viewBinding.btnCity.setOnClickListener {
            // Result code 101 and key "data" form the reply to the caller; a district row tap uses
            // the same pair.
            if (curRegion != null) {
                val bundleMap = Bundle()
                bundleMap.putSerializable("data", curRegion)
                val intent = Intent()
                intent.putExtras(bundleMap)
                setResult(101, intent)
                finish()
            }
        }
        // Only the keyboard's search action reloads the list and consumes the event; other actions
        // return false, so default handling continues.
        viewBinding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this@SelectCityActivity)
                findSelectList()
                return@setOnEditorActionListener true
            }
            false
        }
        viewBinding.btnSearch.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View) {
                findSelectList()
            }
        })
    }

    /**
     * Sends the search text as searchName; a null result leaves the current list unchanged, and a
     * failure shows the error message as a toast.
     */
    private fun findSelectList() {
        var input = viewBinding.etInput.text.toString()
        var map = HashMap<String, Any>()
        map["searchName"] = input
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().findCityAreaSelectList(map),
            object : MyObserver<List<AreaBean>?>(this@SelectCityActivity) {
                override fun onSuccess(data: List<AreaBean>?) {
                    if (data != null) {
                        datas.clear()
                        data.forEach { city ->
                            var bean = RegionListBean()
                            bean.name = city.name
                            bean.id = city.id
                            // District rows don't set isParent; the adapter shows a row as a
                            // district whenever isParent is not true.
                            bean.isParent = true
                            datas.add(bean)
                            city.children?.forEach { region ->
                                var bean = RegionListBean()
                                bean.name = region.name
                                bean.id = region.id
                                datas.add(bean)
                            }
                        }
                        adapter.setData(datas)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    fun getLocation() {
        LoactionPermissonUtils.checkPermission(object : OnCallback<Int> {
            override fun callback(t: Int) {
                // A result of -1 stops here, so no loading indicator appears and locating does not
                // start.
                if (-1 == t) {
                    return
                }
                startLoading()
                LocationMapUtils.getInstance(this@SelectCityActivity)
                    .startLocation(object : AMapLocationListener {
                        override fun onLocationChanged(location: AMapLocation?) {
                            // The loading indicator is hidden on the first callback, whether or
                            // not the fix succeeded.
                            stopLoading()
                            // A location with an error code (no signal, no network) changes nothing.
                            if (location != null && location.errorCode == 0) {
                                viewBinding.tvLoaction.text = location.district
                                // The location's adCode becomes the region id, so the returned
                                // bean carries the location service's area code rather than an id
                                // from the server list.
                                curRegion?.id = location.adCode
                                curRegion?.name = location.district
                                // Reuses the confirm button's path, so a successful fix returns
                                // the located region at once and closes the screen.
                                viewBinding.btnCity.performClick()
                            }
                        }
                    })
            }
        })
    }


    /**
     * Binds each RegionListBean to one item layout that holds both a city view and a district
     * view; only one of them is shown per row.
     */
    inner class ListAdapter : CommonRecyclerAdapter<RegionListBean, ItemLayoutCityBinding>(
        this@SelectCityActivity,
        R.layout.item_layout_city
    ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemLayoutCityBinding?,
            bean: RegionListBean?
        ) {
            if (bean != null) {
                // Both views get the name, and the visibility below decides which one appears.
                viewBinding?.tvCity?.text = bean.name
                viewBinding?.tvRegion?.text = bean.name
                if (viewBinding?.tvCity != null) {
                    if (bean.isParent == true) {
                        viewBinding?.tvRegion?.visibility = View.GONE
                        viewBinding?.tvCity?.visibility = View.VISIBLE
                    } else {
                        viewBinding?.tvRegion?.visibility = View.VISIBLE
                        viewBinding?.tvCity?.visibility = View.GONE
                    }
                }
                viewBinding?.layout?.setOnClickListener {
                    // City rows have no tap action; only district rows return a result.
                    if (bean.isParent == true) {
                        //点击市
                    } else {
                        //点击区县
                        val bundleMap = Bundle()
                        bundleMap.putSerializable("data", bean)
                        val intent = Intent()
                        intent.putExtras(bundleMap)
                        this@SelectCityActivity.setResult(101, intent)
                        finish()
                    }
                }
            }
        }
    }
}
