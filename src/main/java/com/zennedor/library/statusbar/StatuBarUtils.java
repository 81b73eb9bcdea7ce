package com.zennedor.library.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatuBarUtils {

    /**
     * Colours the status bar; a transparent colour also lets the content draw under it. flag true
     * gives dark status bar icons (for light bars), false light ones. Only touches the window, so
     * it may run before setContentView or super.onCreate.
     */
    public static void setImmerseLayout(Activity activity, boolean flag, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        if (color == Color.TRANSPARENT) {
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (flag) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
        window.setStatusBarColor(color);
    }

    /**
     * Transparent status bar with the content under it; view (may be null) gets a top padding of
     * the status bar height, so its own content stays below the bar. A view of fixed height grows
     * by the same amount. Calling it again changes nothing more.
     */
    public static void setImmerseLayout(Activity activity, View view, boolean flag) {
        setImmerseLayout(activity, flag, Color.TRANSPARENT);
        if (view == null) return;
        int statusBarHeight = getStatusBarHeight(activity);
        int added = statusBarHeight - view.getPaddingTop();
        if (added == 0) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += added;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
