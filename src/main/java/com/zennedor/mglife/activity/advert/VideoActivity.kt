/*
 * Plays one video full-screen with a cover image, using GSYVideoPlayer. The window is made
 * title-less and full-screen while the layout id is being requested. initData reads the video
 * address and cover image from the intent extras, then configures the player and starts it. The
 * lifecycle overrides pass pause and resume on to the player and release it on destroy.
 * orientationUtils is created in initVideo and released in onDestroy.
 */
package com.zennedor.mglife.activity.advert

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.zennedor.library.BaseActivity
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.mglife.R
import com.zennedor.mglife.databinding.ActivityVideoBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoActivity : BaseActivity<ActivityVideoBinding>() {

    /**
     * Stays null until initVideo runs, which is why onDestroy checks it before releasing.
     */
    private var orientationUtils: OrientationUtils? = null

    private var url = "https://media.example/zh/video/2022/20220620-2.mp4"
    private var img = ""

    override fun findViewByLayout(): Int {
        // requestWindowFeature only takes effect if it is called before the content view is set,
        // so this depends on findViewByLayout running first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        return R.layout.activity_video
    }

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, false)
    }

    override fun initData() {
        intent?.extras?.let {
            // When extras exist but have no "url" key, this yields an empty string and replaces
            // the default. The default survives only when the intent has no extras at all.
            url = it.getString("url", "")
            img = it.getString("img", "")
        }
        initVideo()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }
    }

    private fun initVideo() {
        // Binds orientation handling to the player view. Its listener is released in onDestroy.
        orientationUtils = OrientationUtils(this, viewBinding.video)
        // Cover view passed to the builder as the thumbnail shown before playback starts.
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoadUtils.showImageView(this, img, imageView)
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        viewBinding.video.backButton?.visibility = View.INVISIBLE
        viewBinding.video.titleTextView.visibility = View.INVISIBLE
        viewBinding.video.setEnlargeImageRes(R.drawable.icon_enlarge)
        viewBinding.video.setShrinkImageRes(R.drawable.icon_shrink)
        viewBinding.video.setBottomProgressBarDrawable(getDrawable(R.drawable.seekbar_progress_bg)) //自定义底部进度条
        viewBinding.video.setBottomShowProgressBarDrawable(
            getDrawable(R.drawable.seekbar_progress_bg),
            getDrawable(R.drawable.seekbar_progress_thumb)
        )//自定义底部显示的加载进度条
        viewBinding.video.setDialogProgressBar(getDrawable(R.drawable.seekbar_progress_bg))
        viewBinding.video.setDialogProgressColor(Color.parseColor("#FFFFBB00"), Color.WHITE)//自定义快进等的dialog的进度信息的颜色
        viewBinding.video.setDialogVolumeProgressBar(getDrawable(R.drawable.volume_progress_bg))

        // build applies these options to the player view, so startPlayLogic has to come after it.
        GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(url)
            .setCacheWithPlay(true)//边播边缓存
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)//旋转视频不会影响旋转屏幕
            .setLockLand(true)//播放时横竖屏只能全屏
            .setAutoFullWithSize(false)//视频全屏为宽边撑满脸屏幕，不一定是横屏为宽边，竖边宽度撑满
            .setShowFullAnimation(false)// 全屏动画
            .setNeedLockFull(true)//全屏时，左右锁定方向
            .setSeekRatio(1f)
            .build(viewBinding.video)
        viewBinding.video.startPlayLogic()

        viewBinding.video.fullscreenButton.visibility = View.VISIBLE
        // Replaces the button's default behaviour with a direct call to startWindowFullscreen.
        viewBinding.video.getFullscreenButton().setOnClickListener(View.OnClickListener { //直接横屏
            viewBinding.video.startWindowFullscreen(this, false, true)
        })
    }


    override fun onPause() {
        super.onPause()
        viewBinding.video.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.video.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is released first. Then the callback and orientation listener are dropped so
        // they keep no reference to this activity.
        GSYVideoManager.releaseAllVideos()
        viewBinding.video.setVideoAllCallBack(null)
        if (orientationUtils != null) orientationUtils!!.releaseListener()
    }
}
