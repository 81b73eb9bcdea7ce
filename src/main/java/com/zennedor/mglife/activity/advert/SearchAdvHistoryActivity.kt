/*
 * Shows saved ad search queries as removable tags and opens SearchAdvActivity for a typed or
 * tapped query. historyDatas is an in-memory copy of the store under KEY_ADV that onResume
 * reloads. Per-tag delete and the clear dialog change both the store and the copy before
 * redrawing. A typed query is written only to the store and appears after the next reload. Either
 * way of searching passes the query as the "key" extra.
 */
package com.zennedor.mglife.activity.advert

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.databinding.ActivitySearchHistoryBinding
import com.zennedor.mglife.utils.SaveDataUtils
import com.zennedor.mglife.utils.SoftInputUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SearchAdvHistoryActivity: BasicActivity<ActivitySearchHistoryBinding>(),IClickListener{

    private var historyDatas = ArrayList<String>()
    /**
     * Must equal the key SearchAdvActivity saves under, or this screen would show a different
     * history.
     */
    private var KEY_ADV = "key_adv"

    /**
     * Wraps historyDatas itself, so edits to that list show after notifyDataChanged.
     */
    private lateinit var historyTagAdapter: HistoryListTagAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.layoutTitle,true)
        viewBinding.etSearch.hint = "请输入广告标题"
    }

    override fun initData() {

        // Must be assigned before onResume calls notifyDataChanged on it; reading the lateinit
        // field unset throws.
        historyTagAdapter = HistoryListTagAdapter()
        viewBinding.flowlayout.adapter = historyTagAdapter

    }

    override fun addListener() {
        viewBinding.btnBack.setOnClickListener(this)
        viewBinding.btnClear.setOnClickListener(this)
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                val text = viewBinding.etSearch.text.toString()
                // Empty input returns false and neither saves nor opens the results screen.
                if(TextUtils.isEmpty(text)){
                    IToastUtils.showToast("请输入广告标题")
                    return@setOnEditorActionListener false
                }
                SoftInputUtils.hideSoftInput(this,viewBinding.etSearch)
                SaveDataUtils.getInstance(KEY_ADV).saveSearchHistory(viewBinding.etSearch.text.toString())
                // This forwards this screen's own extras plus the query. With no extras, the query
                // goes alone.
                val extras = intent?.extras ?: Bundle()
                extras?.putString("key", text)
                mystartActivity(SearchAdvActivity::class.java,extras)
                return@setOnEditorActionListener true
            }
            false
        }

    }

    override fun onClickView(view: View?) {

        when(view?.id){
            R.id.btnBack->finish()
            R.id.btnClear->{
                showDelDialog()
            }
        }

    }

    override fun onResume() {
        historyDatas.clear()
        // Reloaded on every resume, so a query saved just before opening the results screen is
        // listed on return.
        historyDatas.addAll(SaveDataUtils.getInstance(KEY_ADV).searchHistory)
        historyTagAdapter.notifyDataChanged()
        super.onResume()
    }

    private fun showDelDialog(){
        CommonDialogUtils.showDialog(this,
            "确定删除历史记录？",
            object : OnCallback<String> {
                override fun callback(t: String) {
                    // Only a "1" result from the dialog confirms; any other value keeps the
                    // history.
                    if ("1" != t) return
                    historyDatas.clear()
                    SaveDataUtils.getInstance(KEY_ADV).clearData()
                    historyTagAdapter.notifyDataChanged()
                }

            })
    }

    /**
     * 设置历史搜索适配器
     */
    inner class HistoryListTagAdapter : TagAdapter<String>(historyDatas) {
        override fun getView(parent: FlowLayout?, position: Int, bean: String?): View {
            val itemView =
                layoutInflater.inflate(R.layout.item_layout_search_history, null)
            val tvTags = itemView.findViewById<TextView>(R.id.tvTags)
            val btnDel = itemView.findViewById<ImageView>(R.id.btnDel)
            tvTags?.text = bean
            btnDel?.setOnClickListener {
                // The list and the store are cut at the same index, so both must keep the same
                // order for the right entry to go.
                historyDatas.removeAt(position)
                SaveDataUtils.getInstance(KEY_ADV).removeHistory(position)
                notifyDataChanged()
            }
            tvTags.setOnClickListener(object : IClickListener{
                override fun onClickView(view: View?) {
                    // Same hand-off as the search action, but the tapped query is not saved again.
                    val extras = intent?.extras ?: Bundle()
                    extras?.putString("key", bean)
                    mystartActivity(SearchAdvActivity::class.java,extras)
                }

            })
            return itemView
        }

    }
}
