/*
 * Compresses a list of image files with the Luban library into the app's external Pictures
 * directory and reports the output paths through CompressListener. getInstance must be called
 * first, because it stores the Context in a static field that compressImg and getFilePath read
 * later. Each call replaces that Context and returns the one shared instance. Empty paths and
 * paths ending in .gif are not compressed. Success is reported only when the number of output
 * paths equals the number of inputs.
 */
package com.zennedor.library.selectimage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.luck.picture.lib.compress.CompressionPredicate;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompressImgUtils {

    /**
     * Shared by all callers. It is replaced on every getInstance call and read again when
     * compression runs.
     */
    private static Context context;

    /**
     * Creates the instance held in compressImgUtils on first use; the Context is updated even when
     * the instance already exists.
     */
    public static CompressImgUtils getInstance(Context context) {
        CompressImgUtils.context = context;
        if (null == compressImgUtils) {
            compressImgUtils = new CompressImgUtils();
        }
        return compressImgUtils;
    }

    private CompressImgUtils() {
    }

    public void compressImg(List<String> paths, CompressListener listener) {
        // Collects one output path per LocalMedia handed to onSuccess for this call.
        List<String> comppaths = new ArrayList<>();
        Luban.with(context)
                .load(paths)                                   // 传人要压缩的图片列表
                .ignoreBy(300)                                  // 忽略不压缩图片的大小
                .setTargetDir(getFilePath())                    // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // toLowerCase makes the check case-insensitive, so "a.GIF" is skipped as
                        // well.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));//gif不压缩
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        if (listener != null) listener.onStart();
                    }

                    @Override
                    public void onSuccess(List<LocalMedia> list) {
                        // An empty result returns without calling the listener, so neither
                        // onSuccess nor onError fires in that case.
                        if (list.isEmpty()) {
                            return;
                        }
                        for (LocalMedia localMedia : list) {
                            // On Android 10 and later each item's Android Q path is used;
                            // otherwise its compress path is used.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                comppaths.add(localMedia.getAndroidQToPath());
                            } else {
                                comppaths.add(localMedia.getCompressPath());
                            }
                        }
                        // Example: three inputs that yield three output paths trigger onSuccess
                        // with those paths and the target directory; if fewer come back, the
                        // caller is not notified.
                        if (listener != null && comppaths.size() == paths.size()) {
                            listener.onSuccess(comppaths, getFilePath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) listener.onError(e);
                    }
                }).launch();    //启动压缩
    }


    /**
     * Returns the absolute path of the app-specific external Pictures directory, creating it with
     * a single mkdir if it is missing. The same path is passed to onSuccess as its second
     * argument.
     */
    private static String getFilePath() {
        String path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File file = new File(path);
        if (!file.exists()) file.mkdir();
        return path;
    }

    public interface CompressListener {
        void onStart();

        void onSuccess(List<String> comppaths, String path);

        void onError(Throwable e);
    }

    public static CompressImgUtils compressImgUtils;
}
