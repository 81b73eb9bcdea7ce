package com.zennedor.mglife.bean

import android.os.SystemClock

class BrandBean {
    var id: String? = null
    var name: String? = null
    var logo: String? = null
    var label: String? = null //逗号隔开的标签
    var brandState: String? = null //0未开始，1进行中
    //倒计时间
    var countdownMilliseconds: Long? = null
    /** When this was read from the server (SystemClock.elapsedRealtime): the countdown runs from then. */
    @Transient val loadedAt: Long = SystemClock.elapsedRealtime()
    var goodsList: List<CommodityBean>? = null
}
