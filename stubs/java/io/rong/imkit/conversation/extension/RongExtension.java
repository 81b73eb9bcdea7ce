// Stand-in for the RongCloud IMKit SDK's RongExtension, written for this project: an empty view
// that keeps the conversation it is bound to.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import io.rong.imlib.model.ConversationIdentifier;

public class RongExtension extends LinearLayout {

    private ConversationIdentifier conversationIdentifier;

    public RongExtension(Context context) {
        super(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindToConversation(Fragment fragment, ConversationIdentifier conversationIdentifier, boolean disableSystemEmoji) {
        this.conversationIdentifier = conversationIdentifier;
    }

    public ConversationIdentifier getConversationIdentifier() {
        return conversationIdentifier;
    }
}
