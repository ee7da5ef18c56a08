// Stand-in for RongCloud IM 5.x io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider:
// an image message as a plain square (id rc_image) described by the image's address; nothing is fetched.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.ImageView;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.ResourceLookup;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import java.util.List;

public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {

    public ImageMessageItemProvider() {
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ImageMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // The kit loads the image's thumbnail and sizes the view to fit it. This stub always shows
        // a fixed 120 dp grey square.
        int size = (int) (120 * parent.getContext().getResources().getDisplayMetrics().density);
        ImageView image = ResourceLookup.withId(new ImageView(parent.getContext()), "rc_image");
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setImageDrawable(new ColorDrawable(0xFFCFD8DC));
        return new ViewHolder(parent.getContext(), image);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImageMessage imageMessage,
                                                UiMessage uiMessage, int position, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {
        Object uri = imageMessage.getRemoteUri() != null ? imageMessage.getRemoteUri() : imageMessage.getLocalUri();
        holder.getConvertView().setContentDescription(String.valueOf(uri));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ImageMessage imageMessage, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // In the kit, a tap on an image opens a full-screen viewer. Here it is left unhandled, so
        // the tap goes to the app's click listener.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage imageMessage) {
        return new SpannableString("[图片]");
    }
}
