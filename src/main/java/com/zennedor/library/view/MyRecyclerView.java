/*
 * A RecyclerView that builds its own layout manager from XML attributes. initParment reads the
 * direction, column count and nesting flag. initView then chooses a vertical or horizontal linear,
 * grid or staggered layout from those fields. In nested mode it turns off nested scrolling and
 * declares a fixed size. A scroll listener pauses image loading through ImageLoadUtils while the
 * list is dragged or settling, and resumes it when scrolling stops.
 */
package com.zennedor.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zennedor.library.R;
import com.zennedor.library.imageload.ImageLoadUtils;
import com.zennedor.library.utils.StyleableUtils;

/**
 * 我的RecyclerView
 */

public class MyRecyclerView extends RecyclerView {

    private int direction;

    /**
     * Kept so the inner scroll listener can pass it to ImageLoadUtils.
     */
    private Context context;
    private boolean isNest;
    private int gridColums;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Order matters: initView switches on direction and reads gridColums and isNest, which are
        // set only by initParment.
        initParment(context, attrs, defStyle);
        initView(context);

        //滚动时暂停图片加载，停止后恢复
        addOnScrollListener(new ImageAutoLoadScrollListener());
    }

    private void initParment(Context context, AttributeSet attrs, int defaultStyle) {
        // Attributes are resolved by name through StyleableUtils and then read with the generated
        // R.styleable indices; defaultStyle is not used.
        TypedArray ty = context.obtainStyledAttributes(attrs, StyleableUtils.styleable(context, "direction", "gridColums", "isNest"));
        // With no XML attributes, the defaults give a vertical linear list that is not nested,
        // with 3 columns for the grid and staggered modes.
        direction = ty.getInt(R.styleable.MyRecyclerView_direction, 1);  //垂直方向
        isNest = ty.getBoolean(R.styleable.MyRecyclerView_isNest, false);  //是否是嵌套RecyclerView
        gridColums = ty.getInt(R.styleable.MyRecyclerView_gridColums, 3);  //网格布局列表数
        ty.recycle();
    }

    /**
     * Returns the configured column count even for linear layouts, where it is just the attribute
     * value or 3.
     */
    public int getRowCount() {   //获取布局每行的个数
        return gridColums;
    }


    private void initView(Context context) {
        // A direction outside 1 to 4 sets no layout manager, so one must be assigned elsewhere.
        switch (direction) {
            case 1:   //线性布局（默认）
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);  //线性布局
                layoutManager.setOrientation(OrientationHelper.VERTICAL);    //垂直
                if (isNest) {
                    layoutManager.setSmoothScrollbarEnabled(true);   //设置是否开启平滑滚动
                    setNestedScrollingEnabled(false);    //禁用嵌套滚动
                    setHasFixedSize(true);  //内容大小固定
                }
                setLayoutManager(layoutManager);
                break;
            case 2:   //线性布局
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context);  //线性布局
                horizontalLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);    //水平
                if (isNest) {
                    horizontalLayoutManager.setSmoothScrollbarEnabled(true);   //设置是否开启平滑滚动
                    // Nested horizontal lists also fill from the end, so the content anchors to
                    // the last item.
                    horizontalLayoutManager.setStackFromEnd(true);
                    setNestedScrollingEnabled(false);    //禁用嵌套滚动
                    setHasFixedSize(true);  //内容大小固定
                }
                setLayoutManager(horizontalLayoutManager);
                break;
            case 3:   //网格布局
                // gridColums becomes the span count, so the default 3 puts three items in each
                // row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, gridColums);  //网格布局
                if (isNest) {
                    gridLayoutManager.setSmoothScrollbarEnabled(true);   //设置是否开启平滑滚动
                    setNestedScrollingEnabled(false);    //禁用嵌套滚动
                    setHasFixedSize(true);  //内容大小固定
                }
                setLayoutManager(gridLayoutManager);
                break;
            case 4:   //瀑布流布局
                // Staggered mode is always vertical and ignores isNest.
                setLayoutManager(new StaggeredGridLayoutManager(gridColums, StaggeredGridLayoutManager.VERTICAL));
                break;
        }
    }

    private class ImageAutoLoadScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Skips the image-loader calls when no context is held.
            if (context == null) {
                return;
            }
            // Any other state value leaves the loader untouched.
            switch (newState) {
                // 滚动停止
                case RecyclerView.SCROLL_STATE_IDLE:  //显示
                    ImageLoadUtils.resumeLoad(context);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:  //拖动
                case RecyclerView.SCROLL_STATE_SETTLING:  //惯性滑动
                    ImageLoadUtils.pauseLoad(context);
                    break;
            }
        }
    }

}
