package app.chat;

import app.databinding2.ConversationItemBinding;
import binder.ConversationViewBinder;
import app.base.fragment.GlideImageEngine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.business.user.QueryUserResponseBean;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Renders private conversations. The static maps are shared by every instance and keyed by the
 * conversation's target id.
 */
public class PrivateConversationProvider2 extends BaseConversationProvider {

    static public  Map<String,Float> temperatures = new HashMap<>();
    static public  Map<String, QueryUserResponseBean> userCache = new HashMap<>();

    /**
     * Null ids and null values are dropped, so a missing entry always means there is no
     * temperature.
     */
    static public void putTemperature(String rongYunId,Float value){
        if(rongYunId == null) return;

        if(value == null) return;

        temperatures.put(rongYunId,value);
    }

    /**
     * Returns target ids not yet in userCache, in list order. A repeated target is listed twice,
     * and an empty list returns an empty list.
     */
    static public List<String>  findUncachedUserIds(List<BaseUiConversation> data){
        List<String> ids = new ArrayList<>();
        for(BaseUiConversation conversation : data){
            if(!userCache.containsKey(conversation.mCore.getTargetId())){
                ids.add(conversation.mCore.getTargetId());
            }
        }
        return ids;
    }

    /**
     * A null map keeps the current values. Any non-null map, even an empty one, replaces them all.
     */
    static public void replaceTemperatures(Map<String,Float> data){
        if(data == null) return;
        temperatures.clear();
        temperatures.putAll(data);
    }

    /**
     * Keyed by get_id(), so a later bean with the same id overwrites the earlier one.
     */
    static public void cacheUsers(List<QueryUserResponseBean> users){
        for(QueryUserResponseBean bean : users){
            userCache.put(bean.get_id(),bean);
        }
    }

    static public void clearUserCache(){
        userCache.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final ConversationItemBinding binding = ConversationItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        // The binding is kept as the root's tag so bindViewHolder can reach the views without
        // looking them up again.
        binding.getRoot().setTag(binding);
        return new ViewHolder(viewGroup.getContext(), binding.getRoot());
    }


    @Override
    public void bindViewHolder(ViewHolder vh, BaseUiConversation c, int p, List<BaseUiConversation> l, IViewProviderListener<BaseUiConversation> lis) {
        if (c == null || vh == null) {
            return;
        }
        ConversationItemBinding binding = (ConversationItemBinding) vh.itemView.getTag();

        binding.timeText.setText(c.mCore.getConversationTitle());
        binding.nameText.setText(c.mConversationContent);
        //头像加载
        GlideImageEngine.getInstance().loadCenterCropImage(vh.getContext(), c.mCore.getPortraitUrl(), binding.avatarImage);
        binding.messageText.setVisibility(View.VISIBLE);
        ConversationViewBinder.getInstance().bind(binding.messageText, p, c);

        int unreadCount = c.mCore.getUnreadMessageCount();
        if (unreadCount > 0) {
            binding.countText.setVisibility(View.VISIBLE);
            binding.countText.setText(Integer.toString(unreadCount));
        } else {
            // INVISIBLE keeps the badge's space so the row does not shift when the count drops to
            // zero.
            binding.countText.setVisibility(View.INVISIBLE);
        }

        String userId = c.mCore.getTargetId();
        //在线显示
        QueryUserResponseBean queryUserResponseBean = userCache.get(c.mCore.getTargetId());

        if(queryUserResponseBean != null){
            // dividerView acts as the online mark. Users not in the cache are shown as offline.
            binding.dividerView.setVisibility(queryUserResponseBean.isOnline() ? View.VISIBLE : View.GONE);
        }else{
            binding.dividerView.setVisibility(View.GONE);
        }

        if(userId == null) return;

        //温度计
        Float tValue = temperatures.get(userId);
        // Hidden before the lookup so a reused row never keeps another user's temperature. Only
        // values above 0 are shown, e.g. 36.5 becomes "36.5°C".
        binding.actionLayout.setVisibility(View.GONE);
        if(tValue == null) return;

        if(tValue > 0 ){
            binding.actionLayout.setVisibility(View.VISIBLE);
            binding.actionText.setText(tValue+"°C");
        }
    }

    @Override
    public boolean isItemViewType(BaseUiConversation conversation) {
        return Conversation.ConversationType.PRIVATE.equals(conversation.mCore.getConversationType());
    }

}
