/*
 * Pairs a local image Int with display text; both may be null.
 */
package com.zennedor.mglife.bean

class OtherBean(
    //图片
    var imgLocal: Int?,
    //名字
    var content: String?
)
