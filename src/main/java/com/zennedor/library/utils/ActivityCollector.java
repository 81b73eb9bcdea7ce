package com.zennedor.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Live activities, in creation order. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every live activity whose class is one of classes (exact class).
     */
    public static void finishAllByList(Class<?>... classes) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (isListed(activity, classes) && !activity.isFinishing()) activity.finish();
        }
    }

    /**
     * Finishes every live activity whose class is none of classes (exact class).
     */
    public static void finishAllExcludeList(Class<?>... classes) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!isListed(activity, classes) && !activity.isFinishing()) activity.finish();
        }
    }

    private static boolean isListed(Activity activity, Class<?>... classes) {
        for (Class<?> cls : classes) {
            if (activity.getClass() == cls) return true;
        }
        return false;
    }
}
