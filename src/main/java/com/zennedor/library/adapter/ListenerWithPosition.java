package com.zennedor.library.adapter;

import android.view.View;

/**
 * Forwards a click with the holder's list position at click time; data is the holder.
 */
public class ListenerWithPosition implements View.OnClickListener {

    private final CommonRecyclerHolder holder;
    private final OnClickWithPositionListener listener;

    public ListenerWithPosition(CommonRecyclerHolder holder, OnClickWithPositionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onClick(v, holder.getListPosition(), holder);
    }

    public interface OnClickWithPositionListener {
        void onClick(View v, int position, Object data);
    }
}
