// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview), written for this project:
// the settings both picker builders share; each setter returns the builder.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class PickerOptions<B extends PickerOptions<B>> {
    public final Context context;
    public ViewGroup decorView;
    public boolean isDialog;
    public int layoutRes;
    public CustomListener customListener;
    // Title, cancel and submit styling belong to the library's default title bar; with a custom
    // layout (the only kind used here) the layout's own views are styled by the caller.
    public String titleText;
    public int cancelColor, submitColor, titleSize, titleBgColor;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int contentTextSize = 18;
    public float lineSpacingMultiplier = 1.6f;
    public Integer bgColor;

    protected PickerOptions(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setTitleText(String text) {
        titleText = text;
        return self();
    }

    public B setDividerColor(int color) {
        dividerColor = color;
        return self();
    }

    public B setTextColorCenter(int color) {
        textColorCenter = color;
        return self();
    }

    public B setCancelColor(int color) {
        cancelColor = color;
        return self();
    }

    public B setSubmitColor(int color) {
        submitColor = color;
        return self();
    }

    public B setContentTextSize(int size) {
        contentTextSize = size;
        return self();
    }

    public B setTitleSize(int size) {
        titleSize = size;
        return self();
    }

    public B setTitleBgColor(int color) {
        titleBgColor = color;
        return self();
    }

    /** The picker is added to this group; null means the activity's content view. */
    public B setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return self();
    }

    public B isDialog(boolean dialog) {
        isDialog = dialog;
        return self();
    }

    public B setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return self();
    }

    public B setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return self();
    }
}
