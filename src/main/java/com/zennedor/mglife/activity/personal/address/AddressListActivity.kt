/*
 * Shows the user's saved addresses in a pull-to-refresh list where each row can be deleted, made
 * the default, picked and returned to the caller, or opened for editing. initView builds the
 * adapter over addressList, and initData reads fromType, shows the empty state and starts the
 * first load through getAddressList. A default change, or a RESULT_OK return from the add/edit
 * screen, reloads the whole list from the server. A delete instead removes just that row locally
 * once the server accepts it.
 */
package com.zennedor.mglife.activity.personal.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.AddressBean
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.custom.CusEmptyState
import com.zennedor.mglife.databinding.ActivityAddressListBinding
import com.zennedor.mglife.databinding.ItemAddressListBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zy.multistatepage.state.SuccessState
import java.util.HashMap

/**
 * 地址列表
 */
class AddressListActivity : BasicActivity<ActivityAddressListBinding>(), IClickListener {
    /**
     * When this is "1", tapping a row returns that address to the caller. Any other value,
     * including the empty default used when the extra is missing, opens the row for editing.
     */
    var fromType: String = ""
    /**
     * Backing list shared with the adapter. It starts empty, which is why initData can show the
     * empty state before any response arrives.
     */
    private val addressList = ArrayList<AddressBean>()
    var addressAdapter: CommonRecyclerAdapter<AddressBean, ItemAddressListBinding>? = null


    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        viewBinding?.linBottom?.setRadius(SizeUtils.dp2px(20F), 3)

        // 设置适配器
        addressAdapter = object :
            CommonRecyclerAdapter<AddressBean, ItemAddressListBinding>(
            this@AddressListActivity, addressList,
            R.layout.item_address_list
        ) {
            // Runs for each bound row and sets every listener again each time, so the lambdas
            // always capture the current t and holder.
            override fun convert(
                holder: CommonRecyclerHolder?,
                viewBinding: ItemAddressListBinding?,
                t: AddressBean?
            ) {

                t?.let {
                    viewBinding?.tvNickname?.text = it.consignee ?: ""
                    viewBinding?.tvTel?.text = it.mobilePhone ?: ""
                    // The parts are joined with no separator and null parts become empty; for
                    // example, province "A", city "B", a null area and address "12" give "AB12".
                    viewBinding?.tvAddress?.text =
                        String.format(
                            "%s%s%s%s",
                            it.provinceName ?: "",
                            it.cityName ?: "",
                            it.areaName ?: "",
                            it.address ?: ""
                        )
                    // 复用的条目上仍挂着旧地址的监听，先移除再设置选中状态
                    viewBinding?.cbDef?.setOnCheckedChangeListener(null)
                    // Only openDefault "1" checks the box, and null or any other value leaves it
                    // unchecked. Since the listener was removed just above, this call does not
                    // trigger addressEdit.
                    viewBinding?.cbDef?.isChecked = it.openDefault == "1"
                }



                // 删除
                viewBinding?.btnDel?.setOnClickListener {
                    // The delete request is sent only when the dialog reports "1".
                    CommonDialogUtils.showDialog(this@AddressListActivity, "确认删除?",
                        object : OnCallback<String> {
                            override fun callback(s: String) {
                                if ("1" == s) {
                                    // If the holder is null the position falls back to 0, and a
                                    // null id becomes an empty string.
                                    addressDel(t?.id ?: "", holder?.listPosition ?: 0)
                                }
                            }
                        })
                }

                // 选中
                viewBinding?.btnCheck?.setOnClickListener(object : IClickListener {
                    override fun onClickView(v: View?) {
                        // Flipping the checkbox fires its change listener. Tapping an unchecked
                        // row therefore sends a set-default request, while tapping a checked row
                        // only unchecks it on screen.
                        viewBinding.cbDef.isChecked = !viewBinding.cbDef.isChecked
                    }
                })

                // 默认地址
                viewBinding?.cbDef?.setOnCheckedChangeListener(object :
                    CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(
                        buttonView: CompoundButton?,
                        isChecked: Boolean
                    ) {
                        // Only checking sends a request. An uncheck changes nothing on the server,
                        // and the box is reset on the next reload.
                        if (isChecked) {
                            addressEdit(t?.id ?: "", "1")
                        }
                    }
                })

                // 选中或者编辑
                viewBinding?.linRoot?.setOnClickListener {
                    // Selection mode returns the AddressBean under the key "address" and closes
                    // the screen.
                    if ("1" == fromType) { // 选择
                        val bundle = Bundle()
                        bundle.putSerializable("address", t)
                        setResult(RESULT_OK, Intent().putExtras(bundle))
                        finish()
                    } else {         // 编辑
                        val bundle = Bundle()
                        bundle.putSerializable("data", t)
                        // The row is passed under "data" with request code 1, so a RESULT_OK
                        // return reloads the list in onActivityResult.
                        mystartActivityForResult(AddressAddActivity::class.java, bundle, 1)
                    }
                }
            }
        }
        viewBinding?.included?.list?.adapter = addressAdapter
    }

    override fun initData() {
        // A missing extra leaves fromType empty, which puts rows in edit mode.
        fromType = intent.extras?.getString("fromType") ?: ""

        // 显示空状态
        if (addressList.isEmpty())
            // The empty state appears here first and stays until a response with rows switches it
            // to the success state.
            viewBinding?.included?.multiStateContainer
                ?.show(CusEmptyState::class.java, true) { }

        // 下拉
        viewBinding?.included?.refreshLayout?.setOnRefreshListener {
            getAddressList()
        }
        getAddressList()
    }

    override fun addListener() {
        // 返回
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            finish()
        }

        // 添加
        viewBinding?.btnAdd?.setOnClickListener(this)
    }

    /**
     * 获取地址列表
     */
    fun getAddressList() {
        val observable =
            RetrofitUtils.getApiServer().getAddressList("0", "0")
        HttpRequest.send(this, observable, object : MyObserver<PageBean<AddressBean>?>() {
            override fun onSuccess(data: PageBean<AddressBean>?) {

                // 关闭刷新控件
                closeRefresh(viewBinding.included.refreshLayout)

                // 显示数据
                if (data != null && data.list != null) {
                    // A null response or null list leaves the current rows and state view as they
                    // are. A non-null list picks the success or empty state by its size.
                    if (data.list!!.isNotEmpty()) {
                        viewBinding?.included?.multiStateContainer
                            ?.show(SuccessState::class.java, true) { }
                    } else {
                        viewBinding?.included?.multiStateContainer
                            ?.show(CusEmptyState::class.java, true) { }
                    }
                    addressAdapter?.setData(data.list)
                }
            }

            // A failed load only stops the refresh, with no toast, unlike the edit and delete
            // calls.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // 关闭刷新控件
                closeRefresh(viewBinding.included.refreshLayout)
            }
        })
    }

    /**
     * 地址编辑
     */
    fun addressEdit(id: String, openDefault: String) {
        // Only id and openDefault are sent. The list is then reloaded so that the server decides
        // which row now shows as default.
        val map = HashMap<String, String>()
        map["id"] = id
        map["openDefault"] = openDefault
        val observable = RetrofitUtils.getApiServer().addressEdit(map)
        HttpRequest.send(this, observable, object : MyObserver<Any?>(this@AddressListActivity) {
            override fun onSuccess(data: Any?) {
                getAddressList()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * 删除地址
     */
    fun addressDel(id: String, listPosition: Int) {
        val observable = RetrofitUtils.getApiServer().addressDel(id)
        HttpRequest.send(this, observable, object : MyObserver<Any?>(this@AddressListActivity) {
            override fun onSuccess(data: Any?) {
                // Uses the position captured when the row was bound and removes only that row,
                // with no reload.
                addressAdapter?.removeData(listPosition)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * 控件点击事件处理
     */
    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnAdd -> {
                // Adding also uses request code 1 but passes no bundle, so a RESULT_OK return from
                // either screen reloads the list.
                mystartActivityForResult(AddressAddActivity::class.java, 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is used for both adding and editing, so either one
        // reloads the list.
        if (resultCode == RESULT_OK && requestCode == 1)
            getAddressList()
    }

}
