/*
 * Claims VideoCallMessage content and draws each record as a plain TextView with fixed words,
 * ignoring every field of the message. The text in the chat row and the summary text differ only
 * by the brackets. Because mConfig is left unchanged here, the avatar and bubble settings are the
 * base provider's. Clicks are not consumed.
 */
package friendmessage

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.ViewGroup
import android.widget.TextView
import com.app.im.ui.custom.VideoCallMessage
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * Draws a video-call record in the chat as a bubble with the words "视频通话".
 */
class VideoCallMessageProvider : BaseMessageItemProvider<VideoCallMessage>() {

    override fun isMessageViewType(content: MessageContent?): Boolean = content is VideoCallMessage

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.context, TextView(parent.context))

    override fun bindMessageContentViewHolder(
        holder: ViewHolder, parentHolder: ViewHolder?, data: VideoCallMessage, message: UiMessage?,
        position: Int, list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?
    ) {
        (holder.convertView as TextView).text = "视频通话"
    }

    override fun onItemClick(
        holder: ViewHolder?, data: VideoCallMessage?, message: UiMessage?, position: Int,
        list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?
    ): Boolean = false

    override fun getSummarySpannable(context: Context?, data: VideoCallMessage): Spannable = SpannableString("[视频通话]")
}
