// Stand-in for the JCore Android SDK's JCollectionAuth, written for this project: there is no data
// collection here, so the consent is not kept.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
