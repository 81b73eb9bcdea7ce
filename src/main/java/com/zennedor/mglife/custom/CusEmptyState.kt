/*
 * Supplies the empty-data page for a MultiStateContainer. It inflates its layout, caches the image
 * and message views, clears the background and applies a default message and icon. The setters
 * work only after onMultiStateViewCreate has assigned the lateinit fields, and earlier calls
 * throw.
 */
package com.zennedor.mglife.custom

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zennedor.mglife.R
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class CusEmptyState : MultiState() {

    private lateinit var imgEmpty: ImageView
    private lateinit var tvEmptyMsg: TextView


    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        // Passing false makes inflate return the new view without adding it to the container.
        return inflater.inflate(com.zennedor.mglife.R.layout.view_mult_state_empty, container, false)
    }

    override fun onMultiStateViewCreate(view: View) {
        val layout = view.findViewById<LinearLayout>(com.zennedor.mglife.R.id.linRoot)
        tvEmptyMsg = view.findViewById(com.zennedor.mglife.R.id.tv_empty_msg)
        imgEmpty = view.findViewById(com.zennedor.mglife.R.id.img_empty)
        layout.setBackgroundColor(Color.TRANSPARENT)
        // These defaults apply when the view is created, and later setter calls replace them.
        setEmptyMsg("暂无数据")
        setEmptyIcon(R.drawable.img_zwsj)
    }

    fun setEmptyMsg(emptyMsg: String) {
        tvEmptyMsg.text = emptyMsg
    }

    fun setEmptyIcon(emptyIcon: Int) {
        imgEmpty.setImageResource(emptyIcon)
    }

}
