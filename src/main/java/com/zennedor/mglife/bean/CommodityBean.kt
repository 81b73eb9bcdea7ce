package com.zennedor.mglife.bean

import java.math.BigDecimal

/**
 * Every field is nullable with a null default, so callers must null-check before use. An absent
 * value stays null rather than becoming zero or empty.
 */
class CommodityBean {
    var id: String? = null
    var name: String? = null
    /**
     * BigDecimal keeps prices exact. Compare amounts with compareTo, because equals also checks
     * scale, so 1.0 and 1.00 are unequal.
     */
    var sellPrice: java.math.BigDecimal? = null //售价
    var num: Int? = null
    var cover: String? =null
    /**
     * Times are held both as UTC Long and as formatted String. Nothing here keeps the two in step.
     */
    var currentTimeUtc: Long? = null//当前时间utc
    var starttimeUtc: Long? = null//开始时间utc
    var endtimeUtc: Long? = null//结束时间utc
    var starttime: String? = null
    var endtime: String? = null

    var type: String? = null
    var content: String? = null//商品详情
    var imgs: String? = null  //	String	Y	商品多图
    var videoCover: String? = null //	String	Y	视频封面
    var info:String? = null//简介
    var videoUrl: String? = null //	String	Y	视频地址
    var specsName: String? = null //String	Y	拼接后的规格名称username+specsName
    /**
     * specsList and specsArray use the sku library's types. specsListJson stays raw text and is
     * not parsed here.
     */
    var specsList: List<com.wuhenzhizao.sku.bean.Sku>? = null
    var specsArray: List<com.wuhenzhizao.sku.bean.SkuAttribute>? =null
    var specsListJson: String? =null

    // 最大原价（原价价格 展示用的）
    var maxOriginalPrice: BigDecimal? = null
    // 最小原价（原价价格 展示用的）
    var minOriginalPrice: BigDecimal? = null
    // 最大售卖价（根据订单总价用的） * 数量
    var maxSellPrice: BigDecimal? = null
    // 最小售卖价（根据选择的规格算出来的） * 数量
    var minSellPrice: BigDecimal? = null

    /**
     *秒杀活动数据
     * **/
    //秒杀 状态
    var state: String? = null //State	String	N	商品活动状态【0正常，1下架，2进行中，3已开始，4未开始】

    //总库存
    var totalStock: Int? = null //TotalStock	Int	N	总库存
    //剩余库存
    var remainStock: Int? = null // RemainStock Int N 可用库存
    //销售百分比
    var percentage: Int? = null // Percentage Int N 销售百分比
    //已售数量
    var totalSales: Int? = null // TotalSales Int N 已售数量

    var goodsId: String? =null
    var liveTelecastId: String? = null
    var roomId: String? = null
    var specsId: String? =null
    var objId: String? = null
    var money: BigDecimal? = null
    var defaultDeliveryAddress: String? = null//用作判断是否选择规格
    var defaultPositionAddress: String? = null
    var tempNum:Int? = null

}
