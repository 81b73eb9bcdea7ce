/*
 * Banner entry; relationType tells which kind of value relationDetail carries.
 */
package com.zennedor.mglife.bean

class BanBean {
    var id: String? = null
    var img: String? = null
    var relationType: String? = null //关联类型：0图文，1商品，2广告
    var relationDetail: String? = null //图文内容、商品id或广告id
}
