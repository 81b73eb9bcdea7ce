// Stand-in for the RongCloud IMKit SDK's IMCenter, written for this project: init keeps nothing.
package io.rong.imkit;

import android.app.Application;

import io.rong.imlib.model.InitOption;

public class IMCenter {

    public static void init(Application application, String appKey, InitOption initOption) {
    }
}
