/*
 * Plugs a custom message type into the IM kit's message list. The init block turns off the avatar
 * and the bubble and centres the row. isMessageViewType claims only RongYunCustomSystemMessage.
 * Each row is a plain TextView made in code and filled with the message's content.
 */
package chat

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunCustomSystemMessage
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * Draws a system notice as a centred line of text, with no avatar and no bubble.
 */
class SystemMessageProvider : BaseMessageItemProvider<RongYunCustomSystemMessage>() {

    init {
        mConfig.centerInHorizontal = true
        mConfig.showPortrait = false
        mConfig.showContentBubble = false
    }

    /**
     * Null content is not a RongYunCustomSystemMessage, so such a message is not claimed.
     */
    override fun isMessageViewType(content: MessageContent?): Boolean = content is RongYunCustomSystemMessage

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row's view is this TextView itself, which is what lets the bind step cast
        // convertView back to TextView.
        val text = TextView(parent.context)
        text.gravity = Gravity.CENTER
        return ViewHolder(parent.context, text)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder, parentHolder: ViewHolder?, data: RongYunCustomSystemMessage, message: UiMessage?,
        position: Int, list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?
    ) {
        (holder.convertView as TextView).text = data.content
    }

    override fun onItemClick(
        holder: ViewHolder?, data: RongYunCustomSystemMessage?, message: UiMessage?, position: Int,
        list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?
    ): Boolean = false

    /**
     * A null content gives an empty summary instead of failing.
     */
    override fun getSummarySpannable(context: Context?, data: RongYunCustomSystemMessage): Spannable =
        SpannableString(data.content ?: "")
}
