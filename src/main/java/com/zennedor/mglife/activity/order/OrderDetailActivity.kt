/*
 * Shows one order's details. initData reads the order id from the launching intent's "id" extra,
 * and getOrderDetail fetches that order. The response fills the address, totals, goods list and a
 * bottom bar whose buttons depend on the order state. When the order has an express number,
 * getLogisticsList fetches tracking entries, shows the first three inline and gives the full list
 * to a popup that the more button opens. onClickView picks the after-sales action by comparing the
 * button's current text with the labels set per state, so those strings must stay the same in both
 * places.
 */
package com.zennedor.mglife.activity.order

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.adapter.LogisticsAdapter
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.bean.LogisticsBean
import com.zennedor.mglife.bean.OrderBean
import com.zennedor.mglife.databinding.ActivityOrderDetailBinding
import com.zennedor.mglife.databinding.ItemOrderDetailListBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.pop.PopupLogistics
import com.zennedor.mglife.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Acts as its own click listener for the copy, more, after-sales and receive buttons that
 * addListener registers.
 */
class OrderDetailActivity : BasicActivity<ActivityOrderDetailBinding?>(),
    IClickListener {
    /**
     * Backing list shared by reference with dataAdapter; each detail load clears and refills it in
     * place, and notifyDataSetChanged then shows the new items.
     */
    private var dataList = ArrayList<CommodityBean?>()
    private var dataAdapter: CommonRecyclerAdapter<CommodityBean?, ItemOrderDetailListBinding?>? =
        null
    /**
     * Holds at most three tracking entries for the inline list; the popup gets the full response
     * instead.
     */
    private var logisticsList = ArrayList<LogisticsBean>()
    private var logisticsAdapter: LogisticsAdapter? = null
    private var popupLogistics: PopupLogistics? = null
    /**
     * Last loaded order, null until the first successful fetch; click handlers and the refresh
     * subscriber fall back to empty strings while it is null.
     */
    private var orderData: OrderBean? = null

    override fun initView() {
        setImmerseLayout(getViewBinding()?.titleBar?.layoutRoot, true)
        getViewBinding()?.linBottom?.setRadius(SizeUtils.dp2px(20f), 3)
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        popupLogistics = PopupLogistics(this)
        dataAdapter = object :
            CommonRecyclerAdapter<CommodityBean?, ItemOrderDetailListBinding?>(
                this,
                dataList,
                R.layout.item_order_detail_list
            ) {
            override fun convert(
                holder: CommonRecyclerHolder, viewBinding: ItemOrderDetailListBinding?,
                bean: CommodityBean?
            ) {
                if (bean == null) {
                    return
                }
                ImageLoadUtils.showImageViewNomer(
                    this@OrderDetailActivity, bean.cover,
                    viewBinding?.imgCover
                )
                viewBinding?.tvTitleName?.text = bean.name ?: ""
                viewBinding?.tvSpecName?.text = bean.specsName ?: ""
                // Prices are truncated, not rounded, to two places: 12.349 shows as ¥12.34, and a
                // missing price shows ¥0.
                viewBinding?.tvPrice?.text = String.format(
                    "¥%s",
                    bean.money?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0
                )
                // A missing quantity is shown as x1.
                viewBinding?.tvNum?.text = String.format("x%s", bean.num ?: 1)
            }
        }
        getViewBinding()?.rvList?.adapter = dataAdapter
        logisticsAdapter = LogisticsAdapter(this, logisticsList)
        getViewBinding()?.rvLogistics?.adapter = logisticsAdapter
        getViewBinding()?.rvLogistics?.isFocusable = false
    }

    override fun initData() {
        // Placeholder total shown until the detail response arrives; the last argument is the part
        // drawn in the theme color.
        AppUtils.setPartColor(
            this, getViewBinding()?.tvItemTotalPrice, 14f,
            R.color.theme,
            "共0件       小计：￥0",
            "￥0"
        )
        var orderId = ""
        // Without extras or an "id" string, the request is still sent with an empty id.
        if (intent.extras != null) {
            orderId = intent.extras!!.getString("id") ?: ""
        }
        getOrderDetail(orderId)
    }

    override fun addListener() {
        getViewBinding()?.titleBar?.setLeftLayoutClickListener { finish() }
        getViewBinding()?.btnCopy?.setOnClickListener(this)
        getViewBinding()?.btnMore?.setOnClickListener(this)
        getViewBinding()?.btnApple?.setOnClickListener(this)
        getViewBinding()?.btnReceiver?.setOnClickListener(this)
    }

    //获取订单详情
    private fun getOrderDetail(orderId: String) {
        HttpRequest.send(this,RetrofitUtils.getApiServer().getOrderDetail(orderId),object : MyObserver<OrderBean?>() {
            override fun onSuccess(data: OrderBean?) {
                if (data == null) {
                    // An empty response is treated as a missing order: after 500 ms a toast is
                    // shown and the screen closes.
                    Handler().postDelayed({
                        IToastUtils.showToast("商品订单不存在")
                        finish()
                    }, 500)

                } else {
                    orderData = data
                    getViewBinding()?.tvNickname?.setText(orderData!!.consignee ?: "")
                    getViewBinding()?.tvTel?.setText(orderData!!.mobilePhone ?: "")
                    getViewBinding()?.tvAddress?.text = String.format(
                        "%s%s",
                        orderData!!.region ?: "", orderData!!.address ?: ""
                    )
                    getViewBinding()?.tvOrderNo?.text =
                        String.format("订单编号：%s", orderData!!.orderNo ?: "")
                    getViewBinding()?.tvCreateTime?.text = String.format(
                        "创建时间：%s",
                        TimeUtils.getFormatTime(orderData!!.createTimeUtc ?: 0L, "yyyy年MM月dd日HH:mm")
                    )
                    // The subtotal leaves out shipping. For example, payMoney 100.456 with postage
                    // 10 gives 90.456, which truncates to 90.45, so three items read 共3件 ...
                    // 小计：￥90.45 with ￥90.45 highlighted. The highlight string repeats the same
                    // computation so that it equals the amount in the full text.
                    AppUtils.setPartColor(
                        this@OrderDetailActivity,
                        getViewBinding()?.tvItemTotalPrice,
                        14f,
                        R.color.theme,
                        "共" + (orderData!!.buyNum ?: "0") + "件       小计：￥" + (orderData!!.payMoney
                            ?.subtract(orderData?.postage ?: BigDecimal.ZERO)
                            ?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0),
                        "￥" + (orderData!!.payMoney
                            ?.subtract(
                                orderData?.postage
                                    ?: BigDecimal.ZERO
                            )
                            ?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
                    )
                    // compareTo returning 1 means the postage is above zero; null, zero or
                    // negative postage shows the free-shipping label instead.
                    if (orderData!!.postage != null && orderData!!.postage!!.compareTo(BigDecimal.ZERO) == 1) {
                        getViewBinding()?.tvPostage?.text = "￥" + orderData!!.postage!!.setScale(
                            2,
                            BigDecimal.ROUND_DOWN
                        )
                    } else {
                        getViewBinding()?.tvPostage?.text = "包邮"
                    }
                    // The paid total includes postage and is truncated the same way as item
                    // prices.
                    getViewBinding()?.tvPayPrice?.text = String.format(
                        "¥%s", orderData!!.payMoney?.setScale(
                            2, BigDecimal.ROUND_DOWN
                        ) ?: 0
                    )
                    // Clearing before adding keeps a refresh from duplicating items; a null goods
                    // list leaves the list empty.
                    dataList.clear()
                    orderData!!.goodsList?.let { dataList.addAll(it) }
                    dataAdapter?.notifyDataSetChanged()


                    // The tracking section and its request appear only when there is an express
                    // number, and the consignee's phone is sent with it to the logistics query.
                    if (!TextUtils.isEmpty(orderData!!.expressNumber)) {
                        getViewBinding()?.rlLogistics?.visibility = View.VISIBLE
                        getViewBinding()?.rvLogistics?.visibility = View.VISIBLE
                        getViewBinding()?.vLogistics?.visibility = View.VISIBLE
                        getLogisticsList(orderData!!.expressNumber ?: "",orderData!!.mobilePhone ?: "")
                    } else {
                        getViewBinding()?.rlLogistics?.visibility = View.GONE
                        getViewBinding()?.rvLogistics?.visibility = View.GONE
                        getViewBinding()?.vLogistics?.visibility = View.GONE
                    }

                    // The state code drives the bottom bar. Only state 2 shows both buttons, so
                    // the after-sales button is narrowed to 82 dp and drawn in grey. In states 1,
                    // 4 and 5 it fills 164 dp alone. State 3 and every other value, including
                    // null, hide the whole bar.
                    when (orderData!!.state) {
                        "1" -> {
                            getViewBinding()?.btnReceiver?.visibility = View.GONE
                            getViewBinding()?.btnApple?.visibility = View.VISIBLE
                            getViewBinding()?.btnApple?.text = "申请售后"
                            getViewBinding()?.btnApple?.setTextColor(Color.WHITE)
                            getViewBinding()?.btnApple?.setBackgroundColor(Color.parseColor("#FFFC244E"))
                            getViewBinding()?.btnApple
                                ?.setLayoutParams(
                                    LinearLayout.LayoutParams(
                                        SizeUtils.dp2px(164f),
                                        SizeUtils.dp2px(44f)
                                    )
                                )
                        }
                        "2" -> {
                            getViewBinding()?.btnReceiver?.visibility = View.VISIBLE
                            getViewBinding()?.btnApple?.visibility = View.VISIBLE
                            getViewBinding()?.btnApple?.text = "申请售后"
                            getViewBinding()?.btnApple?.setTextColor(Color.parseColor("#999999"))
                            getViewBinding()?.btnApple?.setBackgroundColor(Color.parseColor("#FFF5F6F7"))
                            getViewBinding()?.btnApple
                                ?.setLayoutParams(
                                    LinearLayout.LayoutParams(
                                        SizeUtils.dp2px(82f),
                                        SizeUtils.dp2px(44f)
                                    )
                                )
                        }
                        "3" -> {
                            getViewBinding()?.linBottom?.visibility = View.GONE
                        }
                        "4", "5" -> {
                            getViewBinding()?.btnReceiver?.visibility = View.GONE
                            getViewBinding()?.btnApple?.visibility = View.VISIBLE
                            getViewBinding()?.btnApple?.text = "处理进度"
                            getViewBinding()?.btnApple?.setTextColor(Color.WHITE)
                            getViewBinding()?.btnApple?.setBackgroundColor(Color.parseColor("#FFFC244E"))
                            getViewBinding()?.btnApple
                                ?.setLayoutParams(
                                    LinearLayout.LayoutParams(
                                        SizeUtils.dp2px(164f),
                                        SizeUtils.dp2px(44f)
                                    )
                                )
                        }
                        else -> {
                            getViewBinding()?.linBottom?.visibility = View.GONE
                        }
                    }

                }
            }

            // A failure only shows the message, and the screen keeps its placeholder content.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * 获取物流信息
     */
    private fun getLogisticsList(expressNumber:String,phone:String){
        HttpRequest.send(this,RetrofitUtils.getApiServer().getLogisticsList(expressNumber,phone),object : MyObserver<List<LogisticsBean>?>() {
            override fun onSuccess(data: List<LogisticsBean>?) {
                // The inline list is emptied first, so a null response leaves it empty.
                logisticsList.clear()
                if (data != null) {
                    // 列表只显示前三条
                    for (logisticsBean in data) {
                        // Only the first three entries in response order are kept; the loop still
                        // walks the rest without adding them.
                        if (logisticsList.size < 3) {
                            logisticsList.add(logisticsBean)
                        }
                    }
                }
                logisticsAdapter?.notifyDataSetChanged()
                if (data != null) {
                    // The popup receives the full list together with the current order.
                    popupLogistics?.updateLogistics(orderData, data)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    override fun onClickView(view: View?) {
        if (view == null) {
            return
        }
        when (view.id) {
            R.id.btnCopy -> {
                AppUtils.copy(this, orderData?.orderNo ?: "")
            }
            R.id.btnMore -> {
                // Does nothing when the popup is already visible.
                if (popupLogistics != null && !popupLogistics!!.isShowing) {
                    popupLogistics!!.showPopupWindow()
                }
            }
            // The action depends on the label that the state branch in getOrderDetail set. The
            // progress label opens the result screen with orderId. The after-sales label opens the
            // application screen with orderId and state. Any other text does nothing.
            R.id.btnApple -> if (getViewBinding()?.btnApple?.text == "处理进度") {
                val bundle = Bundle()
                bundle.putString("orderId", orderData?.id ?: "")
                mystartActivity(OrderAftersalesResultActivity::class.java, bundle)
            } else if (getViewBinding()?.btnApple?.text == "申请售后") {
                val bundle = Bundle()
                bundle.putString("orderId", orderData?.id ?: "")
                bundle.putString("state", orderData?.state)
                mystartActivity(ApplyServiceActivity::class.java, bundle)
            }
            R.id.btnReceiver -> {
                // The dialog reports the user's choice as a string, and only "1" sends the
                // confirmation.
                CommonDialogUtils.showDialog(this, "确认收货?",
                    object : OnCallback<String> {
                        override fun callback(result: String) {
                            if ("1" == result) {
                                confirmReceipt(orderData?.id ?: "")
                            }
                        }
                    })
            }
        }
    }

    //确认收货
    private fun confirmReceipt(orderId:String){
        // Uses the top activity rather than this one as the context for both the request and the
        // observer.
        HttpRequest.send(ActivityUtils.getTopActivity(), RetrofitUtils.getApiServer().confirmReceipt(orderId),object :MyObserver<Any?>(ActivityUtils.getTopActivity()){
            override fun onSuccess(data: Any?) {
                IToastUtils.showToast("已确定收货")
                // Every registered subscriber to this string receives it, including this
                // activity's eventData while it is still registered, before the screen closes.
                EventBus.getDefault().post("action_update_order")
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }

        })
    }

    /**
     * Runs on the main thread and reloads the shown order whenever the update command is posted;
     * before the first load the id sent is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventData(cmd: String) {
        if ("action_update_order" == cmd) {
            getOrderDetail(orderData?.id ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this)
    }

}
