package com.zennedor.mglife.bean

class AllCityBean {
    /**
     * name : 地名
     * upId : 父Id
     * upName : 父地名
     */

    var id: String? = null
    var name: String? = null
    var upId: String? = null
    var upName: String? = null
    /**
     * Child places, nested as the same type; null until set.
     */
    var subList: List<AllCityBean>? = null
}
