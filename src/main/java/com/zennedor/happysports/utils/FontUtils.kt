/*
 * Styles part of a TextView's text by wrapping the whole content in a SpannableString, putting an
 * absolute-size span, a foreground-color span or both on a range, and assigning the result as the
 * view's text. The range comes from explicit indices, from the first character, or from the last
 * occurrence of a substring. Each call replaces the view's whole text, so spans from an earlier
 * call are not kept.
 */
package com.zennedor.happysports.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.zennedor.library.utils.DisplayUtil

object FontUtils {

    /**
     * 设置TextView内部文字大小
     * @param textView
     * @param fontSize
     * @param content
     * @param start
     * @param end
     */
    fun setTextFont(
        context: Context,
        textView: TextView,
        fontSize: Float,
        content: String,
        start: Int,
        end: Int
    ) {
        // AbsoluteSizeSpan with an int takes pixels, so fontSize goes through DisplayUtil.sp2px
        // first. start and end must satisfy 0 <= start <= end <= content.length, or setSpan throws
        // IndexOutOfBoundsException.
        val builder = SpannableString(content)
        builder.setSpan(
            AbsoluteSizeSpan(DisplayUtil.sp2px(context, fontSize)),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = builder
    }

    // 首字变色
    fun firstRedTxt(context: Context, tv: TextView?, content: String) {
        // Empty content returns here, before substring(0, 1) would throw on it.
        if (TextUtils.isEmpty(content)) {
            return
        }
        if (tv != null) {
            val color = Color.parseColor("#FC0D1B")
            val fistTxt = content.substring(0, 1)
            // Spanned here, since setPartColor styles the last occurrence of its part.
            val builder = SpannableString(content)
            builder.setSpan(ForegroundColorSpan(color), 0, fistTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = builder
        }
    }

    /**
     * TextView 改变局部颜色
     * @param context  上下文对象
     * @param tv    要设置的TextView
     * @param color 要设置的颜色
     * @param content  整体内容
     * @param partContent  局部内容
     */
    fun setPartColor(
        context: Context, tv: TextView,
        color: Int, content: String, partContent: String
    ) {
        if (TextUtils.isEmpty(content)) {
            return
        }

        if (TextUtils.isEmpty(partContent)) {
            return
        }

        // The contains check keeps lastIndexOf from returning -1, which setSpan would reject.
        // Example: content "abcab" with part "ab" gives start 3 and a span over 3..5, the second
        // "ab".
        if (!content.contains(partContent)) {
            return
        }

        val start = content.lastIndexOf(partContent) // 开始
        val builder = SpannableString(content)
        builder.setSpan(
            ForegroundColorSpan(color), start, start + partContent.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = builder
    }

    /**
     * TextView 改变局部颜色和局部字体大小
     * @param context  上下文对象
     * @param textView    要设置的TextView
     * @param fontSize 要设置的局部字体
     * @param color 要设置的颜色
     * @param content  整体内容
     * @param partContent  局部内容
     */
    fun setTextFontSizeAndColor(
        context: Context, textView: TextView, fontSize: Float,
        color: Int, content: String, partContent: String
    ) {
        if (TextUtils.isEmpty(content)) {
            return
        }

        if (TextUtils.isEmpty(partContent)) {
            return
        }

        if (!content.contains(partContent)) {
            return
        }

        // Both spans share one start..end range, found as in setPartColor; text outside it keeps
        // the view's own size and color.
        val start = content.lastIndexOf(partContent) // 开始
        val builder = SpannableString(content)
        builder.setSpan(
            AbsoluteSizeSpan(DisplayUtil.sp2px(context, fontSize)), start, start + partContent.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(color), start, start + partContent.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = builder
    }
}
