/*
 * Shows customer-service contacts loaded from the server as a two-level list. Each ObjBean row
 * gets a label for its type and a nested list of CustomerBean entries. initView binds the outer
 * adapter to dataList, and initData calls getCustomerList, which refills that same list in place
 * and refreshes the adapter. Each entry's button copies its number through AppUtils.copy. In a
 * "phone" group it instead runs showCallPhoneDialog, which asks for confirmation, then requests
 * CALL_PHONE, then starts ACTION_CALL.
 */
package com.zennedor.mglife.activity.personal

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IPermissionUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.CustomerBean
import com.zennedor.mglife.bean.ObjBean
import com.zennedor.mglife.databinding.ActivityCustomerServiceBinding
import com.zennedor.mglife.databinding.ItemCustomerListBinding
import com.zennedor.mglife.databinding.ItemCustomerNextListBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.utils.AppUtils

class CustomerServiceActivity : BasicActivity<ActivityCustomerServiceBinding>() {
    /**
     * Created once in initView over dataList; getCustomerList only notifies it, so it relies on
     * dataList staying the same instance.
     */
    private var adapter: CommonRecyclerAdapter<ObjBean, ItemCustomerListBinding>? = null
    /**
     * Shared with the adapter and changed only in place (clear/addAll), never reassigned.
     */
    private val dataList = ArrayList<ObjBean>()

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)

        adapter = object : CommonRecyclerAdapter<ObjBean, ItemCustomerListBinding>(this, dataList,
            R.layout.item_customer_list) {
            override fun convert(holder: CommonRecyclerHolder?, binding: ItemCustomerListBinding?,
                                 item: ObjBean?) {
                // A null item or any other type string leaves tvName as it was.
                when (item?.type) {
                    "wechat" -> binding?.tvName?.text = "微信号"
                    "qq" -> binding?.tvName?.text = "QQ号"
                    "phone" -> binding?.tvName?.text = "客服电话"
                }
                // A null item or a null nested list gives an empty nested list, so the row shows
                // only its label.
                val customerServiceList = item?.customerServiceList ?: ArrayList()
                // A new nested adapter is built on every bind of the outer row, over that row's
                // own customer list.
                val nextAdapter = object : CommonRecyclerAdapter<CustomerBean, ItemCustomerNextListBinding>(this@CustomerServiceActivity,
                    customerServiceList,
                    R.layout.item_customer_next_list) {
                    override fun convert(nextHolder: CommonRecyclerHolder?,
                                         nextBinding: ItemCustomerNextListBinding?,
                                         customer: CustomerBean?) {
                        nextBinding?.tvNumber?.text = customer?.number ?: ""
                        val remarks = customer?.remarks ?: ""
                        nextBinding?.tvRemarks?.text = "售前客服：$remarks"
                        // item is the outer row captured by this closure, so every entry in a
                        // "phone" group gets the dial label.
                        if (item?.type=="phone"){
                            nextBinding?.btnCopy?.text = "拨打"

                        }else{
                            nextBinding?.btnCopy?.text = "复制"
                        }
                        val view = nextBinding?.vSplit
                        // Hides the divider only under the last entry: with 3 entries, positions 0
                        // and 1 show it and position 2 hides it; a null holder keeps it visible.
                        if (nextHolder != null && nextHolder.listPosition == customerServiceList.size - 1) {
                            view?.visibility = View.GONE
                        } else {
                            view?.visibility = View.VISIBLE
                        }

                        nextBinding?.btnCopy?.setOnClickListener {
                            // Chooses the action from the label set during bind, so it follows the
                            // group type of the row.
                            val isDial = nextBinding?.btnCopy?.text == "拨打"
                            val number = customer?.number ?: ""
                            if (isDial) {
                                showCallPhoneDialog(number)
                            }else{
                                AppUtils.copy(this@CustomerServiceActivity, number)
                            }
                        }
                    }
                }

                binding?.rvNext?.adapter = nextAdapter
                binding?.rvNext?.isFocusable = false
            }
        }
        viewBinding?.rvList?.adapter = adapter

    }

    override fun initData() {
        getCustomerList()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
    }

    /**
     * 拨打电话
     */
    fun showCallPhoneDialog(phone: String) {
        // An empty number shows a toast and returns before any dialog or permission request.
        if (TextUtils.isEmpty(phone)) {
            IToastUtils.showToast("联系方式不合法")
            return
        }
        CommonDialogUtils.showDialog(this@CustomerServiceActivity, "确认拨打电话?",
            object : OnCallback<String> {
                // Runs from the dialog's callback; its string argument is not used, only phone
                // captured from the outer call.
                override fun callback(t: String) {
                    IPermissionUtils.requestPermission(object : PermissionUtils.FullCallback {
                        override fun onGranted(granted: List<String>) {
                            val intent = Intent(Intent.ACTION_CALL)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // The number goes into a tel: URI unchanged, e.g. "12345" becomes
                            // "tel:12345".
                            intent.data = Uri.parse("tel:$phone")
                            startActivity(intent)
                        }

                        override fun onDenied(deniedForever: List<String>,
                                              denied: List<String>) {

                        }
                    }, "需获取拨打电话权限联系【$phone】客服", Manifest.permission.CALL_PHONE)
                }

            })

    }

    private fun getCustomerList() {
        HttpRequest.send(this@CustomerServiceActivity,
            RetrofitUtils.getApiServer()
                .getCustomerList(), object : MyObserver<List<ObjBean>?>() {
            // The whole list is replaced, so repeated loads never duplicate rows; null data leaves
            // it empty.
            override fun onSuccess(data: List<ObjBean>?) {
                dataList.clear()
                if (data != null) {
                    dataList.addAll(data)
                }
                adapter?.notifyDataSetChanged()
            }



            // On failure the rows already shown stay and only the error message is toasted.
            override fun onFailure(e: Throwable, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }
}
