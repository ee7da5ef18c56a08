// Stand-in for RongCloud IM 5.x io.rong.imkit.conversation.messgelist.provider.VoiceMessageItemProvider:
// a voice message kept with the message, shown with its length in a TextView of id rc_duration; a click plays it.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.ResourceLookup;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.VoiceMessage;
import java.util.List;

public class VoiceMessageItemProvider extends BaseMessageItemProvider<VoiceMessage> {

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof VoiceMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        TextView duration = ResourceLookup.withId(new TextView(parent.getContext()), "rc_duration");
        return new ViewHolder(parent.getContext(), duration);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, VoiceMessage voiceMessage,
                                                UiMessage uiMessage, int position, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {
        ((TextView) holder.getConvertView()).setText(voiceMessage.getDuration() + "\"");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, VoiceMessage voiceMessage, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        uiMessage.getMessage().getReceivedStatus().setListened();
        AudioPlayManager.getInstance().startPlay(voiceMessage.getUri());
        return true;
    }

    @Override
    public Spannable getSummarySpannable(Context context, VoiceMessage voiceMessage) {
        return new SpannableString("[语音]");
    }
}
