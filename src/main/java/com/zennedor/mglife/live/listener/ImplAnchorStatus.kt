/*
 * Adapts the anchor side of a live room to IStatus by forwarding each operation to a nullable
 * LiveAnchorPresenter, while also acting as that presenter's callback. attach registers this
 * object, configures with the stored context and joins the stored room; detach leaves the room
 * before detaching the view. When the presenter is null, every call does nothing. The result
 * callbacks, changeUi and requestSpeak are empty here, and the class is open so subclasses can
 * override them.
 */
package com.zennedor.mglife.live.listener

import android.content.Context

import cn.rongcloud.rtc.api.RCRTCRemoteUser
import cn.rongcloud.rtc.api.RCRTCRoom
import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream
import cn.rongcloud.rtc.base.RTCErrorCode

open class ImplAnchorStatus(private var mContext: Context, private var liveAnchorPresenter: LiveAnchorPresenter?, private var mRoomId: String?) :
    IStatus,
    LiveAnchorPresenter.LiveCallback {

    /**
     * Attaching first means this object is registered as the callback before config and joinRoom
     * run.
     */
    override fun attach() {
        liveAnchorPresenter?.attachView(this)
        liveAnchorPresenter?.config(mContext)
        liveAnchorPresenter?.joinRoom(mRoomId)
    }

    /**
     * Leaves the room while the view is still attached, then drops it, reversing the order of
     * attach.
     */
    override fun detach() {
        liveAnchorPresenter?.leaveRoom()
        liveAnchorPresenter?.detachView()
    }

    override fun config() {
        liveAnchorPresenter?.config(mContext)
    }

    /**
     * Unlike attach, this uses the given room id rather than mRoomId.
     */
    override fun joinRoom(roomId: String?) {
        liveAnchorPresenter?.joinRoom(roomId)
    }

    override fun publishCustomStream(filePath: String?) {
        liveAnchorPresenter?.publishCustomStream(filePath)
    }

    override fun publishUsbCameraStream() {
        liveAnchorPresenter?.publishUsbCameraStream()
    }

    override fun unpublishCustomStream() {
        liveAnchorPresenter?.unpublishCustomStream()
    }

    override fun unpublishUsbCameraStream() {
        liveAnchorPresenter?.unpublishUsbCameraStream()
    }

    override fun leaveRoom() {
        liveAnchorPresenter?.leaveRoom()
    }

    override fun publishDefaultAVStream() {
        liveAnchorPresenter?.publishDefaultAVStream()
    }

    override fun subscribeAVStream() {
        liveAnchorPresenter?.subscribeAVStream()
    }

    /**
     * Stopping speaking is mapped to unpublishing the default audio and video stream.
     */
    override fun downSpeak() {
        liveAnchorPresenter?.unPublishDefaultAVStream()
    }

    /**
     * Forwards the layout string unchanged to the presenter's setMixLayout.
     */
    override fun mixLayout(layout: String?) {
        liveAnchorPresenter?.setMixLayout(layout)
    }

    override fun changeUi() {

    }

    override fun requestSpeak() {

    }

    override fun onSubscribeFailed() {

    }

    override fun onSubscribeSuccess() {

    }

    override fun onJoinRoomFailed(rtcErrorCode: RTCErrorCode?) {

    }


    override fun onUserLeft(rcrtcRemoteUser: RCRTCRemoteUser?) {

    }


    override fun onPublishFailed() {

    }

    override fun onJoinRoomSuccess(rcrtcRoom: RCRTCRoom?) {

    }

    override fun onUserJoined(rcrtcRemoteUser: RCRTCRemoteUser?) {

    }


    override fun onPublishCustomStreamFailed(code: RTCErrorCode?) {

    }

    override fun onPublishCustomStreamSuccess(stream: RCRTCVideoOutputStream?) {

    }

    override fun onUnpublishCustomStreamFailed(code: RTCErrorCode?) {

    }

    override fun onUnpublishCustomStreamSuccess() {

    }

    override fun onPublishUsbStreamFailed(code: RTCErrorCode?) {

    }

    override fun onPublishUsbStreamSuccess(stream: RCRTCVideoOutputStream?) {

    }

    override fun onUnpublishUsbStreamFailed(code: RTCErrorCode?) {

    }

    override fun onUnpublishUsbStreamSuccess() {

    }

    override fun onSetMixLayoutFailed(code: RTCErrorCode?) {

    }

    override fun onSetMixLayoutSuccess(s: String?) {

    }

    override fun onPublishSuccess() {


    }

    override fun onRemoteUserUnpublishResource(rcrtcRemoteUser: RCRTCRemoteUser?, list: MutableList<RCRTCInputStream>?) {

    }

}
