/*
 * Mutable holder for one live room: every field is nullable and starts null.
 */
package com.zennedor.mglife.bean

class LiveRoomBean {
    var id: String? = null
    var expectAirtime: String? = null
    var expectAirtimeUtc: Long? = null
    var roomId:String? = null
    var cover: String? =null
    var liveState: String? =null//直播状态

}
