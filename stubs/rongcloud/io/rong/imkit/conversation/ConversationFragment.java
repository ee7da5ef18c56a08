// Stand-in for RongCloud IM 5.x io.rong.imkit.conversation.ConversationFragment: one conversation's screen,
// its history from the hub (kept current as messages come and go) and the input bar (RongExtension). The
// conversation is the activity's extras ConversationType (a type name) and targetId. The view is the app's
// layout "rc_conversation_fragment" when it has one (with a RecyclerView rc_message_list and a RongExtension
// rc_extension), else the list above the input bar. Messages read here are marked read.
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.ResourceLookup;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.RongHub;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment implements IViewProviderListener<UiMessage> {

    protected MessageViewModel mMessageViewModel;
    protected MessageListAdapter mAdapter;
    protected RecyclerView mList;
    protected RongExtension mRongExtension;

    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private final Runnable storeListener = this::refresh;

    public MessageListAdapter onResolveAdapter() {
        return new MessageListAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readConversation();
        mMessageViewModel = new MessageViewModel();
        Context context = inflater.getContext();
        int layout = ResourceLookup.layout(context, "rc_conversation_fragment");
        View root = layout == 0 ? null : inflater.inflate(layout, container, false);
        if (root != null) {
            mList = ResourceLookup.find(root, "rc_message_list");
            mRongExtension = ResourceLookup.find(root, "rc_extension");
        }
        if (mList == null || mRongExtension == null) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            mList = new RecyclerView(context);
            column.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            mRongExtension = new RongExtension(context);
            column.addView(mRongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            root = column;
        }
        mAdapter = onResolveAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        mList.setLayoutManager(layoutManager);
        mList.setAdapter(mAdapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRongExtension.bindToConversation(this, conversationType, targetId);
        IMCenter.getInstance().addChangeListener(storeListener);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeChangeListener(storeListener);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mRongExtension != null) {
            mRongExtension.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onViewClick(int clickType, UiMessage data) {
    }

    @Override
    public boolean onViewLongClick(int clickType, UiMessage data) {
        return false;
    }

    private void readConversation() {
        Bundle extras = getArguments();
        if (extras == null && getActivity() != null && getActivity().getIntent() != null) {
            extras = getActivity().getIntent().getExtras();
        }
        if (extras == null) {
            return;
        }
        targetId = extras.getString("targetId");
        Object type = extras.get("ConversationType");
        if (type instanceof Conversation.ConversationType) {
            conversationType = (Conversation.ConversationType) type;
        } else if (type instanceof String) {
            conversationType = Conversation.ConversationType.valueOf(((String) type).toUpperCase(Locale.US));
        }
    }

    private void refresh() {
        if (mAdapter == null) {
            return;
        }
        String userId = RongIMClient.getInstance().getCurrentUserId();
        List<UiMessage> messages = new ArrayList<>();
        if (userId != null && targetId != null) {
            if (isResumed()) {
                RongHub.clearUnread(userId, conversationType, targetId);
            }
            // Loads the whole stored history on every change, whereas the kit's fragment loads
            // history in pages as the list is scrolled.
            for (Message message : RongHub.getMessages(userId, conversationType, targetId)) {
                messages.add(new UiMessage(message));
            }
        }
        mMessageViewModel.getUiMessageLiveData().setValue(messages);
        mAdapter.setDataCollection(messages);
        if (!messages.isEmpty()) {
            mList.scrollToPosition(messages.size() - 1);
        }
    }
}
