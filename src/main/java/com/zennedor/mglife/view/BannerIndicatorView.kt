/*
 * Draws a horizontal row of pill-shaped page dots, one plain child View per page, styled in code.
 * The init block reads sizes, colours and spacing from styled attributes and builds the dots when
 * a count is given. The fallbacks are 6dp dots, a 12dp by 6dp selected dot and a 4dp gap.
 * initIndicatorCount rebuilds the row and changeIndicator moves the selection. Both restyle
 * through styleDot, which decides each dot's look by comparing its index with current.
 */
package com.zennedor.mglife.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.zennedor.library.utils.StyleableUtils
import com.zennedor.mglife.R

/**
 * A row of rounded dots for a banner: the dot of the current page in the select colour and size,
 * the others in the normal ones. Sizes, colours, the gap between dots and an initial count come
 * from the BannerIndicatorView attributes.
 */
class BannerIndicatorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val normalColor: Int
    private val selectColor: Int
    private val normalWidth: Int
    private val normalHeight: Int
    private val selectWidth: Int
    private val selectHeight: Int
    private val margins: Int

    /**
     * Index of the selected dot. styleDot compares each index with it, so it is updated before
     * restyling.
     */
    private var current = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val density = resources.displayMetrics.density
        // The TypedArray is indexed by position in this name array, so each R.styleable index used
        // below has to point at the matching name here.
        val a = context.obtainStyledAttributes(attrs, StyleableUtils.styleable(context, "indicator_count", "indicator_margins",
            "indicator_normal_color", "indicator_normal_height", "indicator_normal_width", "indicator_select_color",
            "indicator_select_height", "indicator_select_width"))
        val count = a.getInt(R.styleable.BannerIndicatorView_indicator_count, 0)
        normalColor = a.getColor(R.styleable.BannerIndicatorView_indicator_normal_color, Color.parseColor("#80FFFFFF"))
        selectColor = a.getColor(R.styleable.BannerIndicatorView_indicator_select_color, Color.WHITE)
        // Defaults are dp values converted to pixels, e.g. 6dp at density 3.0 gives 18px.
        normalWidth = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_normal_width, (6 * density).toInt())
        normalHeight = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_normal_height, (6 * density).toInt())
        selectWidth = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_select_width, (12 * density).toInt())
        selectHeight = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_select_height, (6 * density).toInt())
        margins = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_margins, (4 * density).toInt())
        a.recycle()
        // With no count attribute the row stays empty until initIndicatorCount is called.
        if (count > 0) {
            initIndicatorCount(count)
        }
    }

    /**
     * Shows count dots with the first one selected.
     */
    fun initIndicatorCount(count: Int) {
        removeAllViews()
        // Reset before styling so that dot 0 is drawn selected.
        current = 0
        for (i in 0 until count) {
            addView(View(context))
            // Each dot is styled right after it is added, because styleDot looks it up by child
            // index.
            styleDot(i)
        }
    }

    /**
     * Selects the dot at position; a position without a dot changes nothing.
     */
    fun changeIndicator(position: Int) {
        // A negative position, one past the last dot, or the dot already selected leaves
        // everything as it is.
        if (position < 0 || position >= childCount || position == current) {
            return
        }
        val old = current
        current = position
        // Only the two affected dots are restyled. The old one goes back to normal size and
        // colour, and the new one takes the select size and colour.
        styleDot(old)
        styleDot(current)
    }

    private fun styleDot(index: Int) {
        val selected = index == current
        val width = if (selected) selectWidth else normalWidth
        val height = if (selected) selectHeight else normalHeight
        val params = LayoutParams(width, height)
        // The gap is split over both sides, so neighbouring dots end up margins apart, e.g. a 4px
        // gap as 2px on each side.
        params.leftMargin = margins / 2
        params.rightMargin = margins / 2
        val dot = getChildAt(index)
        dot.layoutParams = params
        dot.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Half the height as the corner radius fully rounds the ends. For example, a 12 by 6
            // px dot becomes a pill with 3px radius ends.
            cornerRadius = height / 2f
            setColor(if (selected) selectColor else normalColor)
        }
    }
}
