// Stand-in for the JPush Android SDK's JPushInterface, written for this project so the app builds
// and runs on this machine without the push service. It talks to no server.
package cn.jpush.android.api;

import android.content.Context;

/**
 * The alias, and whether push is stopped, are kept in the SharedPreferences file "jpush" ("alias",
 * "stopped"), per application, so they last across screens and starts. A run
 * or a test can read it back with {@link #getStoredAlias(Context)}. Notifications are delivered to
 * a {@link cn.jpush.android.service.JPushMessageReceiver} with the intent described there.
 */
public class JPushInterface {

    /** Action of the intent that reports a tapped notification (see JPushMessageReceiver). */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** String extra with the notification's extras JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_STOPPED = "stopped";

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ALIAS, alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_ALIAS).apply();
    }

    public static void stopPush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_STOPPED, false);
    }

    /** Stand-in only: the alias last set and not deleted, or null. */
    public static String getStoredAlias(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ALIAS, null);
    }
}
