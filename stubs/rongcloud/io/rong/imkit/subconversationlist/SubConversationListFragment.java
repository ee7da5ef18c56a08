// Stand-in for RongCloud IM 5.x io.rong.imkit.subconversationlist.SubConversationListFragment: the second-level
// conversation list that the app's sub-list screen hosts; it lists as the conversation list does.
package io.rong.imkit.subconversationlist;

import io.rong.imkit.conversationlist.ConversationListFragment;

public class SubConversationListFragment extends ConversationListFragment {
}
