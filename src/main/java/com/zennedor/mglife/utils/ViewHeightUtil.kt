package com.zennedor.mglife.utils

import android.content.Context
import android.view.View

import com.zennedor.library.utils.DisplayUtil

object ViewHeightUtil {
    /**
     * Sizes the view as one of count items in a row across the window less margin dp, keeping the
     * design aspect ratio designWidth:designHeight. For example (100, 4, 69, 69) gives a square a
     * quarter of (window width - 100dp) wide.
     */
    fun setViewSize(context: Context, view: View?, margin: Int, count: Int, designWidth: Int, designHeight: Int) {
        val params = view?.layoutParams ?: return
        val width = (DisplayUtil.getWindowWidth(context) - DisplayUtil.dip2px(context, margin.toFloat())) / count
        params.width = width
        params.height = width * designHeight / designWidth
        view.layoutParams = params
    }
}
