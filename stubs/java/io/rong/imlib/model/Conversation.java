// Stand-in for the RongCloud IMLib SDK's Conversation, written for this project: only the
// conversation type the app uses.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }
}
