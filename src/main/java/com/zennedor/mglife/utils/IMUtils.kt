/*
 * Opens a private one-to-one conversation screen through RongCloud's RouteUtils, either with the
 * account stored under "accIM" in shared preferences or with one the caller passes.
 */
package com.zennedor.mglife.utils

import android.content.Context

import com.zennedor.library.utils.SharedPreferencesUtils

import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

object IMUtils {
    fun gotoP2pActivity(context: Context) {
        val acc = SharedPreferencesUtils.getParam("accIM", "").toString()
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, acc, false)
    }

    fun gotoP2pActivity(context: Context, acc: String) {
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, acc, false)
    }
}
