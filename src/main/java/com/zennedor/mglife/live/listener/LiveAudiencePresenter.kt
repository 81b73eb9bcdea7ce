/*
 * Drives the audience side of a live room, forwarding results and room events to the LiveCallback
 * it declares. config and joinRoom store the room and register roomEventsListener.
 * subscribeAVStream then collects the remote users' streams and reports them on success. Join,
 * leave, publish and live-stream events arrive through the listener. leaveRoom drops the room
 * reference at once, after which subscribing reports failure.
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
import cn.rongcloud.rtc.base.RCRTCLiveRole
import cn.rongcloud.rtc.base.RTCErrorCode

/**
 * Audience side of the live room on the RongCloud RTC engine. Results and room events go to the
 * attached LiveCallback; nothing is reported while none is attached.
 */
class LiveAudiencePresenter(context: Context) {

    interface LiveCallback {
        fun onJoinRoomSuccess(rcrtcRoom: RCRTCRoom?)

        fun onJoinRoomFailed(rtcErrorCode: RTCErrorCode?)

        fun onSubscribeSuccess(inputStreamList: MutableList<RCRTCInputStream>?)

        fun onSubscribeFailed()

        fun onUserJoined(rcrtcRemoteUser: RCRTCRemoteUser?)

        fun onUserLeft(rcrtcRemoteUser: RCRTCRemoteUser?)

        fun onPublishLiveStreams(list: MutableList<RCRTCInputStream>?)

        fun onRemoteUserPublishResource(rcrtcRemoteUser: RCRTCRemoteUser?, list: MutableList<RCRTCInputStream>?)
    }

    private var liveCallback: LiveCallback? = null

    /** The joined room, null before joining and after leaving. */
    private var room: RCRTCRoom? = null

    /**
     * Forwards four room events to the callback: a remote user publishing, with its streams; users
     * joining; users leaving; and live streams being published.
     */
    private val roomEventsListener = object : IRCRTCRoomEventsListener() {
        override fun onRemoteUserPublishResource(remoteUser: RCRTCRemoteUser?, streams: MutableList<RCRTCInputStream>?) {
            liveCallback?.onRemoteUserPublishResource(remoteUser, streams)
        }

        override fun onUserJoined(remoteUser: RCRTCRemoteUser?) {
            liveCallback?.onUserJoined(remoteUser)
        }

        override fun onUserLeft(remoteUser: RCRTCRemoteUser?) {
            liveCallback?.onUserLeft(remoteUser)
        }

        override fun onPublishLiveStreams(streams: MutableList<RCRTCInputStream>?) {
            liveCallback?.onPublishLiveStreams(streams)
        }
    }

    fun attachView(callback: LiveCallback?) {
        liveCallback = callback
    }

    fun detachView() {
        liveCallback = null
    }

    fun config(context: Context) {
        // Default engine configuration, without the microphone setting the anchor side enables.
        RCRTCEngine.getInstance().init(context, RCRTCConfig.Builder.create().build())
    }

    /**
     * Joins as audience; the room's events are forwarded from then on.
     */
    fun joinRoom(roomId: String?) {
        val roomConfig = RCRTCRoomConfig.Builder.create().setLiveRole(RCRTCLiveRole.AUDIENCE).build()
        RCRTCEngine.getInstance().joinRoom(roomId, roomConfig, object : IRCRTCResultDataCallback<RCRTCRoom>() {
            override fun onSuccess(data: RCRTCRoom?) {
                // Stored before onJoinRoomSuccess, so a subscribeAVStream call made inside it
                // finds the room.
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
        // Cleared before the engine answers; the leave result is not reported.
        room = null
        RCRTCEngine.getInstance().leaveRoom(object : IRCRTCResultCallback() {
            override fun onSuccess() {
            }

            override fun onFailed(errorCode: RTCErrorCode?) {
            }
        })
    }

    /**
     * Publishes the local camera and microphone; the audience callback has no result for it.
     */
    fun publishDefaultAVStream() {
        // Does nothing without a room, and both success and failure are dropped.
        room?.localUser?.publishDefaultStreams(object : IRCRTCResultCallback() {
            override fun onSuccess() {
            }

            override fun onFailed(errorCode: RTCErrorCode?) {
            }
        })
    }

    /**
     * Subscribes to every stream the remote users in the room publish, and reports that list.
     */
    fun subscribeAVStream() {
        // Copied to a local so the null check still holds if leaveRoom clears the field in the
        // meantime.
        val currentRoom = room
        if (currentRoom == null) {
            liveCallback?.onSubscribeFailed()
            return
        }
        // A snapshot of the streams of users in the room now. When nobody else is there,
        // subscribeStreams gets an empty list.
        val streams: MutableList<RCRTCInputStream> = ArrayList()
        for (remoteUser in currentRoom.remoteUsers) {
            remoteUser.streams?.let { streams.addAll(it) }
        }
        currentRoom.localUser.subscribeStreams(streams, object : IRCRTCResultCallback() {
            override fun onSuccess() {
                // Passes back the exact list that was subscribed.
                liveCallback?.onSubscribeSuccess(streams)
            }

            override fun onFailed(errorCode: RTCErrorCode?) {
                liveCallback?.onSubscribeFailed()
            }
        })
    }
}
