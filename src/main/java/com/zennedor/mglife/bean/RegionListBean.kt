package com.zennedor.mglife.bean

import java.io.Serializable

/**
 * A city or district row of the city picker; passed back to the caller in a Bundle.
 */
class RegionListBean : Serializable {
    var id: String? = null
    var name: String? = null
    var isParent: Boolean? = null //true为城市，否则为区县
}
