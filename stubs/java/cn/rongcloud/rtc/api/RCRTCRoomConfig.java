// Stand-in for the RongCloud RTC SDK's RCRTCRoomConfig, written for this project: only the live role.
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.base.RCRTCLiveRole;

public class RCRTCRoomConfig {

    private RCRTCLiveRole liveRole = RCRTCLiveRole.BROADCASTER;

    public RCRTCLiveRole getLiveRole() {
        return liveRole;
    }

    public static class Builder {

        private final RCRTCRoomConfig config = new RCRTCRoomConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder setLiveRole(RCRTCLiveRole liveRole) {
            config.liveRole = liveRole;
            return this;
        }

        public RCRTCRoomConfig build() {
            return config;
        }
    }
}
