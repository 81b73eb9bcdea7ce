/*
 * Requests coarse and fine location through IPermissionUtils, adding background location only on
 * Android 10, and reports the outcome to an OnCallback<Int>: 1 when location is usable and -1 when
 * it is refused. Both public overloads share one request path, and the tips text is passed
 * straight to IPermissionUtils together with the permission list. Two private helpers build a
 * request for background location alone, with its own prompt, and a two-button dialog on the top
 * activity.
 */
package com.zennedor.mglife.utils

import android.Manifest
import android.os.Build
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.library.BaseDialog
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.utils.IPermissionUtils
import com.zennedor.mglife.R

object LoactionPermissonUtils {

    /**
     * Passes an empty tips string to the full overload.
     */
    public fun checkPermission(callback: OnCallback<Int>){
        checkPermission("",callback)
    }

    public fun checkPermission(tips:String?,callback: OnCallback<Int>?){

        val list = arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The check is equality, not >=, so only API 29 adds background location; every other
        // version asks for just the two foreground permissions.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q){
            list.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        IPermissionUtils.requestPermission(object : PermissionUtils.FullCallback {
            override fun onGranted(granted: List<String>) {
                callback?.callback(1)
            }

            override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                // Still counts as usable when one of the denied lists has exactly one entry and
                // the denied lists include background location. For example, on API 29 with
                // foreground granted and background refused, denied=[BACKGROUND] reports 1; any
                // other denial reports -1.
                if((deniedForever.size == 1 || denied.size == 1 )
                    && (deniedForever.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                            || denied.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION))){
                    //失败回调  授权了一个
                    callback?.callback(1)
                }else{
                    //失败回调
                    callback?.callback(-1)
                }
            }
        },tips,*list.toTypedArray())

    }

    /**
     * Requests background location alone with its own prompt, and any denial, whether temporary or
     * permanent, reports -1.
     */
    private fun checkBackgroundLocationPermissionAPI30(callback:OnCallback<Int>?){
        val ss = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        IPermissionUtils.requestPermission(object :PermissionUtils.FullCallback{
            override fun onGranted(granted: List<String>) {
                callback?.callback(1)
            }

            override fun onDenied(
                deniedForever: List<String>,
                denied: List<String>
            ) {
                callback?.callback(-1)
            }

        },"本次需要提供后台位置权限，请在设置页面选择 [始终允许]",*ss)
    }

    /**
     * Both buttons only dismiss the dialog; neither reports a choice nor opens settings.
     */
    private fun showDialog(){
        // creatDialog returns an AlertDialog, so findViewById looks up views inside
        // dialog_style_a.
        val dialog = BaseDialog.creatDialog(ActivityUtils.getTopActivity(), R.layout.dialog_style_a, Gravity.CENTER)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val btnCommit = dialog.findViewById<Button>(R.id.btnCommit)
        tvTitle.setText("当前选定的权限仅支持前台，请前往设置中选择 [始终允许]")
        btnCancel.setText("取消")
        btnCommit.setText("确定")
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnCommit.setOnClickListener { dialog.dismiss() }
    }

}
