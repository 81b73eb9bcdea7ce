/*
 * Holds one result page; PAGE_SIZE is a shared, mutable default of 20.
 */
package com.zennedor.mglife.bean

class PageBean<T> {
    var isLastPage = false

    var list: List<T>? = null
    var total = 0

    companion object {
        var PAGE_SIZE = 20
    }
}
