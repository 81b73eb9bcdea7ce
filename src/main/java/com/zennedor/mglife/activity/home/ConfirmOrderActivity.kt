package com.zennedor.mglife.activity.home

import android.graphics.Color
import android.view.View

import com.zennedor.happysports.utils.FontUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.databinding.ActivityConfirmorderBinding
import com.zennedor.mglife.databinding.ItemLayoutShopcarGoodsBinding

/**确认订单
 */
class ConfirmOrderActivity : BasicActivity<ActivityConfirmorderBinding>(), IClickListener {

    /**
     * Three entries produce three rows. convert never reads the bean, so the string values do not
     * matter.
     */
    private var datas = arrayListOf("", "", "")

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        val adapter = GoodsListAdapter()
        viewBinding.rcList.adapter = adapter
        adapter.setData(datas)

        // "合计：" starts at index 0, so only its 3 characters take #333333. The amount keeps the
        // TextView's own color.
        FontUtils.setPartColor(this,viewBinding.tvTotalMoney,Color.parseColor("#333333"),"合计：￥498","合计：")
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }

        viewBinding.btnWxPay.setOnClickListener(this)
        viewBinding.btnAlipay.setOnClickListener(this)
        viewBinding.btnBuy.setOnClickListener(this)
    }

    private inner class GoodsListAdapter : CommonRecyclerAdapter<String, ItemLayoutShopcarGoodsBinding>(this@ConfirmOrderActivity, R.layout.item_layout_shopcar_goods) {

        private var goodsImgs: ArrayList<Int> = arrayListOf(R.drawable.test_goods_1, R.drawable.test_goods_2, R.drawable.test_goods_3, R.drawable.test_goods_4)
        override fun convert(holder: CommonRecyclerHolder?, binding: ItemLayoutShopcarGoodsBinding?, bean: String?) {
            binding?.apply {
                // Covers cycle through the four drawables by row position, so position 5 uses
                // index 1. A null holder falls back to index 0.
                ivCover.setImageResource(goodsImgs[(holder?.layoutPosition?:0)%goodsImgs.size])

                // INVISIBLE keeps the hidden views' space in the row layout, while GONE removes
                // cbBox from it.
                layoutNum.visibility=View.INVISIBLE
                cbBox.visibility=View.GONE
                btnDel.visibility=View.INVISIBLE
                tvNum2.visibility=View.VISIBLE
            }
        }

    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnWxPay -> {
                // The two pay buttons are kept mutually exclusive by hand. Each click checks one
                // button and clears the other.
                viewBinding.btnWxPay.isChecked = true
                viewBinding.btnAlipay.isChecked = false
            }
            R.id.btnAlipay -> {
                viewBinding.btnWxPay.isChecked = false
                viewBinding.btnAlipay.isChecked = true
            }
            R.id.btnBuy -> {
                IToastUtils.showToast("下单成功")
                finish()
            }
        }
    }
}
