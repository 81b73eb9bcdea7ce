// Stand-in for the RongCloud RTC SDK's RCRTCRoom, written for this project: a room no one else joins
// unless a run or a test lets a remote user (the anchor) join with simulateUserJoined.
package cn.rongcloud.rtc.api;

import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;

public class RCRTCRoom {

    private final String roomId;
    private final RCRTCLocalUser localUser = new RCRTCLocalUser();
    private final List<RCRTCRemoteUser> remoteUsers = new ArrayList<>();
    private IRCRTCRoomEventsListener listener;

    RCRTCRoom(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public RCRTCLocalUser getLocalUser() {
        return localUser;
    }

    public List<RCRTCRemoteUser> getRemoteUsers() {
        return new ArrayList<>(remoteUsers);
    }

    public void registerRoomListener(IRCRTCRoomEventsListener listener) {
        this.listener = listener;
    }

    /** Stand-in only: a remote user joins and publishes its streams live; the listener hears both. */
    public void simulateUserJoined(RCRTCRemoteUser user) {
        remoteUsers.add(user);
        if (listener != null) {
            listener.onUserJoined(user);
            listener.onPublishLiveStreams(user.getStreams());
        }
    }

    /** Stand-in only: a remote user leaves; the listener hears it. */
    public void simulateUserLeft(RCRTCRemoteUser user) {
        remoteUsers.remove(user);
        if (listener != null) {
            listener.onUserLeft(user);
        }
    }
}
