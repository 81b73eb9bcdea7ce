// Stand-in for Android-PickerView's WheelView (com.contrarywind), written for this project: a plain
// wheel that draws the current item in the middle with two neighbours above and below, and moves by
// vertical drags.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Five flat rows are drawn here, where the library draws a curved wheel with more rows.
     */
    private static final int VISIBLE = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int current;
    private String label;
    private OnItemSelectedListener listener;
    private float textSize;
    private int centerColor = 0xFF2A2A2A;
    private int outColor = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private float lineSpacing = 1.6f;
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textSize = 18 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Replaces the items; the current index is kept where it still fits. */
    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            for (Object o : list) {
                items.add(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o));
            }
        }
        current = Math.max(0, Math.min(current, items.size() - 1));
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return current;
    }

    /** Moves to the item (clamped to the items) and tells the listener when the index changed. */
    public void setCurrentItem(int index) {
        // Unlike the library, setting the item from code fires the listener, and a drag fires it
        // at each step rather than once when scrolling stops.
        int i = Math.max(0, Math.min(index, items.size() - 1));
        if (i == current) return;
        current = i;
        invalidate();
        if (listener != null) listener.onItemSelected(i);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        if (size > 0) textSize = size * density;
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier >= 1f) lineSpacing = multiplier;
        requestLayout();
    }

    private float itemHeight() {
        return textSize * lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * VISIBLE);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        paint.setTextSize(textSize);
        float base = -(paint.descent() + paint.ascent()) / 2f;
        for (int off = -VISIBLE / 2; off <= VISIBLE / 2; off++) {
            int i = current + off;
            if (i < 0 || i >= items.size()) continue;
            String text = items.get(i);
            if (off == 0 && label != null) text += label;
            paint.setColor(off == 0 ? centerColor : outColor);
            canvas.drawText(text, cx, cy + off * ih + base, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, cy - ih / 2, getWidth(), cy - ih / 2, paint);
        canvas.drawLine(0, cy + ih / 2, getWidth(), cy + ih / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = current;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The wheel follows the finger only, with no fling and no wrap-around, unlike the
                // library's wheel, which is cyclic by default.
                setCurrentItem(downItem + Math.round((downY - event.getY()) / itemHeight()));
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(downY - event.getY()) < itemHeight() / 2) {
                    // A tap above or below the middle moves to the tapped item.
                    setCurrentItem(current + Math.round((event.getY() - getHeight() / 2f) / itemHeight()));
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
