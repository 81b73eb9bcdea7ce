/*
 * Searches ads by title and shows them in a paged, pull-to-refresh list with success, empty and
 * error states. The query comes either from the launching intent's "key" extra or from the
 * keyboard's search action. The rankType and objId extras are added to every request. Initial
 * load, search action, pull-down, load-more and error retry all go through getAdList, which either
 * replaces the list from offset zero or appends from the adapter's current size.
 */
package com.zennedor.mglife.activity.advert

import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.adapter.AdvListAdapter
import com.zennedor.mglife.bean.AdInfoBean
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.databinding.ActivitySearchAdvBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.SaveDataUtils
import com.zennedor.mglife.utils.SoftInputUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

class SearchAdvActivity: BasicActivity<ActivitySearchAdvBinding>(){

    private lateinit var adapter: AdvListAdapter
    /**
     * Names the history store; it matches the key SearchAdvHistoryActivity uses, so both screens
     * share one list.
     */
    private var KEY_ADV = "key_adv"

    private var rankType = ""//榜单标识
    private var objId = ""//榜单的详情的Id

    override fun initView() {
        setImmerseLayout(viewBinding.layoutTitle,true)
    }

    override fun initData() {

        // A null intent or missing extra falls back to an empty string, which getAdList then sends
        // as it is.
        rankType = intent?.extras?.getString("rankType","")?:""
        objId = intent?.extras?.getString("objId","")?:""

        adapter = AdvListAdapter(this)
        viewBinding.included.list.adapter = adapter

        //处理历史搜索进入的效果
        intent?.extras?.getString("key", "")?.let{
            // Only the box text is set here; the first request below reads it back as the title
            // filter.
            viewBinding.etSearch.setText(it)
        }

        getAdList(true)
    }

    override fun addListener() {
        viewBinding.btnBack.setOnClickListener { finish() }
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                // Returning false leaves the action unconsumed, so nothing is saved and no request
                // is made.
                if(TextUtils.isEmpty(viewBinding.etSearch.text.toString())){
                    IToastUtils.showToast("请输入关键词")
                    return@setOnEditorActionListener false
                }
                SoftInputUtils.hideSoftInput(this,viewBinding.etSearch)
                // Saved before the request, so the query enters history whether or not the search
                // succeeds.
                SaveDataUtils.getInstance(KEY_ADV).saveSearchHistory(viewBinding.etSearch.text.toString())
                getAdList(true)
                return@setOnEditorActionListener true
            }
            false
        }

        viewBinding.included.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getAdList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getAdList(false)

            }
        })
    }

    fun getAdList(isRefresh:Boolean){
        val key = viewBinding.etSearch.text.toString()
        // This is an item offset, not a page number: a refresh starts at 0, while load-more starts
        // after the items already shown, e.g. 20 loaded items give offset 20.
        val page = if(isRefresh) 0 else adapter.data.size

        val params = HashMap<String,String>()
        params["limit"] = PageBean.PAGE_SIZE.toString()
        params["offset"] = page.toString()
        params["title"] = key
        params["rankType"] = rankType
        // objId is sent for every rankType except "0", including the empty default; with "0" the
        // key is left out entirely.
        if("0" != rankType){
            params["objId"] = objId
        }
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getAdList(params),
            object : MyObserver<PageBean<AdInfoBean>>(){
                override fun onSuccess(data: PageBean<AdInfoBean>?) {

                    // Success is shown first and replaced below by the empty state only when the
                    // adapter ends up holding no items.
                    viewBinding.included.multiStateContainer.show(
                        SuccessState::class.java,
                        true
                    ) {}
                    closeRefresh(viewBinding.included.refreshLayout)

                    // A null page or list leaves the adapter, the shown state and the no-more-data
                    // flag as they were.
                    data?.list?.let {list->
                        if(isRefresh){
                            adapter.setData(list)
                        }else{
                            adapter.addData(list)
                        }
                        if(adapter.data.isEmpty()){
                            viewBinding.included.multiStateContainer.show(
                                EmptyState::class.java,
                                true
                            ) {}
                        }
                        // Controls whether load-more can fire again.
                        viewBinding.included.refreshLayout.setNoMoreData(data.isLastPage)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.included.refreshLayout)
                    val errorState = ErrorState()
                    // Retry reloads from offset 0, dropping any appended pages.
                    errorState.retry(object : ErrorState.OnRetryClickListener {
                        override fun retry() {
                            getAdList(true)
                        }
                    })
                    viewBinding.included.multiStateContainer.show(errorState)
                }
            })
    }
}
