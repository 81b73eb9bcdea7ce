// Stand-in for CarGuo's GSYVideoPlayer OrientationUtils (com.shuyu.gsyvideoplayer), written for this
// project. The real one turns the screen with the sensor; this stand-in has no rotation and only
// holds the activity and player until released.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private Activity activity;
    private StandardGSYVideoPlayer player;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    public void releaseListener() {
        activity = null;
        player = null;
    }
}
