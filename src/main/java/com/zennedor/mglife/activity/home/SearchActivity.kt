/*
 * Shows product search results in a two-column grid, starting from the keyword passed in the "key"
 * extra and fetching pages from the search API. Pull-to-refresh, the keyboard search action and
 * the first load all restart from offset 0; load-more asks for the next page, starting after the
 * items the adapter already holds. Each request reads the keyword back from the search box into
 * one shared parameter map. The success callback then replaces or appends rows, switches between
 * the success and empty views, and turns off load-more once every result is shown.
 */
package com.zennedor.mglife.activity.home

import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.adapter.GoodsListAdapter
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.databinding.ActivitySearchBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.SaveDataUtils
import com.zennedor.mglife.utils.SoftInputUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState

/**
 * 描述： 搜索结果
 */
class SearchActivity : BasicActivity<ActivitySearchBinding>() {
    /**
     * Set in initData before the first request, because getSearchCommodityList reads its data for
     * the offset.
     */
    private lateinit var goodsListAdapter:GoodsListAdapter

    private val datas:ArrayList<CommodityBean> = ArrayList()

    /**
     * One map reused by every request; each call overwrites its name, offset and limit keys rather
     * than building a new map.
     */
    private val paramMap = HashMap<String,String>()

    /**
     *  初始化View
     */
    override fun initView() {
        setImmerseLayout(viewBinding.layoutTitle,true)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        viewBinding?.rcList?.layoutManager = GridLayoutManager(this,2)
        goodsListAdapter = GoodsListAdapter(this)
        viewBinding?.rcList?.adapter = goodsListAdapter

        intent?.extras?.let {
            // The keyword is only placed in the search box here; getSearchCommodityList reads it
            // from there for every request.
            viewBinding.etSearch.setText(it.getString("key", ""))
        }

        viewBinding?.refreshLayout?.setOnRefreshListener {
            getSearchCommodityList(false)
        }
        viewBinding?.refreshLayout?.setOnLoadMoreListener {
            getSearchCommodityList(true)
        }
        getSearchCommodityList(false)
    }

    /**
     * 设置点击事件
     */
    override fun addListener() {
        viewBinding.btnBack.setOnClickListener {
            finish()
        }
        // Returns true only when a non-empty keyword starts a search; any other action, or an
        // empty keyword, returns false.
        viewBinding.etSearch.setOnEditorActionListener{ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = viewBinding.etSearch.text.toString()
                if (TextUtils.isEmpty(keyword)){
                    IToastUtils.showToast("请输入关键词")
                    return@setOnEditorActionListener false
                }
                // 隐藏软键盘
                SoftInputUtils.hideSoftInput(this@SearchActivity,viewBinding.etSearch)

                // 保存搜索历史
                SaveDataUtils.getInstance().saveSearchHistory(viewBinding.etSearch.text.toString())

                paramMap["name"] = keyword

                getSearchCommodityList(false)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * 获取搜索的商品列表
     */
    private fun getSearchCommodityList(isLoad:Boolean){
        var offset = 0
        if (isLoad){
            // The offset is the number of rows already shown, so with 20 rows loaded the next
            // request starts at 20.
            offset = goodsListAdapter.data.size
        }
        paramMap["name"] = viewBinding.etSearch.text.toString()
        paramMap["offset"] = offset.toString()
        paramMap["limit"] = PageBean.PAGE_SIZE.toString()
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getSearchCommodityList(paramMap),
            object :
                MyObserver<PageBean<CommodityBean>>() {
                override fun onSuccess(data: PageBean<CommodityBean>?) {
                    closeRefresh(viewBinding?.refreshLayout)
                    viewBinding?.multiStateContainer?.show(
                        SuccessState::class.java, true
                    ) { }
                    data?.let {
                        it.list?.let {
                            // A refresh or new search replaces the list, while load-more appends
                            // to it; a null page or null list leaves the adapter unchanged.
                            if (!isLoad) {
                                goodsListAdapter.setData(it)
                            } else {
                                goodsListAdapter.addData(it)
                            }
                        }
                    }

                    // Checked after the update, so an empty first page shows the empty view, but
                    // an empty extra page keeps the rows already loaded.
                    if (goodsListAdapter.data.isNullOrEmpty()){
                        viewBinding?.multiStateContainer?.show(
                            EmptyState::class.java, true
                        ) { }
                    }

                    // For example, with total 45 and 45 rows in the adapter, load-more is switched
                    // off; a null page passes false and leaves it on.
                    viewBinding?.refreshLayout?.setNoMoreData(data != null && data.total == goodsListAdapter.data.size)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    // Only the refresh indicator is closed; the rows and the page state from the
                    // last success stay as they were.
                    closeRefresh(viewBinding?.refreshLayout)
                }
            })
    }
}
