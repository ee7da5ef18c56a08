// Stand-in for RongCloud IM 5.x io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider: one
// kind of message in the conversation screen. The row frame (time, portraits, bubble) is the app's layout
// "rc_item_message" when it has one (with a container of id rc_content), else built here; the provider's own
// content view goes in the middle. Portrait and content clicks go to the app's ConversationClickListener.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.ResourceLookup;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IViewProvider<UiMessage> {

    private static final long TIME_GAP = 3 * 60 * 1000L;

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    public abstract boolean isMessageViewType(MessageContent messageContent);

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t,
                                                         UiMessage uiMessage, int position, List<UiMessage> list,
                                                         IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position,
                                           List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    public abstract Spannable getSummarySpannable(Context context, T t);

    @Override
    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.getMessage().getContent());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layout = ResourceLookup.layout(context, "rc_item_message");
        View root = layout == 0 ? null : LayoutInflater.from(context).inflate(layout, parent, false);
        FrameLayout content = root == null ? null : ResourceLookup.find(root, "rc_content");
        ItemHolder holder;
        if (content != null) {
            holder = new ItemHolder(context, root, content);
            holder.time = ResourceLookup.find(root, "rc_time");
            holder.leftPortrait = ResourceLookup.find(root, "rc_left_portrait");
            holder.rightPortrait = ResourceLookup.find(root, "rc_right_portrait");
            holder.row = ResourceLookup.find(root, "rc_row");
        } else {
            holder = buildFrame(context);
        }
        holder.contentHolder = onCreateMessageContentViewHolder(holder.content, viewType);
        holder.content.addView(holder.contentHolder.itemView);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        if (!(holder instanceof ItemHolder)) {
            return;
        }
        ItemHolder item = (ItemHolder) holder;
        Message message = uiMessage.getMessage();
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        Context context = holder.getContext();
        if (item.time != null) {
            boolean showTime = position == 0
                    || message.getSentTime() - list.get(position - 1).getMessage().getSentTime() > TIME_GAP;
            item.time.setVisibility(showTime ? View.VISIBLE : View.GONE);
            // The kit shows a day or date for older messages. This stub always shows only hours
            // and minutes, even for messages from other days.
            item.time.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(message.getSentTime())));
        }
        bindPortrait(item.leftPortrait, mConfig.showPortrait && !send, context, message);
        bindPortrait(item.rightPortrait, mConfig.showPortrait && send, context, message);
        if (item.row != null) {
            item.row.setGravity(mConfig.centerInHorizontal ? Gravity.CENTER_HORIZONTAL
                    : send ? Gravity.END : Gravity.START);
        }
        // The kit uses image bubbles and, for sent messages, also shows sending progress, a resend
        // icon on failure and read receipts. This stub fills the content with a flat colour and
        // draws none of these.
        item.content.setBackground(mConfig.showContentBubble
                ? new ColorDrawable(send ? 0xFFD8E6FF : 0xFFF2F2F2) : null);
        T content = (T) message.getContent();
        View contentView = item.contentHolder.itemView;
        contentView.setOnClickListener(v -> {
            if (!onItemClick(item.contentHolder, content, uiMessage, position, list, listener)) {
                ConversationClickListener clicks = RongConfigCenter.conversationConfig().getConversationClickListener();
                if (clicks != null) {
                    clicks.onMessageClick(v.getContext(), v, message);
                }
            }
        });
        // When the app's listener is absent or returns false, the kit opens its long-press menu of
        // message actions. This stub only reports the press as not handled.
        contentView.setOnLongClickListener(v -> {
            ConversationClickListener clicks = RongConfigCenter.conversationConfig().getConversationClickListener();
            return clicks != null && clicks.onMessageLongClick(v.getContext(), v, message);
        });
        bindMessageContentViewHolder(item.contentHolder, holder, content, uiMessage, position, list, listener);
    }

    /** A plain coloured square stands for the portrait; its description is the user's name. */
    private void bindPortrait(ImageView portrait, boolean show, Context context, Message message) {
        if (portrait == null) {
            return;
        }
        portrait.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        String senderId = message.getSenderUserId();
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(senderId);
        UserInfo clicked = user != null ? user : new UserInfo(senderId, null, null);
        portrait.setImageDrawable(new ColorDrawable(0xFFB0BEC5));
        portrait.setContentDescription(user != null ? user.getName() : senderId);
        portrait.setOnClickListener(v -> {
            ConversationClickListener clicks = RongConfigCenter.conversationConfig().getConversationClickListener();
            if (clicks != null) {
                clicks.onUserPortraitClick(context, message.getConversationType(), clicked, message.getTargetId());
            }
        });
        portrait.setOnLongClickListener(v -> {
            ConversationClickListener clicks = RongConfigCenter.conversationConfig().getConversationClickListener();
            return clicks != null
                    && clicks.onUserPortraitLongClick(context, message.getConversationType(), clicked, message.getTargetId());
        });
    }

    private static ItemHolder buildFrame(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        int portraitSize = (int) (40 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad / 2, pad, pad / 2);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView time = ResourceLookup.withId(new TextView(context), "rc_time");
        time.setGravity(Gravity.CENTER);
        root.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView left = ResourceLookup.withId(new ImageView(context), "rc_left_portrait");
        FrameLayout content = ResourceLookup.withId(new FrameLayout(context), "rc_content");
        content.setPadding(pad, pad, pad, pad);
        ImageView right = ResourceLookup.withId(new ImageView(context), "rc_right_portrait");
        row.addView(left, new LinearLayout.LayoutParams(portraitSize, portraitSize));
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(pad, 0, pad, 0);
        row.addView(content, contentParams);
        row.addView(right, new LinearLayout.LayoutParams(portraitSize, portraitSize));
        ItemHolder holder = new ItemHolder(context, root, content);
        holder.time = time;
        holder.row = row;
        holder.leftPortrait = left;
        holder.rightPortrait = right;
        return holder;
    }

    private static final class ItemHolder extends ViewHolder {
        final FrameLayout content;
        ViewHolder contentHolder;
        TextView time;
        LinearLayout row;
        ImageView leftPortrait;
        ImageView rightPortrait;

        ItemHolder(Context context, View itemView, FrameLayout content) {
            super(context, itemView);
            this.content = content;
        }
    }
}
