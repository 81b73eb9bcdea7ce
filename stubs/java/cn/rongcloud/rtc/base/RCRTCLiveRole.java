// Stand-in for the RongCloud RTC SDK's RCRTCLiveRole, written for this project.
package cn.rongcloud.rtc.base;

public enum RCRTCLiveRole {
    BROADCASTER(1),
    AUDIENCE(2);

    private final int type;

    RCRTCLiveRole(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
