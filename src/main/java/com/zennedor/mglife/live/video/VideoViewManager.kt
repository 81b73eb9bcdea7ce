package com.zennedor.mglife.live.video

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Lays the video views out in the container: the first fills width x height, each further one is
 * a quarter-size window stacked down the top right corner, drawn over the first.
 */
class VideoViewManager(private val container: ViewGroup, private val width: Int, private val height: Int) {

    private val smallWidth = width / 4
    private val smallHeight = height / 4

    /**
     * Replaces whatever the container showed with the given views, in their order. Null entries
     * are skipped.
     */
    fun update(views: List<View?>) {
        container.removeAllViews()
        var index = 0
        for (view in views) {
            if (view == null) {
                continue
            }
            // A view can only have one parent.
            (view.parent as? ViewGroup)?.removeView(view)
            val params = if (index == 0) {
                FrameLayout.LayoutParams(width, height)
            } else {
                FrameLayout.LayoutParams(smallWidth, smallHeight, Gravity.TOP or Gravity.END).apply {
                    topMargin = smallHeight * (index - 1)
                }
            }
            container.addView(view, params)
            index++
        }
    }
}
