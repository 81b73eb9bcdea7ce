/*
 * Adapts the audience side of a live room to IStatus over a nullable LiveAudiencePresenter and
 * serves as that presenter's callback. attach registers this object, configures, joins mRoomId and
 * logs the id; detach leaves the room and then detaches the view. Custom stream, USB camera, mix
 * layout and speak operations do nothing here, while publishing the default stream and subscribing
 * are still forwarded. The callbacks only log or are empty, and the class is open for subclasses.
 */
package com.zennedor.mglife.live.listener

import android.content.Context

import cn.rongcloud.rtc.api.RCRTCRemoteUser
import cn.rongcloud.rtc.api.RCRTCRoom
import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import cn.rongcloud.rtc.base.RTCErrorCode

import com.blankj.utilcode.util.LogUtils

open class ImplAudienceStatus(private var mContext: Context, private var mAudiencePresenter: LiveAudiencePresenter?, private var mRoomId: String?) : IStatus,
    LiveAudiencePresenter.LiveCallback {

    /**
     * Uses the same order as the anchor side: register as the callback, configure with the stored
     * context, then join.
     */
    override fun attach() {
        mAudiencePresenter?.attachView(this)
        mAudiencePresenter?.config(mContext)
        mAudiencePresenter?.joinRoom(mRoomId)
        LogUtils.e("==房间id==="+mRoomId)

    }

    override fun detach() {
        mAudiencePresenter?.leaveRoom()
        mAudiencePresenter?.detachView()
        LogUtils.e("==直播=====detach")
    }

    override fun publishCustomStream(filePath: String?) {
    }

    override fun publishUsbCameraStream() {
    }

    override fun unpublishCustomStream() {
    }

    override fun unpublishUsbCameraStream() {
    }

    override fun config() {
        mAudiencePresenter?.config(mContext)
    }

    /**
     * Joins the given room id, not mRoomId, and logs before delegating.
     */
    override fun joinRoom(roomId: String?) {
        LogUtils.e("==直播=====joinRoom")
        mAudiencePresenter?.joinRoom(roomId)
    }

    override fun leaveRoom() {
        LogUtils.e("==直播=====leaveRoom")
        mAudiencePresenter?.leaveRoom()
    }

    /**
     * Forwarded even though the other publish methods are empty for the audience.
     */
    override fun publishDefaultAVStream() {
        mAudiencePresenter?.publishDefaultAVStream()
    }

    override fun subscribeAVStream() {
        mAudiencePresenter?.subscribeAVStream()
    }

    override fun changeUi() {

    }

    override fun mixLayout(layout: String?) {

    }

    /**
     * Only logs; unlike the anchor status, no stream is unpublished.
     */
    override fun downSpeak() {
        LogUtils.e("==直播=====downSpeak")
    }

    override fun requestSpeak() {

    }

    override fun onJoinRoomFailed(rtcErrorCode: RTCErrorCode?) {

    }

    override fun onSubscribeFailed() {
        LogUtils.e("==直播=====onSubscribeFailed")
    }

    override fun onSubscribeSuccess(inputStreamList: MutableList<RCRTCInputStream>?) {
        LogUtils.e("==直播=====onSubscribeSuccess")
    }

    override fun onUserLeft(rcrtcRemoteUser: RCRTCRemoteUser?) {
        LogUtils.e("===用户离开")
    }

    override fun onUserJoined(rcrtcRemoteUser: RCRTCRemoteUser?) {
        LogUtils.e("===用户加入")
    }

    override fun onJoinRoomSuccess(rcrtcRoom: RCRTCRoom?) {

    }

    override fun onPublishLiveStreams(list: MutableList<RCRTCInputStream>?) {

    }

    override fun onRemoteUserPublishResource(rcrtcRemoteUser: RCRTCRemoteUser?, list: MutableList<RCRTCInputStream>?) {

    }

}
