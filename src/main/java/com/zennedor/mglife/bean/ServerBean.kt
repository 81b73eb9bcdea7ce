/*
 * Priced service option; price is a BigDecimal so amounts keep their exact decimal digits.
 */
package com.zennedor.mglife.bean

import java.math.BigDecimal

/**
 * 置顶服务
 */
class ServerBean {
    var name: String? = null
    var price: BigDecimal? = null
    var timelyValue: String? = null //有效天数
    var introduction: String? = null
    var market: String? = null //服务说明(html)
}
