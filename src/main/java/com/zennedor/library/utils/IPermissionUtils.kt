/*
 * Requests runtime permissions through utilcode's PermissionUtils, optionally showing an
 * explanation dialog before the request continues. Results reach the caller's FullCallback,
 * directly when the permissions are already granted.
 */
package com.zennedor.library.utils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.library.BaseDialog
import com.zennedor.library.R

object IPermissionUtils {

    fun requestPermission(onCallback: PermissionUtils.FullCallback, permission:Array<String>){
        // Passing no tips means the explain step continues without a dialog.
        requestPermission(onCallback,null,*permission)
    }
    fun requestPermission(onCallback: PermissionUtils.FullCallback, tips:String?,vararg permission:String){
        // When the permissions are already granted, onGranted receives the requested list and no
        // request is made.
        if (PermissionUtils.isGranted(*permission)) {
            onCallback.onGranted(permission.asList())
            return
        }
        // When the library calls explain, a null or empty tips continues straight away with
        // start(true); otherwise the dialog decides.
        PermissionUtils
            .permission(*permission)
            .explain { activity, denied, shouldRequest ->
                if (!TextUtils.isEmpty(tips)) {
                    showDialog(activity, tips, shouldRequest)
                } else {
                    shouldRequest.start(true)
                }
            }
            .callback(onCallback)
            .request()
    }

    /**
     * Confirm, relabelled for going to settings, continues with start(true); cancel passes false.
     */
    private fun showDialog(context: Context,tips:String?,shouldRequest: PermissionUtils.OnExplainListener.ShouldRequest) {
        val dialog = BaseDialog.creatDialog(context, R.layout.layout_dialog, Gravity.CENTER)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
        btnOk?.text = "去设置"
        if (tips!=null){
            tvTitle.text = tips
        }
        dialog.show()
        btnCancel.setOnClickListener {
            dialog.dismiss()
            shouldRequest.start(false)
        }
        btnOk.setOnClickListener {
            dialog.dismiss()
            shouldRequest.start(true)
        }
    }
}
