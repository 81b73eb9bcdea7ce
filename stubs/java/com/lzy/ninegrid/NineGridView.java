// Stand-in for jeasonlzy's NineGridView (com.lzy.ninegrid), written for this project: up to nine
// thumbnails loaded with Glide, one large image alone, four in 2 columns, otherwise 3 columns.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class NineGridView extends ViewGroup {
    private static final int MAX = 9;
    private final int spacing;
    private final int singleSize;
    private NineGridViewAdapter adapter;
    private int columns = 3;
    private int cell;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        spacing = (int) (3 * d);
        singleSize = (int) (250 * d);
    }

    public NineGridViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> list = adapter == null ? null : adapter.getImageInfo();
        // More than nine images are cut to nine with no mark, whereas the library shows a "+N"
        // count over the last cell.
        int count = list == null ? 0 : Math.min(list.size(), MAX);
        columns = count == 1 ? 1 : count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView iv = adapter.generateImageView(getContext());
            iv.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, adapter.getImageInfo()));
            addView(iv);
            // Thumbnails go straight to Glide, whereas the library loads them through the image
            // loader set with NineGridView.setImageLoader.
            Glide.with(getContext()).load(list.get(i).thumbnailUrl).into(iv);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int total = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            cell = count == 1 ? Math.min(singleSize, total) : (total - spacing * 2) / 3;
            int rows = (count + columns - 1) / columns;
            height = cell * rows + spacing * (rows - 1);
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (cell + spacing) * (i % columns);
            int top = getPaddingTop() + (cell + spacing) * (i / columns);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
