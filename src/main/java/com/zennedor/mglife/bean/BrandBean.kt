package com.zennedor.mglife.bean

class BrandBean {
    var id: String? = null
    var name: String? = null
    var logo: String? = null
    var label: String? = null //逗号隔开的标签
    var brandState: String? = null //0未开始，1进行中
    //倒计时间
    var countdownMilliseconds: Long? = null
    var goodsList: List<CommodityBean>? = null
}
