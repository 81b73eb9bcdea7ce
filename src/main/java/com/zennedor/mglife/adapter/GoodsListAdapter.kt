/*
 * Binds product entries to list rows, showing the cover, name, lowest sell price and
 * struck-through highest original price. Tapping a row opens the product details screen. One
 * PopupSpecs is built with the adapter and shared by every row's add button. The button passes it
 * a code chosen from the entry's state, together with the entry.
 */
package com.zennedor.mglife.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.home.GoodsDetailsActivity
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.databinding.ItemLayoutGoodsListBinding
import com.zennedor.mglife.pop.PopupSpecs
import java.math.BigDecimal

class GoodsListAdapter(
    context: Context
) : CommonRecyclerAdapter<CommodityBean, ItemLayoutGoodsListBinding>(
    context,
    R.layout.item_layout_goods_list
) {
    /**
     * Assigned in init, so it is ready before any row is bound.
     */
    lateinit var popupSpecs: PopupSpecs

    init {
        popupSpecs = PopupSpecs(context)
    }

    override fun convert(
        holder: CommonRecyclerHolder?,
        viewBinding: ItemLayoutGoodsListBinding?,
        bean: CommodityBean?
    ) {
        // Set on every bind, replacing the view's other paint flags with just strike-through and
        // anti-alias.
        viewBinding?.tvOldPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        if (bean != null) {
            // The row width follows the cover's width, falling back to 150dp in pixels when the
            // cover has no layout params.
            viewBinding?.layout?.layoutParams?.width =
                viewBinding?.ivCover?.layoutParams?.width ?: DisplayUtil.dip2px(mContext, 150f)

            ImageLoadUtils.showImageViewNomer(mContext, bean.cover, viewBinding?.ivCover)
            viewBinding?.tvName?.text = bean.name ?: ""
            viewBinding?.tvPrice?.let {
                val format = "¥%s"
                // Prices are cut, not rounded, to two decimals: 12.349 shows ¥12.34, and a null
                // price shows ¥0.
                it.text = String.format(format, bean.minSellPrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
            }
            viewBinding?.tvOldPrice?.let {
                val format = "¥%s"
                it.text = String.format(format, bean.maxOriginalPrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
            }
        }

        // This listener is set even when bean is null. The id and objId extras then fall back to
        // empty strings, while type may be null.
        viewBinding?.layout?.setOnClickListener(object : IClickListener{
            override fun onClickView(view: View) {
                val bundle = Bundle()
                bundle.putString("id", bean?.id ?: "")
                bundle.putString("objId", bean?.objId ?: "")
                bundle.putString("type", bean?.type)

                val intent = Intent(mContext, GoodsDetailsActivity::class.java)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        })

        viewBinding?.btnAdd?.setOnClickListener(object : IClickListener{
            override fun onClickView(view: View) {
                // State "0" selects code "5"; any other or null state selects "4".
                if("0" == bean?.state){
                    popupSpecs.show("5", bean)
                }else{
                    popupSpecs.show("4", bean)
                }
            }
        })
    }

}
