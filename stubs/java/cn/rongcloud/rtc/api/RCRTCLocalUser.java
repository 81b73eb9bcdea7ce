// Stand-in for the RongCloud RTC SDK's RCRTCLocalUser, written for this project: publishing and
// subscribing succeed and send or receive nothing.
package cn.rongcloud.rtc.api;

import java.util.List;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

public class RCRTCLocalUser {

    RCRTCLocalUser() {
    }

    public void publishDefaultStreams(IRCRTCResultCallback callback) {
        RCRTCEngine.post(callback::onSuccess);
    }

    public void unpublishDefaultStreams(IRCRTCResultCallback callback) {
        RCRTCEngine.post(callback::onSuccess);
    }

    public void subscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        RCRTCEngine.post(callback::onSuccess);
    }
}
