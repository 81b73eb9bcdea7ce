package com.zennedor.mglife.bean

import com.zennedor.library.picker.entity.CityBean
import java.math.BigDecimal

class ObjBean {
    var user: UserBean? =null//用戶信息
    var address: AddressBean? = null //地址信息
    /**
     * These lists are java.util.List, the mutable Java interface, not Kotlin's read-only List.
     */
    var customerServiceList: MutableList<CustomerBean>? = null //客服列表
    var seckill: TypeBean? = null //限时秒杀货物列表

    var bannerList: MutableList<BanBean>? = null //banner列表
    var goodsList: MutableList<CommodityBean>? = null //商品列表

    //订单确认页面需要
    // 商家列表
    var normalGoodsList: MutableList<ShopcarBean>? = null

    // 商家列表
    var invalidGoodsList: MutableList<ShopcarBean>? = null

    /**
     * Money fields use BigDecimal, so totals avoid floating-point rounding.
     */
    var postage: BigDecimal? = null // postage BigDecimal N 邮费

    /**
     * totalNum is a String and must be parsed before any arithmetic.
     */
    var totalNum: String? = null // 共计件数

    var payMoney: BigDecimal? = null // payMoney BigDecimal N 买家实际需要支付的金额，这里指的是不减去优惠的

    var liveTelecast: LiveRoomBean? = null //直播间

    var type: String? = null
    var defaultCity: CityBean? = null

}
