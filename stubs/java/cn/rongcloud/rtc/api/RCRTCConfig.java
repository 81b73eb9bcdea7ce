// Stand-in for the RongCloud RTC SDK's RCRTCConfig, written for this project (the options are not
// used: nothing is captured or played).
package cn.rongcloud.rtc.api;

public class RCRTCConfig {

    public static class Builder {

        public static Builder create() {
            return new Builder();
        }

        public Builder enableStereo(boolean enable) {
            return this;
        }

        public Builder enableMicrophone(boolean enable) {
            return this;
        }

        public RCRTCConfig build() {
            return new RCRTCConfig();
        }
    }
}
