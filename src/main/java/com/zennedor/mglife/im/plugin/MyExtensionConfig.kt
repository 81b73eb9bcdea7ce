/*
 * Builds the chat input's plugin list from the default one on each call, removing every file
 * plugin and appending a camera plugin at the end.
 */
package com.zennedor.mglife.im.plugin

import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imlib.model.Conversation

class MyExtensionConfig : DefaultExtensionConfig() {

    override fun getPluginModules(conversationType: Conversation.ConversationType?, targetId: String?): MutableList<IPluginModule> {
        val pluginModules: MutableList<IPluginModule> = super.getPluginModules(conversationType, targetId)
        // Removal happens on a copy so the loop can iterate the original list without a concurrent
        // modification.
        val pluginModulesNew: MutableList<IPluginModule> = ArrayList(pluginModules)
        for (module in pluginModules) {
            if (module is FilePlugin) {
                pluginModulesNew.remove(module)
            }
        }
        pluginModulesNew.add(CameraPlugin())
        return pluginModulesNew
    }

}
