/*
 * Hides the soft keyboard for a view's window through InputMethodManager.
 */
package com.zennedor.mglife.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftInputUtils {
    /**
     * Hides the keyboard shown for the view's window.
     */
    fun hideSoftInput(context: Context, view: View?) {
        // A null view has no window token to pass, so nothing happens.
        if (view == null) {
            return
        }
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
