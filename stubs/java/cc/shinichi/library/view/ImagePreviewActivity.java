// Stand-in for SherlockGougou's BigImageViewPager preview screen (cc.shinichi.library), written for this
// project: a black full-screen ViewPager of Glide-loaded images with an "n/total" counter; a tap
// closes it, so does a vertical fling when drag-close is on, and the download button saves the
// current image under the app's Pictures folder.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_DRAG_CLOSE = "dragClose";
    public static final String EXTRA_UP_DRAG_CLOSE = "upDragClose";
    public static final String EXTRA_DOWN_BUTTON = "downButton";

    private List<String> images;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images == null) images = new ArrayList<>();
        final boolean dragClose = getIntent().getBooleanExtra(EXTRA_DRAG_CLOSE, false);
        final boolean upDragClose = getIntent().getBooleanExtra(EXTRA_UP_DRAG_CLOSE, false);
        float d = getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        root.addView(counter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        ((FrameLayout.LayoutParams) counter.getLayoutParams()).topMargin = (int) (24 * d);
        if (getIntent().getBooleanExtra(EXTRA_DOWN_BUTTON, true)) {
            TextView down = new TextView(this);
            down.setText("下载");
            down.setTextColor(Color.WHITE);
            down.setPadding((int) (16 * d), (int) (16 * d), (int) (16 * d), (int) (16 * d));
            down.setOnClickListener(v -> download(images.get(pager.getCurrentItem())));
            root.addView(down, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);

        final GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                finish();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Drag close here is only a fast vertical fling that finishes the screen at once:
                // downward when dragClose is set, upward when upDragClose is set. The library's
                // drag close instead moves the image with the finger and decides on release.
                if (Math.abs(vy) > Math.abs(vx) && (vy > 0 ? dragClose : upDragClose)) finish();
                return true;
            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // This is a plain ImageView with no pinch zoom and no tiled decoding of large
                // images, unlike the library's zoomable image view.
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnTouchListener((v, e) -> detector.onTouchEvent(e));
                container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(ImagePreviewActivity.this).load(images.get(position)).into(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + images.size());
            }
        });
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        pager.setCurrentItem(index, false);
        counter.setText(images.isEmpty() ? "" : (index + 1) + "/" + images.size());
    }

    /** Fetches the image through Glide's cache off the main thread and copies it to Pictures. */
    private void download(final String url) {
        new Thread(() -> {
            String msg;
            try {
                File src = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) dir = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                File dst = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                msg = "已保存到" + dst.getAbsolutePath();
            } catch (Exception e) {
                msg = "保存失败";
            }
            final String text = msg;
            runOnUiThread(() -> Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
