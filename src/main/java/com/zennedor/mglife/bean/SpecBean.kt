package com.zennedor.mglife.bean

import java.math.BigDecimal

/**
 * 规格实体
 */
class SpecBean {
    var id: String? = null //ID
    var createTimeUtc: Long? = null //CreateTimeUtc  Long  N 创建时间utc
    var createTime: String? = null // CreateTime  String  N 创建时间
    /**
     * sellPrice and originalPrice are independent, and nothing requires sellPrice to stay at or
     * below originalPrice.
     */
    var sellPrice: java.math.BigDecimal? = null //规格价格
    var originalPrice: BigDecimal? = null //原价
    var specsJson: String? = null //   规格json
    var specsName: String? = null //String	N	拼接后的规格名称username+specsName
    /**
     * Nothing here keeps remainStock at or below totalStock.
     */
    var totalStock //总库存
            : Int? = null
    var remainStock //剩余库存
            : Int? = null
}
