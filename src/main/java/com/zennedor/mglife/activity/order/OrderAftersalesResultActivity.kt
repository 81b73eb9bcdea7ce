/*
 * Shows the after-sales progress of one order as a list and lets the user enter or change a return
 * tracking number, or copy an exchange tracking number. initData takes the order id from the
 * intent and calls getSalesProgress, which refills the shared list that the adapter reads and then
 * notifies the adapter. Each row's button either copies text or opens OrderNumberActivity with
 * request code 1. onActivityResult reloads the list when that screen returns RESULT_OK.
 */
package com.zennedor.mglife.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.OrderBean
import com.zennedor.mglife.databinding.ActivityOrderAftersalesResultBinding
import com.zennedor.mglife.databinding.ItemOrderAftersalesResultListBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.AppUtils

import java.math.BigDecimal

class OrderAftersalesResultActivity : BasicActivity<ActivityOrderAftersalesResultBinding>() {

    private var listAdapter: CommonRecyclerAdapter<OrderBean, ItemOrderAftersalesResultListBinding>? = null
    /**
     * The adapter holds this same instance, so reloads clear and refill it in place instead of
     * replacing it.
     */
    private val list: ArrayList<OrderBean> = ArrayList()

    /**
     * Empty until initData runs. It is sent to the server and passed on to OrderNumberActivity.
     */
    private var orderId: String = ""

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)

        listAdapter = object : CommonRecyclerAdapter<OrderBean, ItemOrderAftersalesResultListBinding>(this, list, R.layout.item_order_aftersales_result_list) {
            override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemOrderAftersalesResultListBinding?, t: OrderBean?) {
                if (t != null) {
                    // The button and the number line start hidden on every bind and only the
                    // branches below show them.
                    viewBinding?.btnEdit?.visibility = View.INVISIBLE
                    viewBinding?.tvOrderNo?.visibility = View.GONE
                    // The content text is set only inside the visible branch, so an empty content
                    // hides the view and leaves its old text.
                    viewBinding?.tvContent?.visibility = if (TextUtils.isEmpty(t.content)) {
                        View.GONE
                    } else {
                        viewBinding?.tvContent?.text = t.content ?: ""
                        View.VISIBLE
                    }
                    // When isFillNum() is "1", the button offers 填写 (fill in). If a return number
                    // already exists, the row shows it, the button becomes 修改 (modify), and the
                    // content is hidden.
                    if (t.isFillNum() == "1") {
                        viewBinding?.btnEdit?.text = "填写"
                        viewBinding?.btnEdit?.visibility = View.VISIBLE
                        viewBinding?.tvOrderNo?.visibility = View.GONE
                        if (!TextUtils.isEmpty(t.returnExpressNumber)) {
                            viewBinding?.tvOrderNo?.text = "退货单号：${t.returnExpressNumber ?: ""}"
                            viewBinding?.tvOrderNo?.visibility = View.VISIBLE
                            viewBinding?.btnEdit?.text = "修改"
                            viewBinding?.btnEdit?.visibility = View.VISIBLE
                            viewBinding?.tvContent?.visibility = View.GONE
                        }
                    }
                    // An exchange number wins over everything above: it overwrites the number line
                    // and sets the button to 复制 (copy). The refund line is used only when there is
                    // no exchange number and the title is not 审核失败 (review failed).
                    if (!TextUtils.isEmpty(t.barterExpressNumber)) {
                        viewBinding?.tvOrderNo?.text = "换货单号：${t.barterExpressNumber ?: ""}"
                        viewBinding?.tvOrderNo?.visibility = View.VISIBLE
                        viewBinding?.btnEdit?.text = "复制"
                        viewBinding?.btnEdit?.visibility = View.VISIBLE
                        viewBinding?.tvContent?.visibility = View.GONE
                    }else if(t.refundMoney!=null && "审核失败" != t.title){
                        // Rounded half-up to two places, so 12.345 shows as 12.35 and 12.344 as
                        // 12.34. The button is left as earlier steps set it.
                        viewBinding?.tvOrderNo?.text = "退款金额：${t.refundMoney?.setScale(2, BigDecimal.ROUND_HALF_UP)}"
                        viewBinding?.tvOrderNo?.visibility = View.VISIBLE
                    }
                    // Only the row at position 0 gets the in-progress icon, so the icons depend on
                    // the order the server returns.
                    if (holder?.layoutPosition == 0) {
                        viewBinding?.imgStatus?.setImageResource(R.drawable.icon_status_ing)
                    } else {
                        viewBinding?.imgStatus?.setImageResource(R.drawable.icon_setup_def)
                    }
                    viewBinding?.tvTime?.text = t.createTime ?: ""
                    viewBinding?.tvStatus?.text = t.title ?: ""
                }

                // The action depends on the button text set during binding. A null row sends empty
                // strings.
                viewBinding?.btnEdit?.setOnClickListener(object : IClickListener {
                    override fun onClickView(v: View?) {
                        if ("复制" == viewBinding?.btnEdit?.text?.toString()) {
                            AppUtils.copy(this@OrderAftersalesResultActivity, t?.barterExpressNumber
                                    ?: "")
                        } else {
                            val bundle = Bundle()
                            bundle.putString("orderId", orderId)
                            bundle.putString("num", t?.returnExpressNumber ?: "")
                            // Request code 1 must match the check in onActivityResult.
                            mystartActivityForResult(OrderNumberActivity::class.java, bundle, 1)
                        }
                    }
                })
            }
        }
        viewBinding?.rvList?.setAdapter(listAdapter)
    }

    override fun initData() {
        // A missing extra leaves an empty id, which is still sent.
        orderId = intent.extras?.getString("orderId") ?: ""
        getSalesProgress()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
    }

    /** 获取订单售后进度 */
    private fun getSalesProgress() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().getSalesProgress(orderId), object : MyObserver<List<OrderBean>?>() {
            override fun onSuccess(data: List<OrderBean>?) {
                // Null data leaves the list empty. On failure the old rows stay and only a toast
                // appears.
                list.clear()
                if (data != null) {
                    list.addAll(data)
                }
                listAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when both the request code and RESULT_OK match, so backing out of the
        // number screen changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            getSalesProgress()
        }
    }
}
