package com.zennedor.mglife.bean

import android.os.SystemClock

/**
 * 秒杀场次
 */
class TypeBean {
    var id: String? = null
    var time: String? = null //场次时间，例如 08:00
    var state: String? = null //0未开始，1进行中，2已结束
    //倒计时间
    var countdownMilliseconds: Long? = null
    /** When this was read from the server (SystemClock.elapsedRealtime): the countdown runs from then. */
    @Transient val loadedAt: Long = SystemClock.elapsedRealtime()
    var goodsList: List<CommodityBean>? = null
}
