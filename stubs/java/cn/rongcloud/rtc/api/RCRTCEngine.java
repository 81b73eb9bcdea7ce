// Stand-in for the RongCloud RTC SDK's RCRTCEngine, written for this project so the live screens
// build and run on this machine. It opens no camera, microphone or network connection.
package cn.rongcloud.rtc.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

/**
 * What this stand-in offers a presenter; every callback answers on the main thread:
 * <ul>
 * <li>{@code RCRTCEngine.getInstance().init(context, RCRTCConfig.Builder.create()...build())}</li>
 * <li>{@code joinRoom(roomId, RCRTCRoomConfig.Builder.create().setLiveRole(role).build(),
 *     IRCRTCResultDataCallback<RCRTCRoom>)}: onSuccess(room) for a non-empty room id (the room has
 *     no remote users until RCRTCRoom.simulateUserJoined), else onFailed(RTCErrorCode.RongRTCCodeParameterError).</li>
 * <li>{@code leaveRoom(IRCRTCResultCallback)}: forgets the room, then onSuccess().</li>
 * <li>{@code getRoom()}: the joined room or null; {@code getDefaultVideoStream()}: the local camera stream.</li>
 * <li>{@code RCRTCRoom}: getRoomId(), getLocalUser(), getRemoteUsers(),
 *     registerRoomListener(IRCRTCRoomEventsListener) (called back only from simulateUserJoined/Left).</li>
 * <li>{@code RCRTCLocalUser}: publishDefaultStreams / unpublishDefaultStreams(IRCRTCResultCallback),
 *     subscribeStreams(List of RCRTCInputStream, IRCRTCResultCallback): each answers onSuccess().</li>
 * </ul>
 */
public class RCRTCEngine {

    private static final RCRTCEngine INSTANCE = new RCRTCEngine();

    private final RCRTCVideoOutputStream defaultVideoStream = new RCRTCVideoOutputStream();
    private RCRTCRoom room;

    public static RCRTCEngine getInstance() {
        return INSTANCE;
    }

    public void init(Context context, RCRTCConfig config) {
    }

    public void joinRoom(String roomId, RCRTCRoomConfig config, IRCRTCResultDataCallback<RCRTCRoom> callback) {
        if (TextUtils.isEmpty(roomId)) {
            post(() -> callback.onFailed(RTCErrorCode.RongRTCCodeParameterError));
            return;
        }
        RCRTCRoom joined = new RCRTCRoom(roomId);
        room = joined;
        post(() -> callback.onSuccess(joined));
    }

    public void leaveRoom(IRCRTCResultCallback callback) {
        room = null;
        post(callback::onSuccess);
    }

    public RCRTCRoom getRoom() {
        return room;
    }

    public RCRTCVideoOutputStream getDefaultVideoStream() {
        return defaultVideoStream;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
