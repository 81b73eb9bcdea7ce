/*
 * Color helpers that replace a color's alpha channel and blend two ARGB colors linearly. The int
 * overload formats both colors as 8-digit hex strings, blends each channel in the string overload,
 * and parses the result back with Color.parseColor.
 */
package com.zennedor.library.utils;

import android.graphics.Color;

public class ColorUtils {

    /**
     * Set the alpha component of {@code color} to be {@code alpha}.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Alpha is clamped to 0..255 before it moves into the top byte, so 0.5f gives 127
        // (0x7F000000), and values outside 0..1 saturate instead of spilling into other bits.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        // Adding works the same as OR here because rgb has its top byte cleared.
        return a + rgb;
    }

    public static int caculateColor(int fromColor, int toColor, float fraction) {
        // 补足8位ARGB，避免透明度较低的颜色少位
        String fromColorStr = "#" + String.format("%08x", fromColor);
        String toColorStr = "#" + String.format("%08x", toColor);
        return Color.parseColor(caculateColor(fromColorStr, toColorStr, fraction));
    }


    public static String caculateColor(String fromColor, String toColor, float fraction) {
        // A
        int startA = Integer.parseInt(fromColor.substring(1, 3), 16);
        // R
        int startR = Integer.parseInt(fromColor.substring(3, 5), 16);
        // G
        int startG = Integer.parseInt(fromColor.substring(5, 7), 16);
        // B
        int startB = Integer.parseInt(fromColor.substring(7), 16);
        int endA = Integer.parseInt(toColor.substring(1, 3), 16);
        int endR = Integer.parseInt(toColor.substring(3, 5), 16);
        int endG = Integer.parseInt(toColor.substring(5, 7), 16);
        int endB = Integer.parseInt(toColor.substring(7), 16);
        // Each channel is start + (end - start) * fraction, truncated toward zero; start 0x00, end
        // 0xFF and fraction 0.5 give 127, which getHexString renders as 7f.
        int currA = (int) (startA + (endA - startA) * fraction);
        int currR = (int) (startR + (endR - startR) * fraction);
        int currG = (int) (startG + (endG - startG) * fraction);
        int currB = (int) (startB + (endB - startB) * fraction);
        String currentA = getHexString(currA);
        String currentR = getHexString(currR);
        String currentG = getHexString(currG);
        String currentB = getHexString(currB);
        // Both inputs are read as #AARRGGBB by fixed offsets, and the result has the same shape.
        return '#' + currentA + currentR + currentG + currentB;
    }

    public static String getHexString(int value) {
        String hexString = Integer.toHexString(value);
        if (hexString.length() == 1) {
            // Pads single-digit values, so 5 becomes 05 and each channel takes exactly two
            // characters.
            hexString = "0" + hexString;
        }
        return hexString;
    }

}
