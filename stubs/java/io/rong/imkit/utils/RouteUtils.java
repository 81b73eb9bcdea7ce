// Stand-in for the RongCloud IMKit SDK's RouteUtils, written for this project: it starts the
// registered conversation (list) activity.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.EnumMap;
import java.util.Map;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imkit.conversationlist.RongConversationListActivity;
import io.rong.imlib.model.Conversation;

/**
 * routeToConversationActivity starts the activity registered for ConversationActivity (default
 * RongConversationActivity) with String extras {@link #CONVERSATION_TYPE} (the type's name, e.g.
 * "PRIVATE") and {@link #TARGET_ID}; routeToConversationListActivity starts the one registered for
 * ConversationListActivity (default RongConversationListActivity) with String extra {@link #TITLE}.
 * FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity.
 */
public class RouteUtils {

    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    public static final String TITLE = "title";

    private static final Map<RongActivityType, Class<? extends Activity>> activities = new EnumMap<>(RongActivityType.class);

    public enum RongActivityType {
        ConversationListActivity(RongConversationListActivity.class),
        ConversationActivity(RongConversationActivity.class);

        private final Class<? extends Activity> defaultClass;

        RongActivityType(Class<? extends Activity> defaultClass) {
            this.defaultClass = defaultClass;
        }
    }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activityClass) {
        activities.put(type, activityClass);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, boolean disableSystemEmoji) {
        Intent intent = intentFor(context, RongActivityType.ConversationActivity);
        intent.putExtra(CONVERSATION_TYPE, type.name());
        intent.putExtra(TARGET_ID, targetId);
        context.startActivity(intent);
    }

    public static void routeToConversationListActivity(Context context, String title) {
        Intent intent = intentFor(context, RongActivityType.ConversationListActivity);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    private static Intent intentFor(Context context, RongActivityType type) {
        Class<? extends Activity> registered = activities.get(type);
        Intent intent = new Intent(context, registered != null ? registered : type.defaultClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
