/*
 * Runs a checkout page. initData copies the launch extras into paramMap and asks
 * getOrderCreateData for a preview, which fills in the address, the goods rows and the price
 * lines. paramMap is the request state the methods share: showAddress adds or removes addressId,
 * the buy button adds payWay, and createOrder sends the whole map. Tapping the address area opens
 * AddressListActivity with request code 1, and the picked address comes back through showAddress.
 * After the order is created, the returned PayBean goes to WXPay or AliPay, and a successful
 * payment closes the screen.
 */
package com.zennedor.mglife.activity.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.zennedor.mglife.utils.FontUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.payment.PayBean
import com.zennedor.library.payment.alipay.AliPay
import com.zennedor.library.payment.weixin.WXPay
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.activity.personal.address.AddressListActivity
import com.zennedor.mglife.bean.AddressBean
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.bean.ObjBean
import com.zennedor.mglife.databinding.ActivityConfirmorderBinding
import com.zennedor.mglife.databinding.ItemLayoutShopcarGoodsBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode

/**确认订单
 */
class ConfirmOrderActivity : BasicActivity<ActivityConfirmorderBinding>(), IClickListener {

    /**
     * The goods of every group getOrderCreateData answers, one row each.
     */
    private var datas = ArrayList<CommodityBean>()
    /**
     * One adapter for the activity's life; getOrderCreateData hands it datas after each reload.
     */
    private val adapter = GoodsListAdapter()

    /**
     * What the caller hands over (buy now: ids, goodId, objId, type, fromType "0", buyNum; the
     * cart: ids, type "1"), plus the chosen addressId and payWay.
     */
    private val paramMap = HashMap<String, String>()

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        viewBinding.rcList.adapter = adapter

        // Only extras present as strings are copied, so a missing key is absent from the request
        // rather than empty.
        for (key in listOf("ids", "goodId", "objId", "type", "fromType", "buyNum")) {
            intent.extras?.getString(key)?.let { paramMap[key] = it }
        }
        getOrderCreateData()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }

        // All five views share onClickView, which tells them apart by id.
        viewBinding.btnAdd.setOnClickListener(this)
        viewBinding.clAddress.setOnClickListener(this)
        viewBinding.btnWxPay.setOnClickListener(this)
        viewBinding.btnAlipay.setOnClickListener(this)
        viewBinding.btnBuy.setOnClickListener(this)
    }

    private fun getOrderCreateData() {
        // The map is copied into a HashMap with nullable types for the API call, so the request
        // carries the entries as they are at this moment.
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getOrderCreateData(HashMap<String?, String?>(paramMap)),
            object : MyObserver<ObjBean?>(this) {
                override fun onSuccess(data: ObjBean?) {
                    // A null body or address shows the add-address button and drops addressId.
                    showAddress(data?.address)
                    // Clearing first keeps a reload from doubling the rows; a group whose
                    // goodsList is null adds nothing.
                    datas.clear()
                    data?.normalGoodsList?.forEach { datas.addAll(it.goodsList ?: ArrayList()) }
                    adapter.setData(datas)

                    val postage = data?.postage ?: BigDecimal.ZERO
                    // payMoney is treated as including postage, since the goods price shown is
                    // payMoney minus postage. Both are cut, not rounded, to two decimals. Example:
                    // payMoney 25.678 and postage 5 give a total of ￥25.67, goods ￥20.67 and
                    // postage ￥5.00.
                    val payMoney = (data?.payMoney ?: BigDecimal.ZERO).setScale(2, RoundingMode.DOWN)
                    viewBinding.tvPrice.text = String.format("￥%s", payMoney.subtract(postage).setScale(2, RoundingMode.DOWN))
                    // signum ignores scale, so a postage of 0.00 also shows 包邮.
                    viewBinding.tvPostage.text = if (postage.signum() == 0) "包邮" else String.format("￥%s", postage.setScale(2, RoundingMode.DOWN))
                    viewBinding.tvTotal.text = String.format("共%s件", data?.totalNum ?: "0")
                    viewBinding.tvTotal2.text = String.format("小计：￥%s", payMoney)
                    viewBinding.tvPayMoney.text = String.format("￥%s", payMoney)
                    // Only "合计：" at the start of the text is recolored; the amount keeps the
                    // view's own color.
                    FontUtils.setPartColor(this@ConfirmOrderActivity,viewBinding.tvTotalMoney,Color.parseColor("#333333"),"合计：￥$payMoney","合计：")
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * No address shows the add button; an address fills the address block and is sent with the
     * order.
     */
    private fun showAddress(address: AddressBean?) {
        viewBinding.btnAdd.visibility = if (address == null) View.VISIBLE else View.GONE
        viewBinding.clAddress.visibility = if (address == null) View.GONE else View.VISIBLE
        if (address == null) {
            // Removing the key keeps an earlier address id from being sent with the order.
            paramMap.remove("addressId")
            return
        }
        // A null id is sent as an empty string.
        paramMap["addressId"] = address.id ?: ""
        viewBinding.tvNickname.text = address.consignee ?: ""
        viewBinding.tvTel.text = address.mobilePhone ?: ""
        // The four parts are joined with no separator between them.
        viewBinding.tvAddress.text = String.format("%s%s%s%s", address.provinceName ?: "",
            address.cityName ?: "", address.areaName ?: "", address.address ?: "")
    }

    /**
     * Buy now (fromType "0") orders one product, anything else the cart rows in ids. The order
     * takes the goods out of the cart, so the cart reloads; then the chosen way pays it.
     */
    private fun createOrder() {
        val observable = if ("0" == paramMap["fromType"])
            RetrofitUtils.getApiServer().createOrder(paramMap)
        else
            RetrofitUtils.getApiServer().createShopCarOrder(paramMap)
        startLoading()
        HttpRequest.send(this, observable, object : MyObserver<PayBean?>() {
            override fun onSuccess(data: PayBean?) {
                stopLoading()
                // The cart refresh event is posted as soon as the order exists and before payment,
                // so it fires even if the payment later fails or is cancelled.
                EventBus.getDefault().post("action_update_shopcar")
                IToastUtils.showToast("下单成功")
                // A null body shows the success toast but starts no payment.
                if (data != null) {
                    // Any payWay other than "0" goes to Alipay; onClickView only ever stores "0"
                    // or "1".
                    if (paramMap["payWay"] == "0") {
                        WXPay.getInstance(this@ConfirmOrderActivity).doPay(data, wxPayResultCallBack)
                    } else {
                        AliPay.getInstance(this@ConfirmOrderActivity).doPay(data, alipayResultCallBack)
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                stopLoading()
            }
        })
    }

    private inner class GoodsListAdapter : CommonRecyclerAdapter<CommodityBean, ItemLayoutShopcarGoodsBinding>(this@ConfirmOrderActivity, R.layout.item_layout_shopcar_goods) {

        override fun convert(holder: CommonRecyclerHolder?, binding: ItemLayoutShopcarGoodsBinding?, bean: CommodityBean?) {
            binding?.apply {
                ImageLoadUtils.showImageViewNomer(this@ConfirmOrderActivity, bean?.cover, ivCover)
                tvTitle.text = bean?.name ?: ""
                tvSku.text = bean?.specsName ?: ""
                // A null price shows 0; otherwise the price is cut to two decimals, so 9.999 shows
                // ¥9.99. A null num shows x1.
                tvPrice.text = String.format("¥%s", bean?.sellPrice?.setScale(2, RoundingMode.DOWN) ?: 0)
                tvNum2.text = String.format("x%s", bean?.num ?: 1)

                // The row reuses the cart layout read-only: INVISIBLE keeps the space of layoutNum
                // and btnDel, while GONE removes the checkbox entirely.
                layoutNum.visibility=View.INVISIBLE
                cbBox.visibility=View.GONE
                btnDel.visibility=View.INVISIBLE
                tvNum2.visibility=View.VISIBLE
            }
        }

    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnAdd, R.id.clAddress -> {
                val bundle = Bundle()
                bundle.putString("fromType", "1")
                // fromType "1" is passed to AddressListActivity, and request code 1 is what
                // onActivityResult checks.
                mystartActivityForResult(AddressListActivity::class.java, bundle, 1)
            }
            R.id.btnWxPay -> {
                // The two pay buttons are kept mutually exclusive by hand.
                viewBinding.btnWxPay.isChecked = true
                viewBinding.btnAlipay.isChecked = false
            }
            R.id.btnAlipay -> {
                viewBinding.btnWxPay.isChecked = false
                viewBinding.btnAlipay.isChecked = true
            }
            R.id.btnBuy -> {
                // 0微信 1支付宝
                paramMap["payWay"] = if (viewBinding.btnWxPay.isChecked) "0" else "1"
                // payWay is read when Buy is tapped, so if neither button is checked, "1" goes
                // with the order.
                createOrder()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The address picker answers RESULT_OK with the tapped address under "address".
        if (requestCode == 1 && resultCode == RESULT_OK)
            // A missing extra, or one that is not an AddressBean, becomes null, which shows the
            // add button and removes addressId.
            showAddress(data?.getSerializableExtra("address") as? AddressBean)
    }

    /**
     * 支付宝支付结果
     */
    private val alipayResultCallBack: AliPay.AlipayResultCallBack =
        object : AliPay.AlipayResultCallBack {
            override fun onSuccess() {
                IToastUtils.showToast("支付成功")
                // Paying closes the screen; a failed or cancelled payment leaves it open with the
                // order already created.
                finish()
            }

            override fun onDealing() {}
            override fun onError(error_code: Int) {
                IToastUtils.showToast("支付出错code=$error_code")
            }

            override fun onCancel() {
                IToastUtils.showToast("支付取消")
            }
        }

    /**
     * 微信支付结果
     */
    private val wxPayResultCallBack: WXPay.WXPayResultCallBack =
        object : WXPay.WXPayResultCallBack {
            override fun onSuccess() {
                IToastUtils.showToast("支付成功")
                finish()
            }

            override fun onError(error_code: Int) {
                IToastUtils.showToast("支付错误code=$error_code")
            }

            override fun onCancel() {
                IToastUtils.showToast("支付已取消")
            }
        }
}
