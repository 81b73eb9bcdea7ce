package com.zennedor.mglife.bean

class ShopcarBean {
    /**
     * id is a Long here, whereas CommodityBean ids are Strings.
     */
    var id: Long? = null//ID
    var name: String? = null//名称

    var logo: String? = null//logo
    var starttime: String? = null
    var endtime: String? = null
    /**
     * countdownMilliseconds is stored separately and is never derived from these times.
     */
    var starttimeUtc: Long? = null//开始时间utc
    var endtimeUtc: Long? = null//结束时间utc
    var brandState: String? = null//正品店输出 2： 进行中 4： 未开始
    var goodsList: List<CommodityBean>? =null

    //倒计时间
    var countdownMilliseconds: Long? = null
}
