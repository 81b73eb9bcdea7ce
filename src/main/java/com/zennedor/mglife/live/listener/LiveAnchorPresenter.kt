/*
 * Drives the broadcaster side of a live room and reports each outcome through the LiveCallback
 * interface it declares. config sets up the engine with the microphone enabled. joinRoom then
 * stores the room and registers roomEventsListener, and only after that can publishDefaultAVStream
 * and subscribeAVStream reach the room. Before joining, or after leaveRoom, those two report
 * failure at once. Room events (users joining or leaving, remote streams withdrawn) flow from the
 * listener to the same callback, which attachView swaps and detachView clears.
 */
package com.zennedor.mglife.live.listener

import android.content.Context

import cn.rongcloud.rtc.api.RCRTCConfig
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.RCRTCRemoteUser
import cn.rongcloud.rtc.api.RCRTCRoom
import cn.rongcloud.rtc.api.RCRTCRoomConfig
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener
import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream
import cn.rongcloud.rtc.base.RCRTCLiveRole
import cn.rongcloud.rtc.base.RTCErrorCode

/**
 * Anchor side of the live room on the RongCloud RTC engine. Results and room events go to the
 * attached LiveCallback; nothing is reported while none is attached.
 */
class LiveAnchorPresenter(context: Context) {

    /**
     * All arguments are nullable because the engine's values are passed through unchanged.
     */
    interface LiveCallback {
        fun onJoinRoomSuccess(rcrtcRoom: RCRTCRoom?)

        fun onJoinRoomFailed(rtcErrorCode: RTCErrorCode?)

        fun onPublishSuccess()

        fun onPublishFailed()

        fun onSubscribeSuccess()

        fun onSubscribeFailed()

        fun onUserJoined(rcrtcRemoteUser: RCRTCRemoteUser?)

        fun onUserLeft(rcrtcRemoteUser: RCRTCRemoteUser?)

        fun onRemoteUserUnpublishResource(rcrtcRemoteUser: RCRTCRemoteUser?, list: MutableList<RCRTCInputStream>?)

        fun onPublishCustomStreamSuccess(stream: RCRTCVideoOutputStream?)

        fun onPublishCustomStreamFailed(code: RTCErrorCode?)

        fun onUnpublishCustomStreamSuccess()

        fun onUnpublishCustomStreamFailed(code: RTCErrorCode?)

        fun onPublishUsbStreamSuccess(stream: RCRTCVideoOutputStream?)

        fun onPublishUsbStreamFailed(code: RTCErrorCode?)

        fun onUnpublishUsbStreamSuccess()

        fun onUnpublishUsbStreamFailed(code: RTCErrorCode?)

        fun onSetMixLayoutSuccess(s: String?)

        fun onSetMixLayoutFailed(code: RTCErrorCode?)
    }

    /**
     * Read when each result arrives, not when the request starts, so a result that comes back
     * after detachView is dropped.
     */
    private var liveCallback: LiveCallback? = null

    /** The joined room, null before joining and after leaving. */
    private var room: RCRTCRoom? = null

    /**
     * One instance per presenter, registered on each room that is joined. Only these three room
     * events are forwarded to the callback.
     */
    private val roomEventsListener = object : IRCRTCRoomEventsListener() {
        override fun onRemoteUserUnpublishResource(remoteUser: RCRTCRemoteUser?, streams: MutableList<RCRTCInputStream>?) {
            liveCallback?.onRemoteUserUnpublishResource(remoteUser, streams)
        }

        override fun onUserJoined(remoteUser: RCRTCRemoteUser?) {
            liveCallback?.onUserJoined(remoteUser)
        }

        override fun onUserLeft(remoteUser: RCRTCRemoteUser?) {
            liveCallback?.onUserLeft(remoteUser)
        }
    }

    fun attachView(callback: LiveCallback?) {
        liveCallback = callback
    }

    fun detachView() {
        liveCallback = null
    }

    fun config(context: Context) {
        // Initialises the engine singleton that joinRoom and leaveRoom then use, with microphone
        // capture enabled for the broadcaster.
        RCRTCEngine.getInstance().init(context, RCRTCConfig.Builder.create().enableMicrophone(true).build())
    }

    /**
     * Joins as broadcaster; the room's events are forwarded from then on.
     */
    fun joinRoom(roomId: String?) {
        // Same join flow as the audience side, but with the BROADCASTER live role.
        val roomConfig = RCRTCRoomConfig.Builder.create().setLiveRole(RCRTCLiveRole.BROADCASTER).build()
        RCRTCEngine.getInstance().joinRoom(roomId, roomConfig, object : IRCRTCResultDataCallback<RCRTCRoom>() {
            override fun onSuccess(data: RCRTCRoom?) {
                // Stored before notifying, so publish or subscribe calls made inside
                // onJoinRoomSuccess already see the room.
                room = data
                data?.registerRoomListener(roomEventsListener)
                liveCallback?.onJoinRoomSuccess(data)
            }

            override fun onFailed(errorCode: RTCErrorCode?) {
                liveCallback?.onJoinRoomFailed(errorCode)
            }
        })
    }

    fun leaveRoom() {
        // Cleared before the engine answers, so publish and subscribe fail immediately from here
        // on. The outcome of leaving is not reported.
        room = null
        RCRTCEngine.getInstance().leaveRoom(object : IRCRTCResultCallback() {
            override fun onSuccess() {
            }

            override fun onFailed(errorCode: RTCErrorCode?) {
            }
        })
    }

    /**
     * Publishes the local camera and microphone.
     */
    fun publishDefaultAVStream() {
        // Copied to a local so the null check still holds if leaveRoom clears the field in the
        // meantime.
        val currentRoom = room
        if (currentRoom == null) {
            liveCallback?.onPublishFailed()
            return
        }
        currentRoom.localUser.publishDefaultStreams(object : IRCRTCResultCallback() {
            override fun onSuccess() {
                liveCallback?.onPublishSuccess()
            }

            override fun onFailed(errorCode: RTCErrorCode?) {
                liveCallback?.onPublishFailed()
            }
        })
    }

    /**
     * Stops publishing the local camera and microphone (no callback reports it).
     */
    fun unPublishDefaultAVStream() {
        // Without a room nothing happens, and neither outcome is passed to the callback.
        room?.localUser?.unpublishDefaultStreams(object : IRCRTCResultCallback() {
            override fun onSuccess() {
            }

            override fun onFailed(errorCode: RTCErrorCode?) {
            }
        })
    }

    /**
     * Subscribes to every stream the remote users in the room publish.
     */
    fun subscribeAVStream() {
        val currentRoom = room
        if (currentRoom == null) {
            liveCallback?.onSubscribeFailed()
            return
        }
        // Gathers the streams of the remote users present right now; users who arrive later are
        // not included. With no remote users, an empty list goes to subscribeStreams.
        val streams: MutableList<RCRTCInputStream> = ArrayList()
        for (remoteUser in currentRoom.remoteUsers) {
            remoteUser.streams?.let { streams.addAll(it) }
        }
        currentRoom.localUser.subscribeStreams(streams, object : IRCRTCResultCallback() {
            override fun onSuccess() {
                // Unlike the audience side, success carries no stream list here.
                liveCallback?.onSubscribeSuccess()
            }

            override fun onFailed(errorCode: RTCErrorCode?) {
                liveCallback?.onSubscribeFailed()
            }
        })
    }

    // The engine offers no file, USB-camera or mix-layout streams, so these report failure.

    fun publishCustomStream(filePath: String?) {
        liveCallback?.onPublishCustomStreamFailed(RTCErrorCode.RongRTCCodeParameterError)
    }

    fun unpublishCustomStream() {
        liveCallback?.onUnpublishCustomStreamFailed(RTCErrorCode.RongRTCCodeParameterError)
    }

    fun publishUsbCameraStream() {
        liveCallback?.onPublishUsbStreamFailed(RTCErrorCode.RongRTCCodeParameterError)
    }

    fun unpublishUsbCameraStream() {
        liveCallback?.onUnpublishUsbStreamFailed(RTCErrorCode.RongRTCCodeParameterError)
    }

    fun setMixLayout(layout: String?) {
        liveCallback?.onSetMixLayoutFailed(RTCErrorCode.RongRTCCodeParameterError)
    }
}
