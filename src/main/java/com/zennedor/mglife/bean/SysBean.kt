/*
 * Wraps one HTML text value under the field name codeValue.
 */
package com.zennedor.mglife.bean

class SysBean {
    var codeValue: String? = null //文本内容(html)
}
