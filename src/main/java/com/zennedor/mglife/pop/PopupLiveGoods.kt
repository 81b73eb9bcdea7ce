/*
 * Shows a bottom-anchored popup with a transparent background that lists live-stream goods, each
 * row with cover, prices, stock and grabbed percentage. updateData refills the datas list, which
 * is handed to GoodsListAdapter, and refreshes the adapter if it exists. show toggles the popup
 * open or closed. Tapping a row opens GoodsDetailsActivity for that item, and its buy button opens
 * a PopupSpecs instance. The adapter and PopupSpecs are created in onViewCreated, so neither
 * exists before it runs.
 */
package com.zennedor.mglife.pop

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation

import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.home.GoodsDetailsActivity
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.databinding.ItemLayoutLiveGoodsBinding
import com.zennedor.mglife.databinding.PopLayoutLiveGoodsBinding

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

import java.math.BigDecimal

/**
 * 直播商品
 */
class PopupLiveGoods(context: Context) : BasePopupWindow(context) {
    /**
     * Backing list given to the adapter's constructor. updateData replaces its contents in place
     * rather than the list object.
     */
    private val datas: ArrayList<CommodityBean> = ArrayList()
    lateinit var bindingView: PopLayoutLiveGoodsBinding
    private var goodsListAdapter: GoodsListAdapter? = null
    lateinit var popupSpecs: PopupSpecs

    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setBackgroundColor(Color.TRANSPARENT)
        setAlignBackground(false)
        setPopupGravity(Gravity.BOTTOM)
        bindingView = PopLayoutLiveGoodsBinding.bind(LayoutInflater.from(context).inflate(R.layout.pop_layout_live_goods, null))
        setContentView(bindingView.root)
    }

    /**
     * Calling this while already visible closes the popup instead of showing it again.
     */
    fun show() {
        if (isShowing) {
            dismiss()
            return
        }
        showPopupWindow()
    }

    fun updateData(dataList: List<CommodityBean>?) {
        datas.clear()
        // A null list leaves the popup empty.
        if (dataList != null) {
            datas.addAll(dataList)
        }
        // Before onViewCreated the adapter is null, so only datas changes here.
        goodsListAdapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Created once here and reused by every row's buy button.
        popupSpecs = PopupSpecs(context)
        goodsListAdapter = GoodsListAdapter()
        bindingView.rcList.adapter = goodsListAdapter
        bindingView.btnCancel.setOnClickListener { dismiss() }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow()
    }

    private inner class GoodsListAdapter : CommonRecyclerAdapter<CommodityBean, ItemLayoutLiveGoodsBinding>(context, datas, R.layout.item_layout_live_goods) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemLayoutLiveGoodsBinding?, bean: CommodityBean?) {
            bean?.let {
                ImageLoadUtils.showImageViewNomer(this@PopupLiveGoods.context, it.cover ?: "", viewBinding?.ivCover)
                viewBinding?.tvTitle?.text = it.name ?: ""
                // Prices are cut, not rounded, to two decimals, so 12.349 shows as ¥12.34. A null
                // price shows as ¥0.
                viewBinding?.tvPrice?.text = String.format("¥%s", it.minSellPrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
                viewBinding?.tvOldPrice?.text = String.format("¥%s", it.maxOriginalPrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
                viewBinding?.tvStock?.text = String.format("剩余库存%s", it.remainStock ?: 0)
                viewBinding?.tvRatio?.text = String.format("已抢%s%s", it.percentage ?: 0, "%")
            }
            // Assigning the flags replaces any others on the paint with strike-through plus
            // anti-aliasing, so the original price appears crossed out.
            viewBinding?.tvOldPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // The vTop view is visible only on the first row.
            viewBinding?.vTop?.visibility = if (holder?.layoutPosition == 0) View.VISIBLE else View.GONE
            // two-digit numbering: 01, 02, ... 09, 10, 11
            viewBinding?.tvNo?.setText(if ((holder?.layoutPosition ?: 0) + 1 < 10) "0" + ((holder?.layoutPosition ?: 0) + 1) else ((holder?.layoutPosition ?: 0) + 1).toString())
            viewBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    var isBuy = "0"
                    // isBuy depends only on row parity: even positions such as 0 send "0", and odd
                    // ones such as 3 send "1".
                    if ((holder?.layoutPosition ?: 0) % 2 != 0) {
                        isBuy = "1"
                    }
                    val bundle = Bundle()
                    bundle.putString("isBuy", isBuy)
                    bundle.putString("id", bean?.id)
                    bundle.putString("objId", bean?.objId)
                    // The detail screen receives the item's id and objId plus the fixed type "2".
                    // A null bean puts null values for both ids.
                    bundle.putString("type", "2")
                    val intent = Intent(this@PopupLiveGoods.context, GoodsDetailsActivity::class.java)
                    intent.putExtras(bundle)
                    this@PopupLiveGoods.context.startActivity(intent)
                }
            })
            // The buy button passes "4" and the row's bean to the shared PopupSpecs.
            viewBinding?.btnBuy?.setOnClickListener { popupSpecs.show("4", bean) }
        }
    }
}
