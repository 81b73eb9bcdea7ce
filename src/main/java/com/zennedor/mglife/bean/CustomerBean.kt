/*
 * Contact entry: one number string of any of the listed kinds, plus free remarks.
 */
package com.zennedor.mglife.bean

class CustomerBean {
    var number: String? = null //微信号、QQ号或电话
    var remarks: String? = null
}
