package com.zennedor.mglife.bean

import java.io.Serializable

/**
 * 收货地址. Serializable because an address is passed to the edit screen in a Bundle.
 */
class AddressBean : Serializable {
    var id: String? = null
    var consignee: String? = null //收货人
    var mobilePhone: String? = null
    var provinceName: String? = null
    var cityName: String? = null
    var areaName: String? = null
    var address: String? = null //详细地址
    var openDefault: String? = null //是否默认：1是
}
