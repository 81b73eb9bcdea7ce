/*
 * One tracking step of a shipment: a time string and its text.
 */
package com.zennedor.mglife.bean

class LogisticsBean {
    var ftime: String? = null //时间
    var content: String? = null //物流信息
}
