package com.zennedor.mglife.bean

import java.math.BigDecimal

/**
 * 订单. The after-sales progress rows use the same shape (title, content, createTime and the
 * express numbers).
 */
class OrderBean {
    var id: String? = null
    var orderNo: String? = null //订单号
    var state: String? = null //1待发货，2待收货，3已完成，4售后处理中，5售后处理完成
    var createTime: String? = null
    var createTimeUtc: Long? = null
    var buyNum: String? = null //共计件数
    var payMoney: BigDecimal? = null //实付款
    var postage: BigDecimal? = null //邮费
    var consignee: String? = null
    var mobilePhone: String? = null
    var region: String? = null //省市区
    var address: String? = null
    var expressNumber: String? = null //快递单号
    var goodsList: List<CommodityBean>? = null

    //售后进度
    var title: String? = null
    var content: String? = null
    var returnExpressNumber: String? = null //退货单号
    var barterExpressNumber: String? = null //换货单号
    var refundMoney: BigDecimal? = null //退款金额

    /**
     * "1" when the user must fill in the return express number. Private so Kotlin generates no
     * getter that would clash with isFillNum().
     */
    private var isFillNum: String? = null

    fun isFillNum(): String? = isFillNum
}
