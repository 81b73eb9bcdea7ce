/*
 * Groups level and time-slot lists; inner ListBean entries each require an enclosing
 * PutInformation instance.
 */
package com.zennedor.mglife.bean

class PutInformation {

    //等级
    var levelList: List<ListBean>? = null
    //时间段
    var timeList: List<ListBean>? = null

    inner class ListBean {
        var id: String? = null
        var lay: String? = null
        var money: String? = null
        var name: String? = null
    }
}
