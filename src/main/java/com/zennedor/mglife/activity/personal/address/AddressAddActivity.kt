/*
 * Adds a new delivery address or edits an existing one, depending on whether the launching intent
 * carries an AddressBean under "data". The city list is fetched as soon as the screen starts, and
 * the area picker only opens once that list is loaded. Choosing an area stores its id in the
 * shared request map. Saving validates the form, fills the same map and sends either the add or
 * the edit request. On success the activity returns RESULT_OK and closes.
 */
package com.zennedor.mglife.activity.personal.address

import android.view.View
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.picker.entity.CityBean
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.RegexUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.mglife.R
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.AddressBean
import com.zennedor.mglife.databinding.ActivityAddressAddBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils

class AddressAddActivity : BasicActivity<ActivityAddressAddBinding>(), IClickListener {

    /**
     * Request body shared by the picker callback and the save handler. It is never cleared, so
     * values such as areaId stay in place between save attempts.
     */
    private val paramMap = HashMap<String, String>()
    /**
     * Filled only by getCityList. While it is empty, taps on the area button are ignored.
     */
    var cityList = ArrayList<CityBean>()
    /**
     * When non-null, the screen is in edit mode: initData pre-fills the form from it and save
     * sends addressEdit with its id.
     */
    private var addressBean: AddressBean? = null

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
    }

    override fun initData() {
        addressBean = intent.extras?.getSerializable("data") as AddressBean?
        if (null != addressBean) {
            viewBinding?.titleBar?.title = "编辑地址"
            viewBinding?.editName?.setText(addressBean?.consignee?:"")
            viewBinding?.editTel?.setText(addressBean?.mobilePhone?:"")
            // Null name parts become empty strings, so a missing province still shows the city and
            // area names joined together.
            viewBinding?.btnArea?.text = java.lang.String.format("%s%s%s", addressBean?.provinceName?:"", addressBean?.cityName?:"", addressBean?.areaName?:"")
            viewBinding?.editAddress?.setText(addressBean?.address?:"")
            // The switch is on only when openDefault is exactly "1". Save writes it back as "1" or
            // "0".
            viewBinding?.switcher?.isChecked = "1" == addressBean?.openDefault
        }
        getCityList()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
        viewBinding?.btnArea?.setOnClickListener(this)
        viewBinding?.btnSave?.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnArea -> {
                // Also covers a failed or empty city-list response, which leaves nothing to pick
                // from.
                if (cityList.isEmpty()) {
                    return
                }
                SelectPickeUtils.getInstance(this).showCusCityPickerView(viewBinding?.rlRoot, cityList, object : OnCallback<CityBean> {
                    override fun callback(t: CityBean?) {
                        // Removes every "-", so a picked address "A-B-C" is shown as "ABC". A null
                        // pick clears the text and sets areaId to "".
                        viewBinding?.btnArea?.text = t?.address?.replace("-", "")
                        paramMap["areaId"] = t?.id ?: ""
                    }
                })
            }
            R.id.btnSave -> {
                // replace strips every space, not only the ends, so "a b" is sent as "ab".
                val consignee = viewBinding?.editName?.text?.toString()?.replace(" ", "") ?: ""
                val mobilePhone = viewBinding?.editTel?.text?.toString()?.replace(" ", "") ?: ""
                // The area check reads the button's text rather than areaId, so text pre-filled in
                // edit mode passes it without a new pick.
                val area = viewBinding?.btnArea?.text?.toString()?.replace(" ", "") ?: ""
                val address = viewBinding?.editAddress?.text?.toString()?.replace(" ", "") ?: ""
                // Checks run in order; the first failure shows a toast and returns before any
                // request is sent.
                if (consignee.isEmpty()) {
                    IToastUtils.showToast("请输入收货人")
                    return
                }
                if (mobilePhone.isEmpty()) {
                    IToastUtils.showToast("请输入手机号码")
                    return
                }
                if (!RegexUtils.isMobileNum(mobilePhone)) {
                    IToastUtils.showToast("请输入正确的手机号码")
                    return
                }
                if (area.isEmpty()) {
                    IToastUtils.showToast("请选择收货地区")
                    return
                }
                if (address.isEmpty()) {
                    IToastUtils.showToast("请输入详细地址")
                    return
                }
                paramMap["consignee"] = consignee
                paramMap["mobilePhone"] = mobilePhone
                paramMap["address"] = address
                paramMap["openDefault"] = if (viewBinding?.switcher?.isChecked == true) "1" else "0"
                // The record id is added only in edit mode, which selects the edit endpoint.
                if (null != addressBean) {
                    paramMap["id"] = addressBean?.id?:""
                    addressEdit()
                } else {
                    addressAdd()
                }
            }
        }
    }

    private fun addressAdd() {
        // On failure the screen stays open with the entered values, so the user can tap save
        // again.
        HttpRequest.send(this, RetrofitUtils.getApiServer().addressAdd(paramMap), object : MyObserver<Any>(this) {
            override fun onSuccess(data: Any?) {
                IToastUtils.showToast("保存成功")
                setResult(RESULT_OK)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    private fun addressEdit() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().addressEdit(paramMap), object : MyObserver<Any>(this) {
            override fun onSuccess(data: Any?) {
                IToastUtils.showToast("修改成功")
                setResult(RESULT_OK)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    private fun getCityList() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().getCityList(), object : MyObserver<List<CityBean>>(this) {
            override fun onSuccess(data: List<CityBean>?) {
                // Cleared first so the list mirrors only this response. Null data leaves it empty,
                // which keeps the picker disabled.
                cityList.clear()
                if (data != null) {
                    cityList.addAll(data)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }
}
