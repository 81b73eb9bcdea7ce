/*
 * Shows a paged list of orders for one tab, filtered by an order state picked from the tab title.
 * The title arrives through the fragment arguments in onCreate. initView registers for EventBus
 * events and binds the adapter to orderList, and initData then wires pull-to-refresh and load-more
 * and fetches the first page. Every fetch goes through getOrderList, which reuses paramMap and
 * orderList across calls. A refresh replaces the list, and a load-more appends to it.
 */
package com.zennedor.mglife.fragment.order

import android.os.Bundle
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.adapter.OrderListAdapter
import com.zennedor.mglife.bean.OrderBean
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.databinding.FragmentOrderListBinding
import com.zennedor.mglife.fragment.BasicFragment
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 订单中心
 * A simple [Fragment] subclass.
 * Use the [OrderListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OrderListFragment : BasicFragment<FragmentOrderListBinding>() {

    private var param1: String? = null
    private var tabTitle: String? = null
    private var orderAdapter: OrderListAdapter? = null
    /**
     * Reused for every request, so a key set in one call stays until it is overwritten or removed.
     */
    private val paramMap = HashMap<String, String>()
    /**
     * The adapter holds this same instance, so it is changed in place and never reassigned.
     */
    private val orderList = ArrayList<OrderBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            tabTitle = it.getString("param2")
        }
    }

    override fun initView() {
        // The check avoids a second registration if initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        orderAdapter = OrderListAdapter(requireContext(), orderList, tabTitle)
        viewBinding?.included?.list?.adapter = orderAdapter
    }

    override fun addListener() {
    }

    override fun initData() {
        viewBinding?.included?.refreshLayout?.setOnRefreshListener { getOrderList(false) }
        viewBinding?.included?.refreshLayout?.setOnLoadMoreListener{ getOrderList(true) }
        getOrderList(false)
    }

    //获取数据
    private fun getOrderList(isLoad: Boolean) {
        // The offset is the number of orders already held. With 20 orders loaded, a load-more
        // sends "20", and a refresh always sends "0".
        paramMap["offset"] = (if(isLoad) orderList.size else 0).toString()
        // The state filter is set only for the four known tab titles in tabTitle; any other title
        // drops it so all orders are requested.
        paramMap["limit"] = PageBean.PAGE_SIZE.toString()
        //state '1待发货，2待收货，3已完成，4售后',
        when(tabTitle) {
            "待发货" -> paramMap["state"] = "1"
            "待收货" -> paramMap["state"] = "2"
            "已完成" -> paramMap["state"] = "3"
            "售后" -> paramMap["state"] = "4"
            else -> paramMap.remove("state")
        }

        HttpRequest.send(
            context = requireContext(),
            observable = RetrofitUtils.getApiServer().getOrderList(paramMap),
            observer = object : MyObserver<PageBean<OrderBean>>() {
                override fun onSuccess(data: PageBean<OrderBean>?) {
                    // The success state is shown first, and it is swapped for the empty state
                    // below if no orders remain.
                    viewBinding?.included?.multiStateContainer?.show(SuccessState::class.java, true) {}
                    closeRefresh(viewBinding?.included?.refreshLayout)
                    // The list is cleared only after a refresh response arrives, so the old rows
                    // stay visible while the request is pending.
                    if(!isLoad) orderList.clear()
                    data?.list?.let { orderList.addAll(it) }
                    orderAdapter?.notifyDataSetChanged()
                    if (orderList.isEmpty()) viewBinding?.included?.multiStateContainer?.show(EmptyState::class.java, true) {}
                    // Load-more stops once every order has been fetched. For example, a total of
                    // 25 with 25 orders held gives true, while a null response leaves load-more
                    // enabled.
                    viewBinding?.included?.refreshLayout?.setNoMoreData(data != null && data.total == orderList.size)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    // The list and the shown state are left as they were, and only the refresh
                    // indicators are closed.
                    closeRefresh(viewBinding?.included?.refreshLayout)
                }

            }
        )
    }

    /**
     * Runs on the main thread because the refresh it starts updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventData(cmd: String) {
        if (cmd == "action_update_order") {
            getOrderList(false)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // This pairs with the registration done in initView.
        EventBus.getDefault().unregister(this);
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param tabTitle the tab's title, which picks the orders shown.
         * @return A new instance of fragment OrderListFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, tabTitle: String) =
            OrderListFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", tabTitle)
                }
            }
    }
}
