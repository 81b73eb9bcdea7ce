/*
 * Opens images in the ImagePreview viewer with the same settings in both overloads: dragging up or
 * down closes the viewer, a download button is shown, and dragging to close does not ignore zoom.
 */
package com.zennedor.library.utils

import android.app.Activity
import cc.shinichi.library.ImagePreview

object PreviewImageUtils {

    fun previewImg(activity:Activity,img:String){
        ImagePreview.getInstance().setContext(activity).setImage(img)
            //是否开启上拉关闭
            .setEnableUpDragClose(true)
            //是否开启下拉关闭
            .setEnableDragClose(true)
            //是否显示下载按钮
            .setShowDownButton(true)
            //拖拽关闭时是否忽略缩放状态
            .setEnableDragCloseIgnoreScale(false)
            .start()
    }

    /**
     * 大图浏览
     *
     * @param index 图片位置
     * @param imgs 浏览图片集合
     */
    fun previewImg(activity:Activity, index:Int, imgs:List<String>){
        // imgs is copied into a new ArrayList, and index selects which image appears first.
        ImagePreview.getInstance().setContext(activity)
            .setIndex(index)
            .setImageList(ArrayList(imgs))
            //是否开启上拉关闭
            .setEnableUpDragClose(true)
            //是否开启下拉关闭
            .setEnableDragClose(true)
            //是否显示下载按钮
            .setShowDownButton(true)
            //拖拽关闭时是否忽略缩放状态
            .setEnableDragCloseIgnoreScale(false)
            .start()
    }
}
