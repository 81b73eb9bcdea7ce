/*
 * Applies size and colour spans to a TextView's text. Each method builds a fresh SpannableString
 * from content and sets it as the view's text, so spans already on the view are lost. setPartColor
 * and setTextFontSizeAndColor style only the last occurrence of partContent, and they leave the
 * view unchanged when content or partContent is empty or partContent is absent. Colours here are
 * colour ints, not resource ids.
 */
package com.zennedor.mglife.utils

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
     * 设置字体大小
     * @param content 设置字体大小 字符串
     * @param start 字体大小开始位置
     * @param end 字体大小结束位置
     */
    fun setTextFont(context: Context, textView: TextView, fontSize: Float, content: String, start: Int, end: Int) {
        val spannableString = SpannableString(content)
        // Converts through DisplayUtil.sp2px, not SizeUtils as AppUtils does; start and end must
        // lie within content, or setSpan throws IndexOutOfBoundsException.
        val absoluteSizeSpan = AbsoluteSizeSpan(DisplayUtil.sp2px(context, fontSize))
        spannableString.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    fun firstRedTxt(context: Context, tv: TextView?, content: String) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        // Only the first character turns red; the empty check above keeps the span 0 to 1 within
        // range.
        val red = Color.parseColor("#FC0D1B")
        if (tv != null) {
            // Spanned here, since setPartColor styles the last occurrence of its part.
            val spannableString = SpannableString(content)
            spannableString.setSpan(ForegroundColorSpan(red), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = spannableString
        }
    }

    fun setPartColor(context: Context, tv: TextView, color: Int, content: String, partContent: String) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        if (TextUtils.isEmpty(partContent)) {
            return
        }
        if (!content.contains(partContent)) {
            return
        }
        // Example: content "12/12" with part "12" gives index 3, so the span covers indices 3 up
        // to 5.
        val indexOf1 = content.lastIndexOf(partContent)
        val spannableString = SpannableString(content)
        val foregroundColorSpan = ForegroundColorSpan(color)
        spannableString.setSpan(
            foregroundColorSpan, indexOf1, indexOf1 + partContent.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = spannableString
    }

    /**
     * 设置字体大小和颜色
     * @param content 设置字体大小和颜色 字符串
     * @param partContent 某个字符串
     * @param fontSize 字体大小
     * @param color 颜色
     */
    fun setTextFontSizeAndColor(
        context: Context, textView: TextView, fontSize: Float, color: Int, content: String,
        partContent: String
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
        val indexOf1 = content.lastIndexOf(partContent)

        val spannableString = SpannableString(content)

        // The size span and the colour span cover the same range, the last occurrence of
        // partContent.
        val absoluteSizeSpan = AbsoluteSizeSpan(DisplayUtil.sp2px(context, fontSize))
        spannableString.setSpan(
            absoluteSizeSpan, indexOf1, indexOf1 + partContent.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val foregroundColorSpan = ForegroundColorSpan(color)
        spannableString.setSpan(
            foregroundColorSpan, indexOf1, indexOf1 + partContent.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableString
    }
}
