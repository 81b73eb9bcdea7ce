/*
 * Company profile fields, each nullable and null until set.
 */
package com.zennedor.mglife.bean

class CompanyBean {
    var name: String? = null
    var logo: String? = null
    var introduce: String? = null //企业介绍
    var imgs: String? = null //逗号隔开的企业图片
}
