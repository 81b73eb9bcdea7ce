/*
 * Hosts a live-stream viewing screen: it reads room number, live id, status and expected start
 * time from the launch extras, then shows either a placeholder message or the video area. A
 * real-time room is driven through state objects; the audience state is attached at start-up, and
 * its callbacks are posted to the UI thread with runOnUiThread to update curStatus, subscribe
 * streams and hand video views to VideoViewManager. Alongside this, HTTP calls register and
 * unregister the viewer under the live id and load the commodity list. Once that list loads, a
 * timer refreshes the viewer count and rotates the promoted commodity card every ten seconds.
 */
package com.zennedor.mglife.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.rongcloud.rtc.api.RCRTCRemoteUser
import cn.rongcloud.rtc.api.RCRTCRoom
import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.base.RCRTCLiveRole
import cn.rongcloud.rtc.base.RCRTCMediaType
import cn.rongcloud.rtc.base.RTCErrorCode

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zennedor.library.R
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.mglife.activity.BasicActivity
import com.zennedor.mglife.bean.CommodityBean
import com.zennedor.mglife.bean.PageBean
import com.zennedor.mglife.databinding.ActivityLiveBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.zennedor.mglife.live.listener.IStatus
import com.zennedor.mglife.live.listener.IdleStatus
import com.zennedor.mglife.live.listener.ImplAnchorStatus
import com.zennedor.mglife.live.listener.ImplAudienceStatus
import com.zennedor.mglife.live.listener.LiveAnchorPresenter
import com.zennedor.mglife.live.listener.LiveAudiencePresenter
import com.zennedor.mglife.live.video.VideoViewManager
import com.zennedor.mglife.pop.PopupLiveGoods

import java.util.Timer
import java.util.TimerTask

class LiveActivity: BasicActivity<ActivityLiveBinding>(), IClickListener {


    companion object{

        /**
         * Extra keys written by startAct and read back in initView and initData; KEY_STATUS
         * carries "0", "1" or "2" for the placeholder states, and any other value shows the live
         * content.
         */
        val KEY_ROOM_NUMBER = "room_number"
        val KEY_ROLE = "role_type"
        val KEY_ID = "role_id"
        val KEY_STATUS = "status"
        val KEY_TIME = "time"

        //打开roomNumber房间
        fun startAct(
            context: Context,
            roomNumber: String,
            role: Int,
            id: String,
            status: String,
            time: String
        ) {
            // All five values go into one Bundle on the Intent; role is stored as an Int and the
            // rest as Strings, so readers must use the matching getter.
            val bundle = Bundle()
            bundle.putString(KEY_ROOM_NUMBER, roomNumber)
            bundle.putInt(KEY_ROLE, role)
            bundle.putString(KEY_ID, id)
            bundle.putString(KEY_STATUS, status)
            bundle.putString(KEY_TIME, time)
            context.startActivity(
                Intent(context, LiveActivity::class.java)
                    .putExtras(bundle)
            )
        }
    }

    /**
     * Filled by the commodity request and read by timerTask to rotate the card, with
     * commodityIndex pointing into it.
     */
    private val commodityList = ArrayList<CommodityBean>()


    /**
     * 视频窗口管理类
     */
    private var videoViewManager: VideoViewManager? = null

    /**
     * 房间号
     */
    private var mRoomId: String = ""

    /**
     * 直播间id
     */
    private var liveTelecastId: String = ""

    /**
     * 观众View
     */
    private var mAudiencePresenter: LiveAudiencePresenter? = null

    /**
     * 主播View
     */
    private var mAnchorPresenter: LiveAnchorPresenter? = null

    /**
     * 观众的状态
     */
    private var mAudienceStatus: AudienceStatus? = null

    /**
     * 主播状态
     */
    private var anchorStatus: AnchorStatus? = null

    /**
     * 闲置状态
     */
    private var mIdleStatus: IdleStatus = IdleStatus()

    /** 当前状态 */
    private var curStatus: IStatus? = null

    /** 前一个状态 */
    private var bakStatus: IStatus? = null

    /**
     * Created in initData before the commodity request, because that request's success callback
     * calls updateData on it.
     */
    private lateinit var popupLiveGoods: PopupLiveGoods

    /**
     * Created in initData; the commodity callback schedules timerTask on it, and onDestroy cancels
     * it so no further ticks run.
     */
    private lateinit var timer: Timer

    /**
     * Position of the next commodity to show; it is read and changed only inside timerTask's
     * UI-thread block, and wraps to 0 once it passes the last index.
     */
    private var commodityIndex = 0


    /**
     * Order matters here: mRoomId and the presenters must be set before AudienceStatus and
     * AnchorStatus are created, because their superclass constructors receive those values when
     * the objects are built. setAudienceStatus runs last, while curStatus is still null.
     */
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        // The room number is the RTC room id passed to both state objects and the key for the
        // viewer count query; a missing extra becomes an empty string.
        mRoomId = intent.getExtras()?.getString(KEY_ROOM_NUMBER) ?: ""

        // Status "0" means not started and shows the expected time from KEY_TIME, "1" means the
        // anchor is offline, and "2" means ended. Each of these hides the content layout and
        // switches the back icon to white. A later onUserJoined can still reveal the content.
        when(intent.getExtras()?.getString(KEY_STATUS) ?: ""){
            "0"->{
                viewBinding.layoutEmpty.visibility = View.VISIBLE
                viewBinding.layoutContent.visibility = View.GONE
                viewBinding.tvTime.text = "预计开播 ${intent.getExtras()?.getString(KEY_TIME) ?:""}"
                viewBinding.titleBar.setLeftImageResource(R.drawable.ic_back_white)
            }
            "1"->{
                viewBinding.layoutEmpty.visibility = View.VISIBLE
                viewBinding.layoutContent.visibility = View.GONE
                viewBinding.tvTime.text = "主播不在线"
                viewBinding.titleBar.setLeftImageResource(R.drawable.ic_back_white)
            }
            "2"->{
                viewBinding.layoutEmpty.visibility = View.VISIBLE
                viewBinding.layoutContent.visibility = View.GONE
                viewBinding.tvTime.text = "直播已结束"
                viewBinding.titleBar.setLeftImageResource(R.drawable.ic_back_white)
            }
            else->{
                viewBinding.layoutEmpty.visibility = View.GONE
                viewBinding.layoutContent.visibility = View.VISIBLE
            }
        }

        // 角色参数被读取但未使用
        intent.getExtras()?.getInt(KEY_ROLE, RCRTCLiveRole.BROADCASTER.type)

        // 初始化视频布局管理类
        viewBinding.surfcecontainer.post {
            // Runs after the container has been laid out, so real screen sizes are used; until
            // then videoViewManager is null and updateVideoView displays nothing.
            videoViewManager = VideoViewManager(
                viewBinding.surfcecontainer,
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight()
            )
        }

        // 初始化观众 presenter
        mAudiencePresenter = LiveAudiencePresenter(this)

        // 设置观众的状态机
        mAudienceStatus = AudienceStatus()

        // 初始化主播 presenter
        mAnchorPresenter = LiveAnchorPresenter(this)

        // 设置主播的状态机
        anchorStatus = AnchorStatus()

        // 设置为加入直播
        setAudienceStatus()

    }

    /**
     * Reads the live id used by the commodity, join and leave requests; the commodity and join
     * requests are sent without waiting on each other.
     */
    override fun initData() {
        popupLiveGoods = PopupLiveGoods(this)
        timer = Timer()
        liveTelecastId = intent.getExtras()?.getString(KEY_ID) ?: ""
        getLiveCommodityList(liveTelecastId)
        joinLiveRoom(liveTelecastId)
    }

    override fun addListener() {
        // The back arrow only finishes; onDestroy then does the detach and leave-room cleanup.
        viewBinding.titleBar?.setLeftLayoutClickListener {
            finish()
        }
        viewBinding.btnClose.setOnClickListener(this)
        viewBinding.btnGoodsList.setOnClickListener(this)
        viewBinding.btnShareLive.setOnClickListener(this)
    }

    /**
     * 设置状态为主播
     */
    private fun setAnchorStatus() {
        if (curStatus != null) {
            curStatus?.detach()
            bakStatus = curStatus
            curStatus = mIdleStatus
        }

        if (mAudienceStatus != null) {
            mAudienceStatus!!.attach()
        }
    }

    /**
     * 设置状态为观众
     */
    private fun setAudienceStatus() {
        // An active state is detached and kept in bakStatus, and curStatus parks on the idle state
        // until the join callback sets the new one; onJoinRoomFailed restores bakStatus. On the
        // first call curStatus is null, so nothing is detached and bakStatus stays null.
        if (curStatus != null) {
            curStatus?.detach()
            bakStatus = curStatus
            curStatus = mIdleStatus
        }

        if (mAudienceStatus != null) {
            mAudienceStatus!!.attach()
        }
    }

    /**
     * 设置显示的视频
     *
     * @param outputStreams 本地视频输出流
     * @param inputStreams 远端视频输入流
     */
    private fun updateVideoView(
        outputStreams: List<RCRTCVideoOutputStream>?,
        inputStreams: List<RCRTCVideoInputStream>?
    ) {
        // Local output views are listed before remote input views, and a new RCRTCVideoView is
        // built for every stream on each call. For example, one output and one input stream give
        // two views in that order, handed to the manager in a single update.
        val videoViews = ArrayList<View?>()
        if (outputStreams != null) {
            for (outputStream in outputStreams) {
                val videoView = RCRTCVideoView(this)
                outputStream.setVideoView(videoView)
                videoViews.add(videoView)
            }
        }
        if (inputStreams != null) {
            for (inputStream in inputStreams) {
                val videoView = RCRTCVideoView(this)
                inputStream.setVideoView(videoView)
                videoViews.add(videoView)
            }
        }
        // Skipped when the posted VideoViewManager construction has not run yet.
        videoViewManager?.update(videoViews)
    }

    override fun onClickView(view: View?) {
        when(view?.id){
            com.zennedor.mglife.R.id.btnClose->{
                // INVISIBLE hides the card but keeps its space; the next timer tick sets it
                // VISIBLE again, so closing lasts only until then.
                viewBinding.layoutGoods.visibility = View.INVISIBLE
            }
            com.zennedor.mglife.R.id.btnGoodsList->{
                popupLiveGoods.show()
            }
            com.zennedor.mglife.R.id.btnShareLive->{
                IToastUtils.showToast("分享直播间")
            }
        }
    }

    /**
     * Runs on the Timer's background thread. The viewer count request is issued from that thread,
     * and all view work is posted to the UI thread.
     */
    private val timerTask = object : TimerTask(){
        override fun run() {
            getLiveNum()
            runOnUiThread {
                viewBinding.layoutGoods.visibility = View.VISIBLE
                // With three commodities the index goes 0, 1, 2, then at 3 resets to 0. With an
                // empty list size - 1 is -1, so the index resets to 0 on every tick and nothing is
                // shown, though the card is still made visible.
                if (commodityIndex > commodityList.size - 1) {
                    commodityIndex = 0
                }
                if (commodityList.isNotEmpty()){
                    val bean = commodityList[commodityIndex]
                    ImageLoadUtils.showImageView(this@LiveActivity, bean.cover ?: "", viewBinding.ivCover)
                    viewBinding?.tvTitle?.text = bean.name ?: ""
                    // The listener is replaced on every tick, so a tap opens the details of the
                    // commodity currently shown, passing its id, objId and type "2".
                    viewBinding?.layoutGoods?.setOnClickListener(object : IClickListener{
                        override fun onClickView(view: View?) {
                            val bundle = Bundle()
                            bundle.putString("id", bean.id)
                            bundle.putString("objId", bean.objId)
                            bundle.putString("type", "2")
                            this@LiveActivity.mystartActivity(GoodsDetailsActivity::class.java, bundle)
                        }
                    })
                }
                // Incremented even for an empty list; the wrap check on the next tick brings it
                // back.
                commodityIndex++
            }
        }
    }

    override fun onDestroy() {
        timer.cancel()
        // Before the join succeeds, or after it failed, curStatus is still unset while the
        // audience state is attached, so that is the one detached.
        (curStatus ?: mAudienceStatus)?.detach()
        // Sent with the same live id as joinLiveRoom; its result is ignored.
        leaveLiveRoom(liveTelecastId)
        super.onDestroy()
    }

    private fun getLiveCommodityList(id: String){
        val params = hashMapOf<String, String>(
            Pair("offset", "0"),
            Pair("limit", "0"),
            Pair("liveTelecastId", id),
        )
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getLiveCommodityList(params),
            object : MyObserver<PageBean<CommodityBean>>() {
                override fun onSuccess(data: PageBean<CommodityBean>?) {
                    // Clearing first keeps only the latest response; a null list leaves it empty
                    // and leaves the popup unchanged.
                    commodityList.clear()
                    data?.list?.apply {
                        commodityList.addAll(this)
                        popupLiveGoods.updateData(this)
                    }
                    // The single timerTask instance is scheduled here with no initial delay and a
                    // ten-second period. java.util.Timer rejects scheduling the same TimerTask
                    // twice, so this success path must run only once. On failure it is never
                    // scheduled, so neither the viewer count nor the card ever updates.
                    timer.schedule(timerTask, 0L, 10 * 1000L)
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    /**
     * Registers the viewer under the live id on the server; both outcomes are ignored.
     */
    private fun joinLiveRoom(id: String){
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().joinLiveRoom(id),
            object : MyObserver<Any>() {
                override fun onSuccess(data: Any?) {

                }

                override fun onFailure(e: Throwable, errorMsg: String) {

                }
            }
        )
    }

    /**
     * Queries by room number rather than live id and writes the count followed by 人; it is called
     * on every timer tick. A failure leaves the previous count on screen.
     */
    private fun getLiveNum(){
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getLiveNum(mRoomId),
            object : MyObserver<String>() {
                override fun onSuccess(data: String?) {
                    viewBinding.tvBrowseNum.text = "${data}人"
                }

                override fun onFailure(e: Throwable, errorMsg: String) {

                }
            }
        )
    }

    private fun leaveLiveRoom(id: String){
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().leaveLiveRoom(id),
            object : MyObserver<Any>() {
                override fun onSuccess(data: Any?) {

                }

                override fun onFailure(e: Throwable, errorMsg: String) {

                }
            }
        )
    }

    /** 观众状态机实现 */
    inner class AudienceStatus : ImplAudienceStatus(this@LiveActivity, mAudiencePresenter, mRoomId) {
        /**
         * The audience state becomes current only after the room is joined, so until then
         * curStatus stays idle, or null on the first attach. Stream subscription starts from here.
         */
        override fun onJoinRoomSuccess(room: RCRTCRoom?) {
            super.onJoinRoomSuccess(room)
            runOnUiThread(Runnable { // curStatus 是观众状态
                curStatus = mAudienceStatus
                curStatus?.changeUi()
                subscribeAVStream()
            })
        }

        override fun onJoinRoomFailed(code: RTCErrorCode?) {
            super.onJoinRoomFailed(code)
            runOnUiThread {
                // Falls back to the state saved by setAudienceStatus. On the first join that is
                // null, so changeUi is skipped and onDestroy detaches mAudienceStatus instead.
                curStatus = bakStatus
                curStatus?.changeUi()
            }
        }

        // 房间内存在视频输入流时的回调，只显示第一路视频流
        override fun onSubscribeSuccess(inputStreamList: MutableList<RCRTCInputStream>?) {
            super.onSubscribeSuccess(inputStreamList)
            runOnUiThread(Runnable {
                // The break stops at the first VIDEO stream and audio streams are skipped. With a
                // null list or no video stream, an empty list reaches updateVideoView.
                val videoInputStreams: MutableList<RCRTCVideoInputStream> = ArrayList()
                if (inputStreamList != null) {
                    for (stream in inputStreamList) {
                        if (stream.getMediaType() == RCRTCMediaType.VIDEO) {
                            videoInputStreams.add(stream as RCRTCVideoInputStream)
                            break
                        }
                    }
                }
                updateVideoView(null, videoInputStreams)
            })
        }

        override fun onPublishLiveStreams(outputStreamList: MutableList<RCRTCInputStream>?) {
            super.onPublishLiveStreams(outputStreamList)
            // A newly published live stream triggers a fresh subscription, which reports back
            // through onSubscribeSuccess.
            runOnUiThread { subscribeAVStream() }
        }

        // 当房间成员加入时的回调
        override fun onUserJoined(rcrtcRemoteUser: RCRTCRemoteUser?) {
            super.onUserJoined(rcrtcRemoteUser)
            LogUtils.e("===主播获取当前人数===")
            runOnUiThread {
                // Any remote user joining reveals the content layout, overriding a placeholder set
                // in initView.
                viewBinding.layoutEmpty.visibility = View.GONE
                viewBinding.layoutContent.visibility = View.VISIBLE
            }
        }

        // 当房间成员离开时的回调
        override fun onUserLeft(rcrtcRemoteUser: RCRTCRemoteUser?) {
            super.onUserLeft(rcrtcRemoteUser)
            LogUtils.e("===主播离开后获取当前人数===$")
            runOnUiThread {
                // Any remote user leaving switches the screen to the ended message and hides the
                // video area.
                viewBinding.layoutEmpty.visibility = View.VISIBLE
                viewBinding.layoutContent.visibility = View.GONE
                viewBinding.tvTime.text = "直播已结束"
                viewBinding.titleBar.setLeftImageResource(R.drawable.ic_back_white)
            }
        }
    }

    /** 主播状态机实现 */
    inner class AnchorStatus : ImplAnchorStatus(this@LiveActivity, mAnchorPresenter, mRoomId) {
        // 当房间成员加入时的回调
        override fun onUserJoined(rcrtcRemoteUser: RCRTCRemoteUser?) {
            // Only adds logging to the inherited join and leave callbacks.
            super.onUserJoined(rcrtcRemoteUser)
            LogUtils.e("===主播加入")
        }

        // 当房间成员离开时的回调
        override fun onUserLeft(rcrtcRemoteUser: RCRTCRemoteUser?) {
            super.onUserLeft(rcrtcRemoteUser)
            LogUtils.e("===主播离开")
        }
    }


}
