// Stand-in for the JPush Android SDK's JPushMessage, written for this project (a plain data holder).
package cn.jpush.android.api;

public class JPushMessage {
}
