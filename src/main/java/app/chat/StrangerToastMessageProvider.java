/*
 * Shows stranger-notice messages as a centered line of plain text, with no portrait, bubble,
 * progress or resend button. The same content is used as the conversation-list summary. The
 * constructor changes the inherited item config, each holder inflates the layout once, and each
 * bind sets the text and enables link taps.
 */
package app.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.basic.util.KLog;
import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunStrangerToastMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class StrangerToastMessageProvider extends BaseMessageItemProvider<RongYunStrangerToastMessage> {

    public static final String TAG = "StrangerToastMessageProvider";

    public StrangerToastMessageProvider(){
        // mConfig is inherited, so these settings are per provider instance, and setting them in
        // the constructor makes them hold for every message this provider draws.
        MessageItemProviderConfig mConfig = this.mConfig;
        mConfig.showPortrait = false;//是否显示头像
        mConfig.centerInHorizontal = true;//是否显示在中间
        mConfig.showSummaryWithName = false;//设置是否显示会话列表的消息格式
        mConfig.showProgress = false;//消息进度条默认不显示
        mConfig.showWarning = false;//默认不显示重发按钮
        mConfig.showContentBubble = false;//是否显示消息背景框
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RongYunStrangerToastMessage;
    }


    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        KLog.logInfo(TAG, "newView: ");
        // With a null parent the inflater ignores the layout_ attributes on the layout's root
        // view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_im_custom_stranger_toast_message, null);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder contentViewHolder, RongYunStrangerToastMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        KLog.logInfo(TAG, "bindView: ");

        // If either argument is null, the text view keeps whatever it showed before.
        if (data != null && uiMessage != null) {

            TextView tv_content = viewHolder.getView(R.id.item_im_custom_message);

            // The link movement method lets clickable spans in the content, such as URL spans,
            // react to taps.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(data.getContent());
        }
    }


    @Override
    public Spannable getSummarySpannable(Context context, RongYunStrangerToastMessage data) {
        // The summary is the message content as it stands, with no name prefix, in line with
        // showSummaryWithName being false.
        return new SpannableString(data.getContent());
    }


    @Override
    public boolean onItemClick(ViewHolder viewHolder, RongYunStrangerToastMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Taps on this notice are not handled here.
        return false;
    }



}
