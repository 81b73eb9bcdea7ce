/*
 * A title bar view that inflates its own layout into itself, looks up five child views, and
 * applies any XML attributes given in the layout that uses it. Attributes are read only once, in
 * the constructor. After that, the setters and getters act directly on the child views. The back
 * icon finishes the enclosing activity until a caller replaces its listener.
 */
package com.zennedor.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennedor.library.utils.StyleableUtils;

/**
 * 标题栏: back icon on the left (layoutLeft), title in the middle (titleText), an icon
 * (btnTitleRight) and a text slot (btnTitleRight2) on the right.
 * XML attributes: titleBarBackground (root background), titleBarLeftImage, titleBarLeftVisible
 * (default true), titleBarTitle, titleBarTitleColor, titleBarRightImage and titleBarRightVisible
 * (icon, default hidden), titleBarRightTxt, titleBarRightColor and titleBarRightVisible2 (text slot,
 * default hidden).
 */
public class BaseTitleBar extends FrameLayout {

    private View layoutRoot;
    private ImageView btnTitleLeft;
    private TextView titleText;
    private ImageView btnTitleRight;
    private TextView btnTitleRight2;

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout and
        // the findViewById calls below can reach its views.
        LayoutInflater.from(context).inflate(R.layout.layout_base_title, this, true);
        layoutRoot = findViewById(R.id.layoutRootTitle);
        // The view with id layoutLeft is assigned to an ImageView field, so it must be an
        // ImageView in the layout or this line throws ClassCastException.
        btnTitleLeft = findViewById(R.id.layoutLeft);
        titleText = findViewById(R.id.titleText);
        btnTitleRight = findViewById(R.id.btnTitleRight);
        btnTitleRight2 = findViewById(R.id.btnTitleRight2);

        // The indexes read below come from R.styleable.BaseTitleBar. The array built from these
        // names must therefore have the same positions as that styleable, or each read returns a
        // different attribute.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableUtils.styleable(context, "titleBarBackground",
                "titleBarLeftImage", "titleBarLeftVisible", "titleBarRightColor", "titleBarRightImage", "titleBarRightTxt",
                "titleBarRightVisible", "titleBarRightVisible2", "titleBarTitle", "titleBarTitleColor"));
        // Each hasValue guard leaves the layout's own drawable, text or color in place when the
        // attribute is absent.
        if (ta.hasValue(R.styleable.BaseTitleBar_titleBarBackground)) {
            layoutRoot.setBackground(ta.getDrawable(R.styleable.BaseTitleBar_titleBarBackground));
        }
        if (ta.hasValue(R.styleable.BaseTitleBar_titleBarLeftImage)) {
            btnTitleLeft.setImageDrawable(ta.getDrawable(R.styleable.BaseTitleBar_titleBarLeftImage));
        }
        // Visibility is always set: a missing attribute means VISIBLE, and false means GONE, so
        // the icon takes no space.
        btnTitleLeft.setVisibility(ta.getBoolean(R.styleable.BaseTitleBar_titleBarLeftVisible, true) ? VISIBLE : GONE);
        if (ta.hasValue(R.styleable.BaseTitleBar_titleBarTitle)) {
            titleText.setText(ta.getString(R.styleable.BaseTitleBar_titleBarTitle));
        }
        if (ta.hasValue(R.styleable.BaseTitleBar_titleBarTitleColor)) {
            // The fallback 0 is never used, because hasValue has already confirmed that a color is
            // present.
            titleText.setTextColor(ta.getColor(R.styleable.BaseTitleBar_titleBarTitleColor, 0));
        }
        if (ta.hasValue(R.styleable.BaseTitleBar_titleBarRightImage)) {
            btnTitleRight.setImageDrawable(ta.getDrawable(R.styleable.BaseTitleBar_titleBarRightImage));
        }
        // Unlike the back icon, the right icon stays GONE unless titleBarRightVisible is true.
        btnTitleRight.setVisibility(ta.getBoolean(R.styleable.BaseTitleBar_titleBarRightVisible, false) ? VISIBLE : GONE);
        if (ta.hasValue(R.styleable.BaseTitleBar_titleBarRightTxt)) {
            btnTitleRight2.setText(ta.getString(R.styleable.BaseTitleBar_titleBarRightTxt));
        }
        if (ta.hasValue(R.styleable.BaseTitleBar_titleBarRightColor)) {
            btnTitleRight2.setTextColor(ta.getColor(R.styleable.BaseTitleBar_titleBarRightColor, 0));
        }
        btnTitleRight2.setVisibility(ta.getBoolean(R.styleable.BaseTitleBar_titleBarRightVisible2, false) ? VISIBLE : GONE);
        // The TypedArray must not be read after recycle, so every attribute read comes before this
        // line.
        ta.recycle();

        // Until a listener is set, the back icon finishes the hosting activity.
        btnTitleLeft.setOnClickListener(v -> {
            // getContext() can be a wrapper, such as a themed context, rather than the activity
            // itself, so it is unwrapped first.
            Activity activity = findActivity(getContext());
            if (activity != null) activity.finish();
        });
    }

    /**
     * Walks the chain of base contexts and returns the first Activity it finds. It returns null
     * once it reaches a context that is not a ContextWrapper, and then the back click does
     * nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The root of the bar's layout (layoutRootTitle), the view to pad under the status bar.
     */
    public View getLayoutRoot() {
        return layoutRoot;
    }

    /**
     * Replaces the default listener, so the activity is no longer finished unless the new listener
     * does it.
     */
    public void setLeftLayoutClickListener(OnClickListener listener) {
        btnTitleLeft.setOnClickListener(listener);
    }

    public void setLeftImageResource(int resId) {
        btnTitleLeft.setImageResource(resId);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public String getTitle() {
        return titleText.getText().toString();
    }

    public TextView getTitleText() {
        return titleText;
    }

    /**
     * The text slot on the right (btnTitleRight2).
     */
    public TextView getTextView() {
        return btnTitleRight2;
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setRightLayoutVisibility2(int visibility) {
        btnTitleRight2.setVisibility(visibility);
    }

    public void setRightLayoutClickListener2(OnClickListener listener) {
        btnTitleRight2.setOnClickListener(listener);
    }
}
