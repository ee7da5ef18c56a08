// Stand-in for RongCloud IM 5.x io.rong.imkit.conversationlist.model.BaseUiConversation: a conversation as
// the list shows it: the conversation (with the peer's name and portrait) and its last message's summary.
package io.rong.imkit.conversationlist.model;

import android.text.Spannable;
import io.rong.imlib.model.Conversation;

public class BaseUiConversation {

    public Conversation mCore;
    public Spannable mConversationContent;

    public BaseUiConversation(Conversation core, Spannable content) {
        mCore = core;
        mConversationContent = content;
    }

    @Override
    public String toString() {
        return "BaseUiConversation(" + mCore + ", " + mConversationContent + ")";
    }
}
