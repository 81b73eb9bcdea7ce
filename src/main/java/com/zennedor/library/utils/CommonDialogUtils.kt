/*
 * Builds a centred two-button dialog from layout_dialog that shows a message and reports a confirm
 * tap to an optional callback.
 */
package com.zennedor.library.utils

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.zennedor.library.BaseDialog
import com.zennedor.library.R
import com.zennedor.library.callback.OnCallback

object CommonDialogUtils {

    fun showDialog(context: Context, tips:String?){
        // Overload with no callback, so confirm only dismisses.
        showDialog(context, tips, null)
    }
    fun showDialog(context: Context, tips:String?, callBack: OnCallback<String>?){
        val dialog = BaseDialog.creatDialog(context,R.layout.layout_dialog, Gravity.CENTER)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
        if (tips!=null){
            tvTitle.text = tips
            // For this one exact message the confirm button is relabelled; any other text keeps
            // the layout's default label.
            if (tips == "需开通置顶服务后使用"){
                btnOk.text = "前往开通"
            }
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnOk.setOnClickListener {
            dialog.dismiss()
            // The callback runs after dismissal with the fixed value "1"; cancel never calls it.
            callBack?.callback("1")
        }
    }
}
