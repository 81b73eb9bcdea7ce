/*
 * Converts dp and sp sizes to pixels with the context's display metrics, and reports the display's
 * width and height in pixels.
 */
package com.zennedor.library.utils;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DisplayUtil {

    /**
     * Rounded to the nearest pixel; e.g. 10dp at density 3 gives 30.
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values; a negative one rounds toward zero,
        // e.g. -10dp at density 1.5 gives -14.
        return (int) (dpValue * density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, e.g. 14sp at 3.3 gives 46.
        return (int) (spValue * scaledDensity + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
