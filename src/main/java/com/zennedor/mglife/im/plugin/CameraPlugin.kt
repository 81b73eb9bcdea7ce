/*
 * Adds a camera entry to the chat input's plugin panel. A click records the current conversation,
 * requests camera permission and, on grant, opens the camera picker. The photo's local path and
 * MIME type are copied into the IM kit's own media type and sent as an image to the stored
 * conversation, with a typing signal for private chats. Nothing happens on denial or cancel.
 */
package com.zennedor.mglife.im.plugin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.library.selectimage.SelectPicUtils
import com.zennedor.library.utils.IPermissionUtils
import com.zennedor.mglife.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imkit.manager.SendImageManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier

class CameraPlugin : IPluginModule {

    /**
     * Written by each onClick and read later in the asynchronous camera result, so the image goes
     * to the conversation of the latest click; it is null if the extension was null.
     */
    var conversationIdentifier: ConversationIdentifier? = null
    override fun obtainDrawable(context: Context?): Drawable {
        return context?.getDrawable(R.drawable.icon_im_camera)!!
    }

    override fun obtainTitle(context: Context?): String {
        return "拍摄"
    }

    override fun onClick(currentFragment: Fragment?, extension: RongExtension?, index: Int) {

        conversationIdentifier = extension?.conversationIdentifier

        IPermissionUtils.requestPermission(object :PermissionUtils.FullCallback{
            override fun onGranted(granted: MutableList<String>) {
                openCamear(currentFragment)
            }

            override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {

            }
        }, "需要获取摄像头权限用于拍照发送图片",Manifest.permission.CAMERA)

    }

    /**
     * 打开相机，拍照
     */
    private fun  openCamear(currentFragment: Fragment?){
        SelectPicUtils.getInstance(currentFragment?.context)
            .openCamera(object :OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: MutableList<LocalMedia>?) {
                    val localMedia = result?.get(0)
                    if (localMedia!=null){

                        // The path is chosen in order: the compressed file first, then the
                        // androidQToPath copy on Android 10 and later, otherwise realPath; for
                        // example, an uncompressed photo on API 29 uses androidQToPath.
                        val strMedia: String = if (localMedia.isCompressed)
                            localMedia.compressPath
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            localMedia.androidQToPath
                        else localMedia.realPath

                        // An empty choice falls back to realPath, so on API 29 an empty
                        // androidQToPath still yields realPath.
                        val path: String = if (TextUtils.isEmpty(strMedia)) localMedia.realPath else strMedia
                        val mLocalMedia = io.rong.imkit.picture.entity.LocalMedia();
                        mLocalMedia.setPath(path)
                        mLocalMedia.setMimeType(localMedia.mimeType)

                        val isSource = localMedia.isOriginal

                        val identifier = conversationIdentifier
                        if (identifier!=null){
                            SendImageManager.getInstance().sendImage(identifier, mLocalMedia, isSource)
                            // Typing status with the image message type is sent only for private
                            // conversations, after the send call.
                            if (identifier.type == Conversation.ConversationType.PRIVATE) {
                                RongIMClient.getInstance().sendTypingStatus(identifier.type, identifier.targetId, "RC:ImgMsg");
                            }
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}
