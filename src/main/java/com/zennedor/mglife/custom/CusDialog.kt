/*
 * Builds, sizes and shows two kinds of centered alert dialog from BaseDialog.creatDialog. Each
 * overload first sets the window's layout parameters from the screen width, then looks up views in
 * the inflated layout, binds title and content, wires the buttons and calls show itself. The first
 * overload shows its dismiss button only for one exact title. The second hides an empty title and
 * reports confirmation through the optional callback. Both return the already-shown dialog so
 * callers can keep or dismiss it.
 */
package com.zennedor.mglife.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.library.BaseDialog
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.mglife.R

object CusDialog {

    /**
     * 售后提示
     */
    fun showAlert(context: Context, title: String, content: String): Dialog {
        val dialog: AlertDialog = BaseDialog.creatDialog(context, R.layout.dialog_alert, Gravity.CENTER)
        dialog.run {
            val window: Window? = this.window
            val params: WindowManager.LayoutParams? = window?.attributes
            // Width is the screen width minus 52dp; for example, 1080px at density 3 gives 1080 −
            // 156 = 924px.
            params?.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(52f)
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The changed params take effect only once they are assigned back to the window.
            window?.attributes = params

            val tvTitle: TextView = findViewById(R.id.tvTitle)
            val tvContent: TextView = findViewById(R.id.tvContent)
            val btnComplete: Button = findViewById(R.id.btnComplete)

            tvTitle.text = title
            tvContent.text = content

            // This is exact string equality, so any other title, even one with extra spaces, hides
            // the button and leaves the content size as the layout sets it.
            if (title == "售后须知" ) {
                btnComplete.visibility = View.VISIBLE
                tvContent.textSize = 14f
            } else {
                btnComplete.visibility = View.GONE
            }

            btnComplete.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            dialog.show()
        }
        return dialog
    }


    /**
     * 弹窗提示
     */
    fun showAlert(
        context: Context,
        title: String,
        content: String,
        onCallback: OnCallback<String>?
    ): Dialog {
        val dialog: AlertDialog = BaseDialog.creatDialog(context, R.layout.dialog_alert_view, Gravity.CENTER)
        dialog.run {
            window?.run {
                val params: WindowManager.LayoutParams? = attributes
                // Width is the screen width minus 96dp. Height comes from the width, not the
                // screen height: 45% of a 1080px width is 486px, truncated by toInt.
                params?.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f)
                params?.height = (ScreenUtils.getScreenWidth() * 0.45).toInt()
                attributes = params
            }

            val tvTitle: TextView = findViewById(R.id.tvTitle)
            val tvContent: TextView = findViewById(R.id.tvContent)
            // findViewById returns null when the layout has no view with that id, and the safe
            // calls below then skip wiring that button.
            val btnCancel: TextView? = findViewById<TextView>(R.id.btnCancel)
            val btnSubmit: TextView? = findViewById<TextView>(R.id.btnSubmit)
            val linContent: LinearLayout = findViewById(R.id.linContent)

            if (!TextUtils.isEmpty(title)) {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = title
            } else {
                tvTitle.visibility = View.GONE
            }

            // With no else branch, empty content leaves tvContent with the layout's own visibility
            // and text.
            if (!TextUtils.isEmpty(content)) {
                tvContent.visibility = View.VISIBLE
                tvContent.text = content

            }

            dialog.show()

            btnCancel?.setOnClickListener {
                dialog.dismiss()
            }

            btnSubmit?.setOnClickListener(object : IClickListener {
                override fun onClickView(v: View?) {
                    // The fixed value "1" is sent before dismissing, and it is skipped when no
                    // callback is given.
                    onCallback?.callback("1")
                    dialog.dismiss()
                }
            })
        }
        return dialog
    }

}
