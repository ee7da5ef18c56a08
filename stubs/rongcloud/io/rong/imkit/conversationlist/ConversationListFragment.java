// Stand-in for RongCloud IM 5.x io.rong.imkit.conversationlist.ConversationListFragment: the signed-in user's
// conversations from the hub, the latest first, kept current as messages come and go; each time the screen
// shows, the list is reloaded as a refresh (RefreshFinish). The view is the app's layout
// "rc_conversationlist_fragment" when it has one (with a RecyclerView rc_conversation_list), else the list.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.BaseDataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.event.Event;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.ResourceLookup;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.RongHub;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConversationListFragment extends Fragment {

    protected ConversationListViewModel mConversationListViewModel;
    protected ConversationListAdapter mAdapter;
    protected RecyclerView mList;

    private final Runnable storeListener = () -> refresh(false);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mConversationListViewModel = new ConversationListViewModel();
        mAdapter = new ConversationListAdapter();
        Context context = inflater.getContext();
        int layout = ResourceLookup.layout(context, "rc_conversationlist_fragment");
        View root = layout == 0 ? null : inflater.inflate(layout, container, false);
        mList = root == null ? null : ResourceLookup.find(root, "rc_conversation_list");
        if (mList == null) {
            mList = new RecyclerView(context);
            root = mList;
        }
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setAdapter(mAdapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IMCenter.getInstance().addChangeListener(storeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh(true);
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeChangeListener(storeListener);
        super.onDestroyView();
    }

    public void addHeaderView(View view) {
        mAdapter.addHeaderView(view);
    }

    private void refresh(boolean asRefresh) {
        Context context = getContext();
        if (mAdapter == null || context == null) {
            return;
        }
        String userId = RongIMClient.getInstance().getCurrentUserId();
        List<Conversation> conversations = userId == null ? new ArrayList<>() : RongHub.getConversations(userId);
        BaseDataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
        if (processor != null) {
            List<Conversation.ConversationType> supported = Arrays.asList(processor.supportedTypes());
            conversations.removeIf(conversation -> !supported.contains(conversation.getConversationType()));
            conversations = processor.filtered(conversations);
        } else {
            conversations.removeIf(conversation ->
                    conversation.getConversationType() == Conversation.ConversationType.CHATROOM);
        }
        List<BaseUiConversation> items = new ArrayList<>();
        for (Conversation conversation : conversations) {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (user != null) {
                conversation.setConversationTitle(user.getName());
                conversation.setPortraitUrl(user.getPortraitUri() == null ? null : user.getPortraitUri().toString());
            }
            items.add(new BaseUiConversation(conversation,
                    RongConfigCenter.conversationConfig().getMessageSummary(context, conversation.getLatestMessage())));
        }
        if (asRefresh) {
            mConversationListViewModel.getRefreshEventLiveData().setValue(new Event.RefreshEvent(RefreshState.RefreshFinish));
        }
        mConversationListViewModel.getConversationListLiveData().setValue(items);
        mAdapter.setDataCollection(items);
    }
}
