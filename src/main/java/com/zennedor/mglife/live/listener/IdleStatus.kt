/*
 * Implements each IStatus operation as an empty method, so calling any of them, in any order and
 * with any argument including null, has no effect. No state is held.
 */
package com.zennedor.mglife.live.listener

class IdleStatus : IStatus {
    override fun attach() {

    }
    override fun publishCustomStream(filePath: String?) {

    }

    override fun publishUsbCameraStream() {

    }

    override fun detach() {

    }

    override fun unpublishCustomStream() {

    }

    override fun joinRoom(roomId: String?) {

    }

    override fun unpublishUsbCameraStream() {

    }

    override fun leaveRoom() {

    }

    override fun publishDefaultAVStream() {


    }

    override fun mixLayout(layout: String?) {

    }

    override fun changeUi() {

    }

    override fun subscribeAVStream() {

    }

    override fun config() {

    }

    override fun requestSpeak() {

    }

    override fun downSpeak() {

    }
}
