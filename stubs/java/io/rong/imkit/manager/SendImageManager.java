// Stand-in for the RongCloud IMKit SDK's SendImageManager, written for this project: there is no
// IM server here, so sendImage sends nothing.
package io.rong.imkit.manager;

import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.model.ConversationIdentifier;

public class SendImageManager {

    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImage(ConversationIdentifier conversationIdentifier, LocalMedia image, boolean isFull) {
    }
}
