package com.zennedor.library.callback;

import android.view.View;

import com.zennedor.library.utils.FastDoubleClick;

/**
 * 防快速点击的点击监听
 */
public interface IClickListener extends View.OnClickListener {

    /**
     * A tap within FastDoubleClick.INTERVAL of the previous guarded tap, on any view, is dropped.
     */
    @Override
    default void onClick(View v) {
        if (FastDoubleClick.isFastDoubleClick()) return;
        onClickView(v);
    }

    void onClickView(View view);
}
