// Stand-in for CarGuo's GSYVideoPlayer StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), written for
// this project: a black frame with the thumbnail, title, back, start and full-screen buttons and a
// bottom progress bar. It keeps the url and a play/pause state but has no decoder or renderer, so
// nothing is played and the thumbnail stays in view.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final FrameLayout thumb;
    private final TextView title;
    private final ImageView back, start, fullscreen;
    private final ProgressBar bottomProgress;
    private final SeekBar seekBar;
    private int enlargeRes, shrinkRes;
    private boolean isFullscreen;
    private String url;
    private int state = CURRENT_STATE_NORMAL;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int d = (int) context.getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.BLACK);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        back = new ImageView(context);
        addView(back, new LayoutParams(40 * d, 40 * d, Gravity.TOP | Gravity.START));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, 40 * d, Gravity.TOP | Gravity.START);
        tp.leftMargin = 44 * d;
        title.setGravity(Gravity.CENTER_VERTICAL);
        addView(title, tp);
        start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        start.setOnClickListener(v -> {
            if (state == CURRENT_STATE_PLAYING) onVideoPause();
            else if (state == CURRENT_STATE_PAUSE) onVideoResume();
            else startPlayLogic();
        });
        addView(start, new LayoutParams(56 * d, 56 * d, Gravity.CENTER));
        seekBar = new SeekBar(context);
        LayoutParams sp = new LayoutParams(LayoutParams.MATCH_PARENT, 40 * d, Gravity.BOTTOM);
        sp.rightMargin = 40 * d;
        addView(seekBar, sp);
        fullscreen = new ImageView(context);
        addView(fullscreen, new LayoutParams(40 * d, 40 * d, Gravity.BOTTOM | Gravity.END));
        bottomProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(bottomProgress, new LayoutParams(LayoutParams.MATCH_PARENT, 2 * d, Gravity.BOTTOM));
    }

    /** Takes the video url and title (cacheWithPlay has no effect without a decoder). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getBackButton() {
        return back;
    }

    public TextView getTitleTextView() {
        return title;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    public void setEnlargeImageRes(int res) {
        enlargeRes = res;
        if (!isFullscreen) fullscreen.setImageResource(res);
    }

    public void setShrinkImageRes(int res) {
        shrinkRes = res;
        if (isFullscreen) fullscreen.setImageResource(res);
    }

    public void setBottomProgressBarDrawable(Drawable drawable) {
        bottomProgress.setProgressDrawable(drawable);
    }

    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
        seekBar.setProgressDrawable(drawable);
        seekBar.setThumb(thumb);
    }

    // The three below style the seek and volume gesture dialogs, which need a playing video.
    public void setDialogProgressBar(Drawable drawable) {
    }

    public void setDialogProgressColor(int highLightColor, int normalColor) {
    }

    public void setDialogVolumeProgressBar(Drawable drawable) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public int getCurrentState() {
        return state;
    }

    public void startPlayLogic() {
        if (callBack != null) callBack.onStartPrepared(url);
        setState(CURRENT_STATE_PLAYING);
        GSYVideoManager.setCurrent(this);
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE) setState(CURRENT_STATE_PLAYING);
    }

    public void release() {
        // Only the state and the start icon go back to normal, since there is no media to free,
        // whereas the library's release also stops and frees the shared player.
        setState(CURRENT_STATE_NORMAL);
    }

    /** Switches between the normal and the full-screen look; returns this player. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This same view only flips its button icon and returns itself, whereas the library builds
        // a separate full-screen player in the window's decor view and returns that one, so
        // callers holding the returned player get this view here.
        isFullscreen = !isFullscreen;
        fullscreen.setImageResource(isFullscreen ? shrinkRes : enlargeRes);
        return this;
    }

    private void setState(int state) {
        this.state = state;
        start.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
