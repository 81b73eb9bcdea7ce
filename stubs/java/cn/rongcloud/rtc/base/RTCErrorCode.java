// Stand-in for the RongCloud RTC SDK's RTCErrorCode, written for this project: only the code this
// stand-in answers with (its value is this stand-in's own).
package cn.rongcloud.rtc.base;

public enum RTCErrorCode {
    RongRTCCodeParameterError(50001);

    private final int value;

    RTCErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
