package com.zennedor.mglife.live.listener

/**
 * One state of the live screen (idle, audience or anchor). The screen forwards every action to the
 * current state.
 */
interface IStatus {
    fun attach()

    fun detach()

    fun config()

    fun joinRoom(roomId: String?)

    fun leaveRoom()

    fun publishDefaultAVStream()

    fun subscribeAVStream()

    fun publishCustomStream(filePath: String?)

    fun unpublishCustomStream()

    fun publishUsbCameraStream()

    fun unpublishUsbCameraStream()

    fun mixLayout(layout: String?)

    fun changeUi()

    fun requestSpeak()

    fun downSpeak()
}
