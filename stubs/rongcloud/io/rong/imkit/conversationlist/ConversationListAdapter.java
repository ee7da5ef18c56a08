// Stand-in for RongCloud IM 5.x io.rong.imkit.conversationlist.ConversationListAdapter: header views, then
// one row per conversation from the list config's row providers; a row click goes to the app's
// ConversationListBehaviorListener, and when that leaves it, opens the conversation (RouteUtils).
package io.rong.imkit.conversationlist;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private static final int HEADER_TYPE = -1000;

    private final List<View> headers = new ArrayList<>();
    private List<BaseUiConversation> data = new ArrayList<>();
    private final IViewProviderListener<BaseUiConversation> listener = new IViewProviderListener<BaseUiConversation>() {
        @Override
        public void onViewClick(int clickType, BaseUiConversation item) {
        }

        @Override
        public boolean onViewLongClick(int clickType, BaseUiConversation item) {
            return false;
        }
    };

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void setDataCollection(List<BaseUiConversation> conversations) {
        data = new ArrayList<>(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE - position;
        }
        return providers().getProviderIndex(data.get(position - headers.size()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= HEADER_TYPE) {
            View header = headers.get(HEADER_TYPE - viewType);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(parent.getContext(), header);
        }
        return providers().getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < headers.size()) {
            return;
        }
        int index = position - headers.size();
        BaseUiConversation item = data.get(index);
        providers().getProvider(providers().getProviderIndex(item)).bindViewHolder(holder, item, index, data, listener);
        holder.itemView.setOnClickListener(v -> {
            ConversationListBehaviorListener behavior = RongConfigCenter.conversationListConfig().getBehaviorListener();
            if (behavior == null || !behavior.onConversationClick(v.getContext(), v, item)) {
                RouteUtils.routeToConversationActivity(v.getContext(), item.mCore.getConversationType(),
                        item.mCore.getTargetId());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            ConversationListBehaviorListener behavior = RongConfigCenter.conversationListConfig().getBehaviorListener();
            return behavior != null && behavior.onConversationLongClick(v.getContext(), v, item);
        });
    }

    private static ProviderManager<BaseUiConversation> providers() {
        return RongConfigCenter.conversationListConfig().getProviderManager();
    }
}
