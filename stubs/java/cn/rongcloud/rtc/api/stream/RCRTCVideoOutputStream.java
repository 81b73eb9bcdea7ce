// Stand-in for the RongCloud RTC SDK's RCRTCVideoOutputStream, written for this project: it
// renders nothing into its view.
package cn.rongcloud.rtc.api.stream;

public class RCRTCVideoOutputStream {

    public void setVideoView(RCRTCVideoView videoView) {
    }
}
