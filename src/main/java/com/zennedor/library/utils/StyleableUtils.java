package com.zennedor.library.utils;

import android.content.Context;

/**
 * Builds a styleable array from attribute names, with the ids the build gave those attributes.
 * The committed R files hold attr ids of type 0x04, which Debian's aapt cannot give (it puts attr
 * first, 0x7f01....), so their R.styleable arrays name no attribute that exists. The names go in
 * the order of the R.styleable indices, which then read the returned TypedArray as before.
 */
public class StyleableUtils {

    public static int[] styleable(Context context, String... names) {
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        return ids;
    }
}
