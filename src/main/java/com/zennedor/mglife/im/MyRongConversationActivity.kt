/*
 * Opens the IM conversation screen with an immersive status bar, then asks for storage and audio
 * recording permissions once the base activity is created. The grant and denial callbacks are
 * empty, so the screen behaves the same whatever the user answers.
 */
package com.zennedor.mglife.im

import android.Manifest
import android.os.Bundle

import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.library.statusbar.StatuBarUtils
import com.zennedor.library.utils.IPermissionUtils

import io.rong.imkit.conversation.RongConversationActivity

class MyRongConversationActivity : RongConversationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate, ahead of the base class's own setup.
        StatuBarUtils.setImmerseLayout(this, true, -1)

        super.onCreate(savedInstanceState)

        IPermissionUtils.requestPermission(object :PermissionUtils.FullCallback{
            override fun onGranted(granted: MutableList<String>) {

            }

            override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {

            }
        },"使用IM发送图片，语音功能将向你索取内存存储权限，录音权限",
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO)
    }

}
