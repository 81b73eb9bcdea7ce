/*
 * Opens the PictureSelector gallery or camera with fixed settings for picking multiple images, a
 * single image, images and videos together, or a single video, and clears the selector's cache
 * files. getInstance must be given an Activity, which it stores in a static field used by every
 * picker and cache method, so the most recent call decides the host Activity. The public pickers
 * for multiple images, a single image and a single video first check the two storage permissions.
 * If those are missing, they show a dialog and open the picker only when the dialog reports "1".
 * Images inside the picker load through the inner GlideLoader, which switches between a normal
 * ImageView and a long-image view.
 */
package com.zennedor.library.selectimage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.zennedor.library.callback.OnCallback;
import com.zennedor.library.utils.CommonDialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

public class SelectPicUtils {

    /**
     * Shared by every instance method and overwritten by each getInstance call.
     */
    private static Activity context;

    private SelectPicUtils() {
    }

    /**
     * Any Context that is not an Activity throws IllegalArgumentException before shared state
     * changes, so a failed call leaves the previous Activity in place.
     */
    public static SelectPicUtils getInstance(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("上下文参数必须为activity");
        }
        SelectPicUtils.context = (Activity) context;
        if (null == obj) {
            obj = new SelectPicUtils();
        }
        return obj;
    }

    /**
     * 多选图片
     */
    public SelectPicUtils openMultiplePictureSelector(int max, List<LocalMedia> datas, OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        // When both external storage permissions are already granted, the picker opens
        // immediately.
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return openMultiplePicture(max, datas, resultCallbackListener);
        }
        // Otherwise the method returns at once and the picker opens later from the dialog
        // callback, so resultCallbackListener is invoked only if the dialog reports "1".
        CommonDialogUtils.INSTANCE.showDialog(context,
                "当前需获取存储，相机权限用于读取相册或拍照上传图片",
                new OnCallback<String>() {
                    @Override
                    public void callback(final String value) {
                        // Any other value, null included, ends here without opening the picker.
                        if (!"1".equals(value)) return;
                        openMultiplePicture(max, datas, resultCallbackListener);
                    }
                });

        return this;
    }

    /**
     * The gallery shows images only, allows between 1 and max selections, uses three columns and
     * pages of 50, and offers a camera entry. The datas items are pre-selected, cropping is off,
     * and compression is on with a minimum size setting of 200.
     */
    private SelectPicUtils openMultiplePicture(int max, List<LocalMedia> datas, OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        //  压缩参数设置
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideLoader())
                .selectionMode(PictureConfig.MULTIPLE)
                .isPageStrategy(true, 50, true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(max)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionData(datas)
                .isEnableCrop(false)
                .isMultipleRecyclerAnimation(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .hideBottomControls(false)
                .isCompress(true)
                .compressFocusAlpha(true)
                .minimumCompressSize(200)
                .isMaxSelectEnabledMask(true)
                .forResult(resultCallbackListener);
        // Returns this so calls can be chained; the selection itself arrives later through the
        // listener.
        return this;
    }


    /**
     * 多选图片和视频
     *
     * @param max                    最大选择数量
     */
    public SelectPicUtils openMultipleAllSelector(int max, List<LocalMedia> datas, OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        //  压缩参数设置
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(new GlideLoader())
                .selectionMode(PictureConfig.MULTIPLE)
                .isPageStrategy(true, 50, true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(max)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionData(datas)
                .isEnableCrop(false)
                .isMultipleRecyclerAnimation(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .hideBottomControls(false)
                .isCompress(true)
                .compressFocusAlpha(true)
                .minimumCompressSize(200)
                .isMaxSelectEnabledMask(true)
                .filterMaxFileSize(500 * 1024L)
                .videoMaxSecond(600)
                .forResult(resultCallbackListener);
        // Unlike the image-only pickers, openMultipleAllSelector opens without a storage
        // permission check. It shows images and videos, passes 500 * 1024 = 512000 to
        // filterMaxFileSize and sets videoMaxSecond to 600; its other options match the
        // multiple-image picker.
        return this;
    }


    /**
     * 单选图片
     */
    public SelectPicUtils openSinglePictureSelector(OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        // Uses the same permission gate as the multiple picker: open now if granted, otherwise let
        // the dialog decide.
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return openSinglePicture(resultCallbackListener);
        }

        CommonDialogUtils.INSTANCE.showDialog(context,
                "当前需获取存储，相机权限用于读取相册或拍照上传图片",
                new OnCallback<String>() {
                    @Override
                    public void callback(final String value) {
                        // Only "1" opens the single-image picker, by which time this method has
                        // already returned this.
                        if (!"1".equals(value)) return;
                        openSinglePicture(resultCallbackListener);
                    }
                });
        return this;
    }

    /**
     * 图片单选
     */
    private SelectPicUtils openSinglePicture(OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        // Allows one image, with cropping on at a 1:1 aspect ratio and a crop size of 300 by 300,
        // and compression off. The other options match the multiple-image picker.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideLoader())
                .selectionMode(PictureConfig.SINGLE)
                .isPageStrategy(true, 50, true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageSpanCount(3)
                .isEnableCrop(true)
                .cropImageWideHigh(300, 300)
                .withAspectRatio(1, 1)
                .isMultipleRecyclerAnimation(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .hideBottomControls(false)
                .isCompress(false)
                .compressFocusAlpha(true)
                .minimumCompressSize(200)
                .isMaxSelectEnabledMask(true)
                .forResult(resultCallbackListener);
        return this;
    }


    /**
     * 单选视频 video
     */
    public SelectPicUtils openSingleVideoSelector(OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        // Shows a different dialog message but follows the same flow: open at once when both
        // storage permissions are granted, otherwise wait for the dialog value "1".
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return openSingleVideo(resultCallbackListener);
        }

        CommonDialogUtils.INSTANCE.showDialog(context,
                "当前需获取存储权限用于读取视频上传",
                new OnCallback<String>() {
                    @Override
                    public void callback(final String value) {
                        if (!"1".equals(value)) return;
                        openSingleVideo(resultCallbackListener);
                    }
                });
        return this;
    }

    private SelectPicUtils openSingleVideo(OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        // Allows one video. Camera recording is limited to between 1 and 15 seconds,
        // videoMaxSecond is 300 and videoQuality is 1, with cropping on and compression off as in
        // the single-image picker.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(new GlideLoader())
                .selectionMode(PictureConfig.SINGLE)
                .isPageStrategy(true, 50, true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageSpanCount(3)
                .isEnableCrop(true)
                .cropImageWideHigh(300, 300)
                .withAspectRatio(1, 1)
                .isMultipleRecyclerAnimation(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .hideBottomControls(false)
                .isCompress(false)
                .compressFocusAlpha(true)
                .recordVideoMinSecond(1)
                .recordVideoSecond(15)
                .videoMaxSecond(300)
                .videoQuality(1)
                .minimumCompressSize(200)
                .isMaxSelectEnabledMask(true)
                .forResult(resultCallbackListener);
        return this;
    }


    /**
     * 拍摄获取图片
     */
    public SelectPicUtils openCamera(OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        // Goes straight to image capture without the permission check the gallery pickers use.
        // Cropping and rotation are off, and the photo is compressed with the same minimum size
        // setting of 200.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .isCameraAroundState(true)//前置摄像头
                .isEnableCrop(false)
                .rotateEnabled(false)
                .isCompress(true)
                .minimumCompressSize(200)
                .imageEngine(new GlideLoader())
                .forResult(resultCallbackListener);
        return this;
    }


    /**
     * 清除缓存
     */
    public void deleteCaCheDirFile(String type) {
        // A type equal to "图片" clears the image cache; any other value, null included, clears the
        // video cache.
        PictureFileUtils.deleteCacheDirFile(context, "图片".equals(type) ? PictureMimeType.ofImage() : PictureMimeType.ofVideo());
    }

    /**
     * 清除所有缓存
     */
    public void deleteAllCacheDirFile() {
        // Removes the selector's cache files for every media type, using the stored Activity.
        PictureFileUtils.deleteAllCacheDirFile(context);
    }

    /**
     * Glide 图片加载引擎
     */
    private class GlideLoader implements ImageEngine {

        /**
         * Loads url into imageView with Glide's default options and no long-image handling.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, @NonNull SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Loads a Bitmap so its dimensions can be checked before a view is chosen. The
            // callback shows the loading state at start and hides it on failure or when a bitmap
            // arrives.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new ImageViewTarget<Bitmap>(imageView) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            // super runs first so the target keeps its normal placeholder handling
                            // before the loading indicator appears.
                            super.onLoadStarted(placeholder);
                            if (callback != null) {
                                callback.onShowLoading();
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (callback != null) {
                                callback.onHideLoading();
                            }
                        }

                        @Override
                        protected void setResource(Bitmap resource) {
                            // Loading is hidden before the null check, so it also ends when the
                            // resource is null.
                            if (callback != null) {
                                callback.onHideLoading();
                            }
                            if (resource != null) {
                                // MediaUtils.isLongImg decides from width and height, and exactly
                                // one of the two views is left visible.
                                boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                                longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                                imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                                if (eqLongImg) {
                                    longImageView.setQuickScaleEnabled(true);
                                    longImageView.setZoomEnabled(true);
                                    longImageView.setPanEnabled(true);
                                    longImageView.setDoubleTapZoomDuration(100);
                                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                    longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                    // The long-image view receives the bitmap with an initial
                                    // ImageViewState of 0, center (0, 0) and ORIENTATION_0.
                                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                                } else {
                                    // An ordinary image goes into the plain ImageView, which was
                                    // made visible just above.
                                    imageView.setImageBitmap(resource);
                                }
                            }

                        }
                    });
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, @NonNull SubsamplingScaleImageView longImageView) {
            // Does the same long-image switch as the variant above, but without a loading
            // callback, so no loading state is shown or hidden.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new ImageViewTarget<Bitmap>(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            if (resource != null) {
                                boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                                longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                                imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                                if (eqLongImg) {
                                    longImageView.setQuickScaleEnabled(true);
                                    longImageView.setZoomEnabled(true);
                                    longImageView.setPanEnabled(true);
                                    longImageView.setDoubleTapZoomDuration(100);
                                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                    longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                                } else {
                                    imageView.setImageBitmap(resource);
                                }
                            }

                        }
                    });
        }

        @Override
        public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // The folder cover is overridden to 180 by 180 and center-cropped. sizeMultiplier 0.5
            // halves that requested size, so the bitmap is decoded at about 90 by 90. The picker's
            // placeholder shows until the image arrives.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .override(180, 180)
                    .centerCrop()
                    .sizeMultiplier(0.5f)
                    .apply(new RequestOptions()
                            .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Wraps the bitmap in a RoundedBitmapDrawable with a corner radius of
                            // 8 pixels instead of setting it directly.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(8);
                            imageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        @Override
        public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // asGif keeps the animation rather than decoding one still bitmap.
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .into(imageView);
        }

        @Override
        public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // Grid cells load at 200 by 200 with center crop and show the picker's placeholder
            // until ready.
            Glide.with(context)
                    .load(url)
                    .override(200, 200)
                    .centerCrop()
                    .apply(new RequestOptions()
                            .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                    .into(imageView);
        }
    }

    /**
     * Holds the single shared instance, created by getInstance on first use.
     */
    private static SelectPicUtils obj;
}
