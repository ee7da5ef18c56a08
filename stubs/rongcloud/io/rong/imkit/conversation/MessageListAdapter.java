// Stand-in for RongCloud IM 5.x io.rong.imkit.conversation.MessageListAdapter: the conversation screen's
// list, each message drawn by the first message provider that takes it (others take no room).
package io.rong.imkit.conversation;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import java.util.ArrayList;
import java.util.List;

/**
 * When no provider accepts a message, the kit falls back to its unknown-message provider, which
 * shows a placeholder row. This stub gives such a message a hidden, empty view instead, so it
 * takes no space in the list.
 */
public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private static final int UNKNOWN_TYPE = -1;

    protected final IViewProviderListener<UiMessage> mListener;
    protected List<UiMessage> mDataList = new ArrayList<>();

    public MessageListAdapter(IViewProviderListener<UiMessage> listener) {
        mListener = listener;
    }

    public void setDataCollection(List<UiMessage> data) {
        mDataList = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        List<BaseMessageItemProvider<?>> providers = RongConfigCenter.conversationConfig().getMessageProviders();
        UiMessage item = mDataList.get(position);
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return UNKNOWN_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == UNKNOWN_TYPE) {
            View empty = new View(parent.getContext());
            empty.setVisibility(View.GONE);
            return new ViewHolder(parent.getContext(), empty);
        }
        return RongConfigCenter.conversationConfig().getMessageProviders().get(viewType)
                .onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType != UNKNOWN_TYPE) {
            RongConfigCenter.conversationConfig().getMessageProviders().get(viewType)
                    .bindViewHolder(holder, mDataList.get(position), position, mDataList, mListener);
        }
    }
}
