// Stand-in for the RongCloud RTC SDK's RCRTCMediaType, written for this project.
package cn.rongcloud.rtc.base;

public enum RCRTCMediaType {
    AUDIO,
    VIDEO
}
