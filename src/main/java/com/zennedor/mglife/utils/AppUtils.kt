/*
 * Collects app-wide helpers: checking login by a stored token and prompting to log in, splitting
 * comma-separated strings, styling parts of a TextView's text with size and colour spans, limiting
 * EditText input, copying to the clipboard, throttling repeated clicks, opening an image previewer
 * and building a random upload file name. The helpers are independent, except that isLoginToLogin
 * builds on isLogin, str2ListFirst on str2List, and the vararg setPartColor forwards to the array
 * overload. The only shared state is the last-click time read and written by isMultiClick.
 */
package com.zennedor.mglife.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import cc.shinichi.library.ImagePreview

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.FileUtils
import com.zennedor.library.utils.MD5Utils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.mglife.activity.LoginActivity

import java.util.UUID

object AppUtils {
    /**是否登录*/
    fun isLogin(): Boolean {
        // Logged in means the "token" preference is non-empty; an unset preference reads as empty.
        return !TextUtils.isEmpty(
            SharedPreferencesUtils.getParam("token", "") as String
        )
    }

    /**
     * When logged out, this returns false at once while the dialog is still showing, and the login
     * screen opens later only if the dialog calls back with "1". When logged in, it returns true
     * and shows nothing.
     */
    fun isLoginToLogin(context: Context): Boolean {
        if (!isLogin()) {
            CommonDialogUtils.showDialog(context, "当前未登录，立即登录?", object : OnCallback<String> {
                override fun callback(t: String) {
                    if ("1" == t) {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
            })
            return false
        }
        return true
    }

    //将逗号隔开的字符串转成集合
    fun str2List(s: String): ArrayList<String> {
        val list: ArrayList<String> = ArrayList()
        // Examples: "a,b" gives [a, b], "a,,b" gives [a, "", b], "a" gives [a], and an empty
        // string gives an empty list.
        if (!TextUtils.isEmpty(s)) {
            if (s.contains(",")) {
                list.addAll(s.split(","))
            } else {
                list.add(s)
            }
        }
        return list
    }

    /**
     * Returns the first item, or "" for empty input; ",x" also gives "", because its first item is
     * empty.
     */
    fun str2ListFirst(s: String): String {
        val str2List = str2List(s)
        if (str2List.isNotEmpty()) {
            return str2List[0]
        }
        return ""
    }

    /**
     * 设置字体大小和颜色
     * @param textView
     * @param color 字体颜色
     * @param size 字体大小
     * @param start 字体大小和颜色开始位置
     * @param end 字体大小和颜色结束位置
     * @param content 设置字体大小和颜色 字符串
     */
    fun setTextFont(textView: TextView?, color: Int, size: Float, start: Int, end: Int, content: String) {
        // Here color is a colour int used as is, unlike setPartColor's resource id. The size is
        // converted from sp to px, and start and end must lie within content, or setSpan throws
        // IndexOutOfBoundsException.
        val spannableString = SpannableString(content)

        val absoluteSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(size))
        spannableString.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val foregroundColorSpan = ForegroundColorSpan(color)
        spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView?.text = spannableString
    }

    //针对某部分文字设置颜色
    fun setPartColor(
        context: Context,
        tv: TextView?,
        size: Float,
        color: Int,
        content: String,
        vararg partContent: String
    ) {
        // Forwards with an empty fontContent, so the extra size step in the overload is skipped
        // and only the parts are styled.
        setPartColor(context, tv, size, color, content, "", size, partContent)
    }

    fun setPartColor(
        context: Context,
        tv: TextView?,
        size: Float,
        color: Int,
        content: String,
        fontContent: String,
        fontSize: Float,
        partContent: Array<out String>
    ) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        if (partContent.size < 0) {
            return
        }
        val spannableString = SpannableString(content)
        for (s in partContent) {
            if (!TextUtils.isEmpty(s) && content.contains(s)) {
                // Only the first occurrence of each part is styled, and a part not in content is
                // skipped. Here color is a colour resource id, resolved through
                // ContextCompat.getColor.
                val i = content.indexOf(s)
                val absoluteSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(size))
                // Example: content "合计 ¥12" with part "¥12" gives i = 3, so both spans cover
                // indices 3 up to 6.
                spannableString.setSpan(absoluteSizeSpan, i, i + s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, color)),
                    i,
                    i + s.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // fontContent gets only a size span, in fontSize, on its first occurrence, and it is added
        // after the part spans.
        if (!TextUtils.isEmpty(fontContent) && content.contains(fontContent)) {
            val i = content.indexOf(fontContent)
            val absoluteSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(fontSize))
            spannableString.setSpan(absoluteSizeSpan, i, i + fontContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (tv != null) {
            tv.text = spannableString
        }
    }

    //设置输入最大值
    fun setFilterMaxNum2(editText: EditText, num: Int) {
        // Replaces any filters already on the EditText with a single limit of num characters.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(num))

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // A lone "0" becomes "1", with the cursor after it. The rerun of this watcher that
                // setText causes sees "1", which does not match, so it does not loop.
                if (editable != null && editable.toString().length <= 1 && editable.toString() == "0") {
                    editText.setText("1")
                    editText.setSelection(1)
                }
            }
        })

    }

    //复制
    fun copy(context: Context, content: String) {
        // The toast shows before copying, and it shows even when no clipboard service is returned.
        ToastUtils.showShort("已复制到剪切板")
        val systemService =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val data = ClipData.newPlainText("data", content)
        systemService?.setPrimaryClip(data)
    }


    //实现`防抖`
    private var curTime: Long = 0L
    /**
     * curTime is shared by every caller and moves only when a click is accepted. The first call
     * sees a time of 0 and returns false. Example with ms = 500, after an accepted click at 1000:
     * a call at 1300 gives a gap of 300 and returns true; a call at 1600 gives a gap of 600,
     * returns false and becomes the new base. A gap of exactly ms counts as a repeat.
     */
    fun isMultiClick(ms: Long): Boolean {
        var isMulti = false
        if (System.currentTimeMillis() - curTime > ms) {
            curTime = System.currentTimeMillis()
        } else {
            isMulti = true
        }
        return isMulti
    }

    fun perviewImg(context: Context, index: Int, imgs: ArrayList<String>) {
        // Opens the previewer on imgs[index] with both drag-to-close options enabled.
        ImagePreview
            .instance
            .setContext(context)
            .setIndex(index)

            .setImageList(imgs)

            .setEnableUpDragClose(true)
            .setEnableDragClose(true)

            .start()
    }

    /**
     * @return 重新生成的上传文件名
     */
    fun resetUploadFilePath(path: String): String {
        // Of path, only its extension is used. The name is "android-", then the MD5 of the UUID
        // text followed by the current milliseconds, then the extension from
        // FileUtils.getExtension.
        val uuid = UUID.randomUUID()
        val s = String.format("%s%s", uuid, System.currentTimeMillis())
        val md5 = MD5Utils.MD5(s)
        val s1 = "$md5${FileUtils.getExtension(path)}"
        return String.format("android-%s", s1)
    }

}
