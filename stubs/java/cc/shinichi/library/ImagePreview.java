// Stand-in for SherlockGougou's BigImageViewPager ImagePreview (cc.shinichi.library), written for this
// project: collects the images and options, and start() opens ImagePreviewActivity at the index.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

/**
 * Keeps one shared set of preview options filled by chained setters; start() sends copies of the
 * images, the index clamped into the list (0 when it is empty), and the flags to
 * ImagePreviewActivity, adding FLAG_ACTIVITY_NEW_TASK for a non-activity context, then resets
 * every setting.
 */
public class ImagePreview {
    public static final ImagePreview instance = new ImagePreview();

    private Context context;
    private List<String> images = new ArrayList<>();
    private int index;
    private boolean enableDragClose;
    private boolean enableUpDragClose;
    private boolean showDownButton = true;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        images = new ArrayList<>(Collections.singletonList(image));
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        images = new ArrayList<>(imageList);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        enableDragClose = enable;
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enable) {
        enableUpDragClose = enable;
        return this;
    }

    public ImagePreview setEnableDragCloseIgnoreScale(boolean ignore) {
        // There is no zoom in this stand-in, so the scale never blocks a drag close.
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        showDownButton = show;
        return this;
    }

    /** Opens the preview, then clears the settings for the next caller. */
    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(images))
                .putExtra(ImagePreviewActivity.EXTRA_INDEX, Math.max(0, Math.min(index, images.size() - 1)))
                .putExtra(ImagePreviewActivity.EXTRA_DRAG_CLOSE, enableDragClose)
                .putExtra(ImagePreviewActivity.EXTRA_UP_DRAG_CLOSE, enableUpDragClose)
                .putExtra(ImagePreviewActivity.EXTRA_DOWN_BUTTON, showDownButton);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context = null;
        images = new ArrayList<>();
        index = 0;
        enableDragClose = enableUpDragClose = false;
        showDownButton = true;
    }
}
