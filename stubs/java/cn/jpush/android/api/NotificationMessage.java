// Stand-in for the JPush Android SDK's NotificationMessage, written for this project (a plain data holder).
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extras as a JSON string. */
    public String notificationExtras;
}
