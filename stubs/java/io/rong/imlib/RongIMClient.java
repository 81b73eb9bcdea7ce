// Stand-in for the RongCloud IMLib SDK's RongIMClient, written for this project so the app can
// connect and chat screens can open on this machine. It talks to no server.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;

/**
 * connect answers on the main thread. A null or empty token gets
 * onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT). Any other token gets
 * onDatabaseOpened(DATABASE_OPEN_SUCCESS), then onSuccess(userId), where userId is derived from the
 * token alone: a token shaped "rc-&lt;userId&gt;-&lt;nonce&gt;" (as this project's server replacement
 * issues them) gives the text between the first "rc-" and the last "-"; any other token is itself
 * the user id. The connected user id is kept until disconnect or logout
 * ({@link #getCurrentUserId()}).
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        int end = token.lastIndexOf('-');
        String userId = token.startsWith("rc-") && end > 3 ? token.substring(3, end) : token;
        INSTANCE.currentUserId = userId;
        post(() -> {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(userId);
        });
    }

    public void disconnect() {
        currentUserId = null;
    }

    public void logout() {
        currentUserId = null;
    }

    /** The user id of the current connection, or null when not connected. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    public void sendTypingStatus(Conversation.ConversationType conversationType, String targetId, String typingContentType) {
    }

    /** Answers 0 on the main thread: this stand-in holds no messages. */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        post(() -> callback.onSuccess(0));
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1),
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    public enum ErrorCode {
        UNKNOWN
    }
}
