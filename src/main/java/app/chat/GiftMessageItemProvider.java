/*
 * Renders the chat row and list summary for a plain gift message. Both paths parse the message's
 * extra JSON with Gson into a bean that must carry a nested gift object; without one, the row is
 * left unbound and the summary is empty. The row shows the gift image, name and count, and its
 * title and layout direction depend on whether the current user sent or received the message. The
 * summary instead compares the bean's sender with the current user id, so it works without a
 * UiMessage.
 */
package app.chat;

import app.basic.toast.StringUtils;
import app.base.fragment.GlideImageEngine;
import app.qrcode.UserInfoUtils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.rongyun.bean.RongYunGiftMessageBean;
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunGiftMessage;
import com.google.gson.Gson;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 收到礼物
 */
public class GiftMessageItemProvider extends BaseMessageItemProvider<RongYunGiftMessage> {
    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Only messages of the custom gift content type are claimed by this provider.
        if (messageContent instanceof RongYunGiftMessage) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_custom_gift_message, null);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RongYunGiftMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        RongYunGiftMessageBean rongYunGiftMessageBean = new Gson().fromJson(data.getExtra(), RongYunGiftMessageBean.class);
        // Both the bean and its nested gift are required, because the image URL and name are read
        // from the gift.
        if (rongYunGiftMessageBean != null && rongYunGiftMessageBean.getGift() != null) {
            TextView title = holder.getView(R.id.item_im_custom_gift_message_tv_title);
            ImageView gift = holder.getView(R.id.item_im_custom_gift_message_iv_gift);
            TextView giftName = holder.getView(R.id.item_im_custom_gift_message_tv_giftName);
            TextView giftNumber = holder.getView(R.id.item_im_custom_gift_message_tv_giftNumber);

            GlideImageEngine.getInstance().loadPlaceholderImage(holder.getContext(), rongYunGiftMessageBean.getGift().getImage_url(), gift);
            giftName.setText(rongYunGiftMessageBean.getGift().getName());
            // A count of 3 is shown as "x 3".
            giftNumber.setText("x " + rongYunGiftMessageBean.getGift_count());

            // Both branches set the selected state and the layout direction, so a recycled holder
            // never keeps the mirrored state of a previous row. Sent rows are LTR and unselected;
            // received rows are RTL and selected. Other directions change nothing.
            if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                holder.getConvertView().setSelected(false);
                holder.getConvertView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                title.setText("送出礼物");
            } else {
                if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    holder.getConvertView().setSelected(true);
                    holder.getConvertView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    title.setText("收到礼物");
                }
            }
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, RongYunGiftMessage rongYunGiftMessage) {
        String extra = rongYunGiftMessage.getExtra();
        RongYunGiftMessageBean rongYunGiftMessageBean = new Gson().fromJson(extra, RongYunGiftMessageBean.class);
        // A missing bean or gift gives an empty summary rather than a partial label.
        if (rongYunGiftMessageBean == null || rongYunGiftMessageBean.getGift() == null) {
            return new SpannableString("");
        }
        // When the current id matches the bean's sender, the prefix is "送出礼物", else "收到礼物", so a
        // gift named G reads "送出礼物：G"; a null sender never matches. With no current id, only the
        // gift name is shown.
        String currentId = UserInfoUtils.getCurrentId();
        if (!StringUtils.isEmpty(currentId)) {
            return new SpannableString((currentId.equals(rongYunGiftMessageBean.getSender()) ? "送出礼物" : "收到礼物") + "：" + rongYunGiftMessageBean.getGift().getName());
        } else {
            return new SpannableString(rongYunGiftMessageBean.getGift().getName());
        }
    }

    @Override
    public boolean onItemClick(ViewHolder holder, RongYunGiftMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Taps are not consumed; this row has no click behaviour of its own.
        return false;
    }
}
