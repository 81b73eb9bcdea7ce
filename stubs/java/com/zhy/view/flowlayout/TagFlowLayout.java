// Stand-in for hongyangAndroid's TagFlowLayout (com.zhy.view.flowlayout), written for this project: a
// FlowLayout holding one view per adapter item. A tag view without LayoutParams gets 5dp margins.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.layout = null;
        this.adapter = adapter;
        if (adapter != null) adapter.layout = this;
        rebuild();
    }

    void rebuild() {
        removeAllViews();
        if (adapter != null) {
            // The library wraps each tag in a checkable TagView that handles clicks and selection,
            // but this stub adds the adapter's view bare, with no selection.
            for (int i = 0; i < adapter.getCount(); i++) addView(tagView(adapter, i));
        }
    }

    private <T> View tagView(TagAdapter<T> a, int position) {
        View v = a.getView(this, position, a.getItem(position));
        if (v.getLayoutParams() == null) {
            int m = (int) (5 * getResources().getDisplayMetrics().density);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(m, m, m, m);
            v.setLayoutParams(lp);
        }
        return v;
    }
}
