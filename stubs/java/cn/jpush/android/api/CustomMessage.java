// Stand-in for the JPush Android SDK's CustomMessage, written for this project (a plain data holder).
package cn.jpush.android.api;

public class CustomMessage {
}
