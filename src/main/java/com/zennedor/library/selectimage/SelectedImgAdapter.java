/*
 * Shows picked image paths in a three-column RecyclerView grid that ends with an add cell unless
 * the adapter is in view mode. That cell is the string TAG kept as the last data item. The
 * constructor adds it, setData appends it, new picks are inserted just before it, and getItemCount
 * hides it once the grid is full. Cell size is computed once from the RecyclerView's measured
 * width in a pre-draw listener and applied in convert. Tapping TAG opens SelectPicUtils'
 * multi-image picker, tapping an image opens ImagePreview, and the delete button removes the item.
 */
package com.zennedor.library.selectimage;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.zennedor.library.R;
import com.zennedor.library.adapter.CommonRecyclerAdapter;
import com.zennedor.library.adapter.CommonRecyclerHolder;
import com.zennedor.library.adapter.ListenerWithPosition;
import com.zennedor.library.databinding.LayoutItemSelectedImgBinding;
import com.zennedor.library.utils.DisplayUtil;
import com.zennedor.library.utils.FastDoubleClick;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选取图片
 */
public class SelectedImgAdapter extends CommonRecyclerAdapter<String, LayoutItemSelectedImgBinding> {

    /**
     * When true, convert hides every delete button; setViewMode sets it and also removes TAG.
     */
    public boolean isViewMode;

    private int gridWidth = 0, gridHeight = 0, totalWidth = 0, gridSpacing = 0;
    /**
     * max holds the image limit plus one for TAG, so the default of 9 images is stored as 10.
     */
    private int max = 10, uploadImg = R.drawable.img_upload;
    /**
     * Height-to-width ratio of each cell; 1 keeps cells square.
     */
    private float ratio = 1;
    private final String TAG = "占位图";

    public SelectedImgAdapter(final Context context, final RecyclerView recyclerView) {
        this(context, recyclerView, 9);
    }

    public SelectedImgAdapter(final Context context, final RecyclerView recyclerView, int max) {
        super(context, new ArrayList(), R.layout.layout_item_selected_img);
        this.max = max + 1;//多加一个是占位图
        // The list starts with only TAG, so an empty grid shows a single add cell.
        getData().add(TAG);
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Until the view has a measured width, the listener stays registered. Returning
                // false cancels each such draw pass, including the one that computes sizes, after
                // which notifyDataSetChanged triggers a new layout.
                if (recyclerView.getMeasuredWidth() > 0) {
                    gridSpacing = DisplayUtil.dip2px(context, gridSpacing);
                    totalWidth = recyclerView.getMeasuredWidth();
                    // 三列，两处间距
                    gridWidth = (totalWidth - gridSpacing * 2) / 3;
                    if (1 == ratio) {
                        gridHeight = gridWidth;
                    } else {
                        gridHeight = (int) (ratio * gridWidth);
                    }
                    notifyDataSetChanged();
                    // The listener is removed after the first measurement, so later width changes
                    // do not resize cells.
                    recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return false;
            }
        });
    }

    public SelectedImgAdapter(final Context context, final RecyclerView recyclerView, int max, int width, int height) {
        this(context, recyclerView, max);
        // ratio is read when the pre-draw listener runs, after this constructor returns, so it is
        // in place for the first size computation.
        setRatio(width, height);
    }

    @Override
    public void setData(List<String> data) {
        if (data != null) {
            // TAG is appended to the caller's own list, so a list passed here gains that entry;
            // null goes to the superclass unchanged.
            data.add(TAG);
        }
        super.setData(data);
    }

    @Override
    public int getItemCount() {
        // Example with the default limit: 9 images plus TAG make 10 items, which equals max, so
        // only 9 are reported and the trailing add cell is not shown.
        if (max == getData().size()) {
            return max - 1;
        } else {
            return getData().size();
        }
    }

    @Override
    public void convert(final CommonRecyclerHolder holder, final LayoutItemSelectedImgBinding binding, final String s) {
        FrameLayout layout = (FrameLayout) holder.getView(R.id.layout);
        ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);
        // Sizes come from the pre-draw computation and stay 0 until it has run.
        layout.getLayoutParams().width = gridWidth;
        layout.getLayoutParams().height = gridHeight;

        ImageView btnDel = (ImageView) holder.getView(R.id.btnDel);
        if (TAG.equals(s)) {
            holder.setImageResource(R.id.ivImg, uploadImg);
            btnDel.setVisibility(View.INVISIBLE);
        } else {
            Glide.with(ivImg.getContext()).load(s).into(ivImg);
            btnDel.setVisibility(View.VISIBLE);
        }

        // This second check decides the final visibility, hiding the button in view mode and on
        // the add cell.
        if (isViewMode || TAG.equals(s)) {
            btnDel.setVisibility(View.INVISIBLE);
        } else {
            btnDel.setVisibility(View.VISIBLE);
        }

        holder.setOnClickListener(new ListenerWithPosition.OnClickWithPositionListener() {
            @Override
            public void onClick(View v, int position, Object data) {
                if (FastDoubleClick.isFastDoubleClick()) return;
                int id = v.getId();
                if (id == R.id.layout) {
                    if (TAG.equals(s)) {
                        selectedImg();
                    } else {
                        // Because TAG sits last, an image's adapter position matches its index in
                        // getAllImageData.
                        perviewImg(position, getAllImageData());
                    }
                } else if (id == R.id.btnDel) {
                    // The add cell is never removed, even if its delete button receives a click.
                    if (TAG.equals(getData().get(position))) return;
                    removeData(position);
                }
            }
        }, R.id.layout, R.id.btnDel);

    }

    private void selectedImg() {
        SelectPicUtils.getInstance(mContext)
                .openMultiplePictureSelector(max - getData().size(), null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        List<String> paths = new ArrayList<>();
                        for (LocalMedia localMedia : result) {
                            String path;
                            // The compressed file is preferred, then the Android Q path on Android
                            // 10 and later, then the real path; an empty result also falls back to
                            // the real path.
                            if (localMedia.isCompressed()) {
                                path = localMedia.getCompressPath();
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                path = localMedia.getAndroidQToPath();
                            } else {
                                path = localMedia.getRealPath();
                            }
                            if (TextUtils.isEmpty(path))
                                path = localMedia.getRealPath();
                            paths.add(path);
                        }
                        // Inserting at size - 1 keeps TAG as the last item.
                        getData().addAll(getData().size() - 1, paths);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * Opens ImagePreview at the tapped index, with dragging up or down closing it.
     */
    private void perviewImg(int position, List<String> images) {
        ImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(position)
                .setImageList(images)
                .setEnableUpDragClose(true)
                .setEnableDragClose(true)
                .start();
    }

    public void delCache(){
        SelectPicUtils.getInstance(mContext).deleteAllCacheDirFile();
    }

    public List<String> getAllImageData() {
        List<String> lit = new ArrayList<>();
        lit.addAll(getData());
        // remove(Object) drops only the first TAG entry.
        lit.remove(TAG);
        return lit;
    }

    public List<String> getHttpImageData() {
        List<String> lit = new ArrayList<>();
        for (String s : getData()) {
            // Any string starting with "http", including "https" addresses, counts as remote; TAG
            // never matches.
            if (s.startsWith("http")) lit.add(s);
        }
        return lit;
    }

    public List<String> getLocalImageData() {
        List<String> lit = new ArrayList<>();
        for (String s : getData()) {
            // Local means neither remote nor TAG.
            if (!s.startsWith("http")&&!TAG.equals(s)) lit.add(s);
        }
        return lit;
    }

    public void setUploadImg(int uploadImg) {
        this.uploadImg = uploadImg;
    }

    public void setRatio(int width, int height) {
        // Example: setRatio(4, 3) gives 0.75, so cells are three quarters as tall as they are
        // wide.
        this.ratio = height * 1.0F / width;
    }

    public void setViewMode() {
        // Without TAG, getItemCount returns just the image count and no add cell appears until
        // setData appends TAG again.
        getData().remove(TAG);
        isViewMode = true;
        notifyDataSetChanged();
    }
}
