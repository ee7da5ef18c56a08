/*
 * Restyles the IM kit's plain text messages and adds a contact notice below received ones. The
 * constructor turns off the kit's own bubble and read state. The content bind lets the base class
 * fill the text first, then overrides text size, color, background and padding by message
 * direction. The outer bind shows or hides the notice view for each row based on the message's
 * expansion map.
 */
package app.chat;

import app.basic.toast.DrawableUtils;
import app.spans.DimensionsKt;
import app.spans.SpanTextKt;
import app.spans.TextSpanStyle;
import app.util.ResourceUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.sight.R;

import java.util.List;

public class StyledTextMessageItemProvider extends TextMessageItemProvider {
	public StyledTextMessageItemProvider() {
		// Set in the constructor so the config is in place before the kit binds any row.
		mConfig.showContentBubble = false;
		mConfig.showReadState = false;
	}

	@Override
	public void bindMessageContentViewHolder(
			ViewHolder holder, ViewHolder parentHolder,
			TextMessage content, UiMessage message, int position, List<UiMessage> list,
			IViewProviderListener<UiMessage> listener) {
		// The base class runs first so it fills the text; the styling below then overrides
		// whatever it applied.
		super.bindMessageContentViewHolder(holder, parentHolder, content, message, position, list, listener);
		boolean isMe = message.getMessageDirection() == Message.MessageDirection.SEND;

		TextView textView = (TextView) holder.getView(R.id.rc_text);
		Context ctx = textView.getContext();

		// TextView.setTextSize with one argument uses sp, so this is 16sp.
		textView.setTextSize(16);
		if (isMe) {
			textView.setTextColor(ResourceUtils.getColor(ctx, com.blind.date.pan.xin.R.color.white));
			textView.setBackgroundResource(com.blind.date.pan.xin.R.drawable.bg_message_send);
			// Both directions use the same padding of 13dp horizontally and 10dp vertically; only
			// color and background differ.
			textView.setPadding(
					DimensionsKt.dpToPx(13, ctx),
					DimensionsKt.dpToPx(10, ctx),
					DimensionsKt.dpToPx(13, ctx),
					DimensionsKt.dpToPx(10, ctx)
			);
		}
		else {
			textView.setTextColor(ResourceUtils.getColor(ctx, com.blind.date.pan.xin.R.color.c_2e2f33));
			textView.setBackgroundResource(com.blind.date.pan.xin.R.drawable.bg_message_receive);
			textView.setPadding(
					DimensionsKt.dpToPx(13, ctx),
					DimensionsKt.dpToPx(10, ctx),
					DimensionsKt.dpToPx(13, ctx),
					DimensionsKt.dpToPx(10, ctx)
			);
		}
	}

	@Override
	public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
		super.bindViewHolder(holder, uiMessage, position, list, listener);
		boolean isMe = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;

		// The contact view is looked up by id and may be absent from the inflated layout, hence
		// the null check.
		TextView tvContact = (TextView) holder.getView(com.blind.date.pan.xin.R.id.tvContact);
		if (tvContact != null) {
			// Only received messages are checked; the presence of the "is_contact" key is enough,
			// and its value is never read.
			if (!isMe && uiMessage.getExpansion() != null && uiMessage.getExpansion().containsKey("is_contact")) {
				// The style's target string must match the last appended sentence exactly for that
				// sentence to be colored c_faf061.
				tvContact.setText(SpanTextKt.toSpannable(new StringBuilder()
						.append("系统检测到对方已成功向您发送联系方式。\n\n温馨提示：请勿以无法收到/看不到联系方式消息内容为由欺瞒对方，")
						.append("如存在以上行为将可能受到封号处罚。")
						.toString(),
						new TextSpanStyle("如存在以上行为将可能受到封号处罚。",
								null, Integer.valueOf(DrawableUtils.getColor(com.blind.date.pan.xin.R.color.c_faf061)), null, null,
								null, null, null, null, null)));
				tvContact.setVisibility(View.VISIBLE);
			} else {
				// Hiding the view in every other case resets it on recycled holders.
				tvContact.setVisibility(View.GONE);
			}
		}
	}
}
