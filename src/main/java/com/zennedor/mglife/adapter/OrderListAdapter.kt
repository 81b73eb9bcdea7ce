/*
 * Binds each order row in a RecyclerView. The order's state code sets the status label, the
 * after-sales button text and whether the receive and bottom bars show. A nested adapter lists the
 * order's goods. Clicks open the order detail, open an after-sales screen or confirm receipt. The
 * after-sales target is chosen from the button's current text, so those texts must match the ones
 * set in the state branches. A confirmed receipt posts a string event through EventBus for
 * subscribers to refresh.
 */
package com.zennedor.mglife.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.order.ApplyServiceActivity
import com.zennedor.mglife.activity.order.OrderAftersalesResultActivity
import com.zennedor.mglife.activity.order.OrderDetailActivity
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.bean.OrderBean
import com.zennedor.mglife.databinding.ItemOrderDataListBinding
import com.zennedor.mglife.databinding.ItemOrderListBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class OrderListAdapter(
    context: Context?,
    dataList: ArrayList<OrderBean>,
    status: String?
):
    CommonRecyclerAdapter<OrderBean, ItemOrderListBinding>(context, dataList, R.layout.item_order_list) {
    private var mDataList = dataList

    private var orderStatus = status

    override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemOrderListBinding?, order: OrderBean?) {
        // Views are recycled and state "3" hides these two, so they are made visible again first;
        // without this a reused row would stay hidden for other states.
        viewBinding?.split?.visibility = View.VISIBLE
        viewBinding?.linBottom?.visibility = View.VISIBLE
        // For a null state or a code outside "1"–"5", no branch runs, and the status text and
        // buttons keep what the bound view last showed.
        order?.state?.let {
            when (it) {
                "1"->{
                    viewBinding?.tvStatus?.text = "待发货"
                    viewBinding?.btnService?.text = "申请售后"
                    viewBinding?.btnReceiver?.visibility = View.GONE
                }
                "2"->{
                    viewBinding?.tvStatus?.text = "待收货"
                    viewBinding?.btnService?.text = "申请售后"
                    viewBinding?.btnReceiver?.visibility = View.VISIBLE
                }
                "3"->{
                    viewBinding?.tvStatus?.text = "已完成"
                    viewBinding?.split?.visibility = View.GONE
                    viewBinding?.linBottom?.visibility = View.GONE
                }
                "4"->{
                    viewBinding?.tvStatus?.text = "售后处理中"
                    viewBinding?.btnService?.text = "处理进度"
                    viewBinding?.btnReceiver?.visibility = View.GONE
                }
                "5"->{
                    viewBinding?.tvStatus?.text = "售后处理完成"
                    viewBinding?.btnService?.text = "处理进度"
                    viewBinding?.btnReceiver?.visibility = View.GONE
                }
            }
        }

        // A null goods list binds an empty nested list.
        val nextDataList = order?.goodsList ?: ArrayList()


        viewBinding?.tvPayMoney?.apply {
            // ROUND_DOWN truncates, so 12.349 shows as "12.34"; a null payMoney prints "0".
            this.text = String.format("实付款：¥%s", order?.payMoney?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
        }


        // A new nested adapter is built on every bind, so the goods list always reflects this
        // row's order.
        val mAdatper = object : CommonRecyclerAdapter<CommodityBean, ItemOrderDataListBinding>(mContext, nextDataList, R.layout.item_order_data_list) {
            override fun convert(holder: CommonRecyclerHolder?, dataBinding: ItemOrderDataListBinding?, data: CommodityBean?) {

                data?.apply {
                    ImageLoadUtils.showImageViewNomer(mContext, data.cover, dataBinding?.imgCover)
                    dataBinding?.tvCommodityName?.text = data.name ?: ""
                    dataBinding?.tvSpecName?.text = data.specsName ?: ""
                    // A null quantity shows as "x1".
                    dataBinding?.tvNum?.text = String.format("x%s", data.num ?: 1)
                    dataBinding?.tvPayMoney?.text = String.format("实付款：¥%s", data.money?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
                }


                // Each goods item's detail button opens the parent order's detail, not a per-item
                // screen.
                dataBinding?.btnDetail?.setOnClickListener(OnItemClickListener(viewBinding, order))

            }
        }
        viewBinding?.rvNext?.apply {
            this.adapter = mAdatper
            this.isFocusable = false
        }

        viewBinding?.btnRoot?.setOnClickListener(OnItemClickListener(viewBinding, order))

        viewBinding?.btnService?.setOnClickListener(object : IClickListener{
            override fun onClickView(view: View) {
                // The label was set in the state branches above: "申请售后" for states 1 and 2, "处理进度"
                // for 4 and 5; any other text does nothing.
                val label = viewBinding?.btnService?.text
                if (label == "申请售后"){
                    val bundle = Bundle()
                    bundle.putString("orderId", order?.id)
                    bundle.putString("state", order?.state)
                    mContext.startActivity(
                        Intent(mContext, ApplyServiceActivity::class.java).putExtras(bundle)
                    )
                }else if(label == "处理进度"){

                    val bundle = Bundle()
                    bundle.putString("orderId", order?.id)
                    mContext.startActivity(
                        Intent(mContext, OrderAftersalesResultActivity::class.java).putExtras(bundle)
                    )
                }

            }
        })

        viewBinding?.btnReceiver?.setOnClickListener(object : IClickListener{
            override fun onClickView(view: View) {
                // Only the callback value "1" triggers the request; any other value closes without
                // action.
                CommonDialogUtils.showDialog(mContext, "确认收货?", object : OnCallback<String>{
                    override fun callback(c: String) {
                        if ("1" == c){
                            // A null order id is sent as an empty string.
                            confirmReceipt(order?.id ?: "")
                        }
                    }
                })
            }
        })

    }


    fun confirmReceipt(id: String){
        // The top activity, not the adapter's context, hosts both the request and its observer.
        HttpRequest.send(ActivityUtils.getTopActivity(), RetrofitUtils.getApiServer().confirmReceipt(id), object : MyObserver<Any>(ActivityUtils.getTopActivity()){
            override fun onSuccess(t: Any?) {
                IToastUtils.showToast("已确定收货")
                // Any subscriber that takes String events receives this value and can reload the
                // order list.
                EventBus.getDefault().post("action_update_order")
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * Nested rather than inner, so it holds no adapter reference; it gets its context from the
     * row's root button.
     */
    internal class OnItemClickListener constructor(
        private val viewBinding: ItemOrderListBinding?,
        private val orderData: OrderBean?
    ) : IClickListener{
        override fun onClickView(view: View) {
            val bundle = Bundle()
            // The detail screen reads key "id", while the after-sales screens read "orderId".
            bundle.putString("id", orderData?.id ?: "")
            viewBinding?.btnRoot?.context?.startActivity(
                Intent(viewBinding?.btnRoot?.context, OrderDetailActivity::class.java).putExtras(bundle)
            )
        }
    }
}
