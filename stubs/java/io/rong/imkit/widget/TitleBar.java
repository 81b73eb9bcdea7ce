// Stand-in for the RongCloud IMKit SDK's TitleBar, written for this project: a row with a title and
// an (empty) right view.
package io.rong.imkit.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {

    private final TextView titleView;
    private final TextView rightView;

    public TitleBar(Context context) {
        super(context);
        titleView = new TextView(context);
        rightView = new TextView(context);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public TextView getRightView() {
        return rightView;
    }
}
