// Stand-in for the RongCloud IMLib SDK's RongCoreClient, written for this project: init keeps
// nothing and talks to no server.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.InitOption;

public class RongCoreClient {

    public static void init(Context context, String appKey, InitOption initOption) {
    }
}
