/*
 * Declares an empty subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package com.zennedor.mglife.service

import cn.jpush.android.service.JCommonService

class PushService : JCommonService() {
}
