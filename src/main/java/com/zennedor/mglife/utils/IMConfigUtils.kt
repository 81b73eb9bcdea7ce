package com.zennedor.mglife.utils

import com.zennedor.mglife.im.MyRongConversationActivity
import com.zennedor.mglife.im.MyRongConversationListActivity
import com.zennedor.mglife.im.plugin.MyExtensionConfig

import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.utils.RouteUtils

/**
 * RongCloud settings for the whole app; run after the IM SDK is initialised.
 */
class IMConfigUtils {

    fun setIMGlobConfig() {
        // The app's own conversation screens replace the SDK's defaults.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, MyRongConversationActivity::class.java)
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationListActivity, MyRongConversationListActivity::class.java)
        // Extension panel without the file plugin and with the camera plugin.
        RongExtensionManager.getInstance().setExtensionConfig(MyExtensionConfig())
    }
}
