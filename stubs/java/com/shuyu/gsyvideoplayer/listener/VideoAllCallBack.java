// Stand-in for CarGuo's GSYVideoPlayer VideoAllCallBack (com.shuyu.gsyvideoplayer), written for this project.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /** Playback of url was asked for. */
    void onStartPrepared(String url, Object... objects);
}
