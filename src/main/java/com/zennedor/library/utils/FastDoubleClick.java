/*
 * Reports whether a call comes within 500 ms of the previous one, using one static timestamp
 * shared by all callers.
 */
package com.zennedor.library.utils;

/**
 * 防快速点击
 */

public class FastDoubleClick {
    private static long lastClickTime;
    public static final long INTERVAL = 500L;

    /**
     * @return true：快速重复点击，false：非快速重复点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The timestamp updates on every call, so taps 400 ms apart keep returning true; the first
        // call sees 0 and returns false.
        lastClickTime = time;
        if (timeD <= INTERVAL) {
            return true;
        } else {
            return false;
        }
    }
}
