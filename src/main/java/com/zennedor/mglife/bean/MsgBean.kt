/*
 * One message row; isRead is a string flag, so compare it with "1" rather than treating it as a
 * Boolean.
 */
package com.zennedor.mglife.bean

class MsgBean {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var type: String? = null //消息类型
    var objId: String? = null //关联对象id
    var isRead: String? = null //是否已读：0否，1是
    var createTime: String? = null
}
