/*
 * Shows the saved search keywords as tags in a flow layout and opens the results screen for either
 * a typed keyword or a tapped tag. The tag adapter is built on the same list the activity fills,
 * so clearing or refilling that list and then calling notifyDataChanged redraws the tags. The list
 * is reloaded from SaveDataUtils on every resume, which brings in keywords saved on the results
 * screen. Deleting one entry or clearing all of them changes both the in-memory list and the
 * stored history.
 */
package com.zennedor.mglife.activity.home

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

/**
 * 描述： 搜索历史
 */
class SearchHistoryActivity : BasicActivity<ActivitySearchHistoryBinding>() ,
    IClickListener {
    /**
     * This list is the one the tag adapter holds, so it is cleared and refilled in place and never
     * replaced.
     */
    private val historyDatas:ArrayList<String> = ArrayList()

    private lateinit var historyTagAdapter:HistoryListTagAdapter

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
        historyTagAdapter = HistoryListTagAdapter()
        viewBinding.flowlayout.adapter = historyTagAdapter
    }

    /**
     * 设置点击事件
     */
    override fun addListener() {
        viewBinding.btnBack.setOnClickListener(this)
        viewBinding.btnClear.setOnClickListener(this)
        viewBinding.etSearch.setOnEditorActionListener{ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = viewBinding.etSearch.text.toString()
                if (TextUtils.isEmpty(keyword)){
                    IToastUtils.showToast("请输入商品名称")
                    return@setOnEditorActionListener false
                }
                // 隐藏软键盘
                SoftInputUtils.hideSoftInput(this@SearchHistoryActivity,viewBinding.etSearch)

                // 保存搜索历史
                SaveDataUtils.getInstance().saveSearchHistory(viewBinding.etSearch.text.toString())

                // Once the keyword is saved, it is passed under "key", which SearchActivity reads
                // into its search box.
                val bundle = Bundle()
                bundle.putString("key",keyword)
                mystartActivity(SearchActivity::class.java,bundle)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * 点击事件
     */
    override fun onClickView(view: View?) {
        when(view?.id){
            R.id.btnBack->{
                finish()
            }
            R.id.btnClear->{
                showDelDialog()
            }
        }
    }

    override fun onResume() {
        // historyTagAdapter must already be set in initData; otherwise this lateinit access
        // throws.
        historyDatas.clear()
        historyDatas.addAll(SaveDataUtils.getInstance().searchHistory)
        historyTagAdapter.notifyDataChanged()
        super.onResume()
    }

    /**
     * 删除弹窗
     */
    private fun showDelDialog(){
        CommonDialogUtils.showDialog(this, "确定删除历史记录？", object : OnCallback<String> {
            override fun callback(t: String) {
                // History is cleared only when the dialog callback reports "1"; any other value
                // leaves both the list and the store unchanged.
                if ("1" == t) {
                    historyDatas.clear()
                    SaveDataUtils.getInstance().clearData()

                    historyTagAdapter.notifyDataChanged()
                }
            }
        })
    }

    /**
     * 适配器
     */
    inner class HistoryListTagAdapter:TagAdapter<String?>(historyDatas){
            override fun getView(parent: FlowLayout?, position: Int, bean: String?): View {
                val view:View = layoutInflater.inflate(R.layout.item_layout_search_history,null)
                val tvTag:TextView? = view.findViewById(R.id.tvTags)
                val btnDel:ImageView? = view.findViewById(R.id.btnDel)
                tvTag?.text = bean
                btnDel?.setOnClickListener {
                    // The same position is removed from the list and from the store, which assumes
                    // both keep their entries in the same order.
                    historyDatas.removeAt(position)
                    SaveDataUtils.getInstance().removeHistory(position)
                    notifyDataChanged()
                }
                // Tapping a tag opens the results for that keyword without saving it to history
                // again; the !! throws if the item layout has no tvTags view.
                tvTag!!.setOnClickListener(object : IClickListener{
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        bundle.putString("key",bean)
                        mystartActivity(SearchActivity::class.java,bundle)
                    }
                } )
                return view
            }
    }
}
