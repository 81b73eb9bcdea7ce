package com.zennedor.library.utils;

public class RegexUtils {

    /**
     * 11 digits starting 13 to 19.
     */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * Hides digits 4 to 7, e.g. "13812345678" gives "138****5678". Shorter text comes back as is.
     */
    public static String shieldTel(String tel) {
        if (tel == null || tel.length() < 7) return tel;
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }
}
