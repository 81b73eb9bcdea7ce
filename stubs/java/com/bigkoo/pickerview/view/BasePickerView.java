// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview), written for this project:
// inflates the caller's layout at the bottom of a dimmed cover added to the decor view (or into a
// Dialog when isDialog), hands it to the CustomListener and styles the WheelViews it holds.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {
    protected final PickerOptions<?> options;
    protected final Context context;
    private final FrameLayout root;
    private final ViewGroup decorView;
    private Dialog dialog;
    protected final View content;

    protected BasePickerView(PickerOptions<?> options) {
        this.options = options;
        context = options.context;
        root = new FrameLayout(context);
        // This always inflates layoutRes, whereas the library falls back to its own layout with a
        // title bar when no custom layout is set.
        content = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
        content.setClickable(true);
        root.addView(content);
        if (options.isDialog) {
            decorView = null;
            dialog = new Dialog(context);
            dialog.setContentView(root);
        } else {
            decorView = options.decorView != null ? options.decorView
                    : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.BOTTOM;
            root.setBackgroundColor(0x60000000);
            root.setOnClickListener(v -> dismiss());
        }
        if (options.customListener != null) options.customListener.customLayout(content);
    }

    /** The styled wheel with this id name inside the layout, or null. */
    protected WheelView wheel(String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        WheelView w = id == 0 ? null : (WheelView) content.findViewById(id);
        if (w != null) {
            w.setTextSize(options.contentTextSize);
            w.setTextColorCenter(options.textColorCenter);
            w.setDividerColor(options.dividerColor);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        }
        return w;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (root.getParent() == null) {
            decorView.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : root.getParent() != null;
    }

    /**
     * The picker is removed at once, without the library's slide-out animation.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
