package com.zennedor.mglife.bean

/**
 * As a data class, equals and copy use both fields. code cannot be reassigned.
 */
data class MsgcodeBean(
    /**
     *
     * "code": "234960", //验证码
     * "isExist": "1"  //用户是否存在
     *
     *
     * */
    val code: String?,
    var isExist: String?
)
