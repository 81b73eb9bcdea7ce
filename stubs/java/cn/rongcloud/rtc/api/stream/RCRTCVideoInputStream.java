// Stand-in for the RongCloud RTC SDK's RCRTCVideoInputStream, written for this project: it renders
// nothing into its view.
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;

public class RCRTCVideoInputStream extends RCRTCInputStream {

    public RCRTCVideoInputStream(String userId) {
        super(userId, RCRTCMediaType.VIDEO);
    }

    public void setVideoView(RCRTCVideoView videoView) {
    }
}
