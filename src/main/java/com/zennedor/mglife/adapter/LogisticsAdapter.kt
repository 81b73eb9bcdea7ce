/*
 * Binds logistics trace entries to list rows. The first row gets an in-progress status icon and
 * every other row gets the default icon, then the time and content text are filled in.
 */
package com.zennedor.mglife.adapter

import android.content.Context
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.mglife.R
import com.zennedor.mglife.bean.LogisticsBean
import com.zennedor.mglife.databinding.ItemLogisticsListBinding

class LogisticsAdapter(context: Context, dataList: ArrayList<LogisticsBean>):
    CommonRecyclerAdapter<LogisticsBean, ItemLogisticsListBinding>(context, dataList, R.layout.item_logistics_list) {
    private var list: ArrayList<LogisticsBean>? = null

    init {
        list = dataList
    }

    override fun convert(
        holder: CommonRecyclerHolder?,
        viewBinding: ItemLogisticsListBinding?,
        t: LogisticsBean?
    ) {
        // A null holder counts as position 0, so it gets the in-progress icon.
        if((holder?.layoutPosition ?: 0) == 0){
            viewBinding?.imgStatus?.setImageResource(R.drawable.icon_status_ing)
        }else{
            viewBinding?.imgStatus?.setImageResource(R.drawable.icon_setup_def)
        }

        // Null time or content fields show as empty text.
        viewBinding?.tvTime?.let { it.text = t?.ftime ?: "" }
        viewBinding?.tvContent?.text = t?.content ?: ""
    }
}
