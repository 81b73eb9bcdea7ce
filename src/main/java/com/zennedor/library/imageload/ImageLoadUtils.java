package com.zennedor.library.imageload;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zennedor.library.R;

/**
 * 图片加载 (Glide). A null image view loads nothing; a null context falls back to the view's own.
 */
public class ImageLoadUtils {

    /**
     * Plain load with the loading background as placeholder and error image.
     */
    public static void showImageViewNomer(Context context, String url, ImageView imageView) {
        showImageViewNomer(context, R.drawable.img_loding_bg, url, imageView);
    }

    public static void showImageViewNomer(Context context, int placeholderRes, String url, ImageView imageView) {
        if (imageView == null) return;
        RequestManager manager = with(context, imageView);
        if (manager == null) return;
        manager.load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    /**
     * Shows a drawable resource.
     */
    public static void showImageViewNomer(Context context, int drawableRes, ImageView imageView) {
        if (imageView == null) return;
        RequestManager manager = with(context, imageView);
        if (manager == null) return;
        manager.load(drawableRes).into(imageView);
    }

    /**
     * Plain load without placeholder.
     */
    public static void showImageView(Context context, String url, ImageView imageView) {
        if (imageView == null) return;
        RequestManager manager = with(context, imageView);
        if (manager == null) return;
        manager.load(url).into(imageView);
    }

    /**
     * Cropped to a circle.
     */
    public static void showImageViewCircle(Context context, String url, ImageView imageView) {
        if (imageView == null) return;
        RequestManager manager = with(context, imageView);
        if (manager == null) return;
        manager.load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.default_head).error(R.drawable.default_head))
                .into(imageView);
    }

    /**
     * The frame at 1 s of the video (local path or url).
     */
    public static void showVideoCover(Context context, String videoUrl, ImageView imageView) {
        if (imageView == null) return;
        RequestManager manager = with(context, imageView);
        if (manager == null) return;
        manager.load(videoUrl)
                .apply(RequestOptions.frameOf(1000 * 1000L).placeholder(R.drawable.img_loding_bg))
                .into(imageView);
    }

    /**
     * Pauses the requests of context's page (used while a list scrolls).
     */
    public static void pauseLoad(Context context) {
        RequestManager manager = with(context, null);
        if (manager != null) manager.pauseRequests();
    }

    public static void resumeLoad(Context context) {
        RequestManager manager = with(context, null);
        if (manager != null) manager.resumeRequests();
    }

    /**
     * Null when there is no usable context, or when the activity is already destroyed (Glide
     * refuses to load for it).
     */
    private static RequestManager with(Context context, ImageView imageView) {
        if (context == null && imageView != null) context = imageView.getContext();
        if (context == null) return null;
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return null;
        return Glide.with(context);
    }
}
