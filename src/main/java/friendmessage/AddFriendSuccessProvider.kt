/*
 * Shows an add-friend-success message in the chat list as a centred item with no avatar and no
 * bubble. When the view holder is made, the generated binding is stored in the root view's tag.
 * The bind step reads that binding back, parses the message's extra JSON into a bean with Gson,
 * and fills in both avatars and a text line. That line names the other party. The list summary is
 * fixed text, and taps on the item are left unhandled.
 */
package friendmessage

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import app.basic.toast.GsonProvider
import app.databinding2.AddFriendSuccessMessageBinding
import com.app.im.ui.custom.AddFriendSuccessMessage
import com.app.user.AddFriendSuccessMessageBean
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class AddFriendSuccessProvider : BaseMessageItemProvider<AddFriendSuccessMessage>() {

    init {
        // Set once, when the provider is built. They apply to every item this provider draws.
        mConfig.apply {
            this.centerInHorizontal = true
            this.showPortrait = false
            this.showContentBubble = false
        }
    }

    /**
     * Claims a message only when its content is an AddFriendSuccessMessage.
     */
    override fun isMessageViewType(content: MessageContent): Boolean {
        return content is AddFriendSuccessMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val context = parent?.context
        val binding = AddFriendSuccessMessageBinding.inflate(LayoutInflater.from(parent?.context))
        // bindMessageContentViewHolder casts this tag back to the binding, so the two must stay in
        // step.
        binding.root.tag = binding
        return ViewHolder.createViewHolder(context, binding.root)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        data: AddFriendSuccessMessage?,
        message: UiMessage?,
        position: Int,
        messages: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // With no holder there is nothing to fill.
        holder ?: return
        val b = (holder.itemView.tag) as AddFriendSuccessMessageBinding
        // 获取消息对象
        val messageData = data?.extra?.let { extra ->
            try {
                // Malformed or mismatched JSON throws. The catch turns that into null, so it ends
                // up in the same branch as a missing extra.
                GsonProvider.gson.fromJson<AddFriendSuccessMessageBean>(extra, AddFriendSuccessMessageBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // If the extra is missing or can't be parsed, the binding fields are cleared and the
        // method returns.
        if (messageData == null) {
            b.senderAvatarUrl = null
            b.receiverAvatarUrl = null
            b.content.text = ""
            return
        }
        // Either URL is null when that profile avatar is absent.
        b.senderAvatarUrl = messageData.sender_profile_avatar?.url
        b.receiverAvatarUrl = messageData.receiver_profile_avatar?.url
        // 获取角色昵称
        val role = (if (message?.messageDirection == Message.MessageDirection.SEND) messageData.receiver_profile_nick else messageData.sender_profile_nick)
        b.content.text = "你成功添加${role}为好友~"

    }

    override fun getSummarySpannable(context: Context?, data: AddFriendSuccessMessage?): Spannable {
        // Returns the same summary whatever the message holds.
        return SpannableString("【添加好友成功】")
    }

    override fun onItemClick(
        holder: ViewHolder?,
        data: AddFriendSuccessMessage?,
        message: UiMessage?,
        position: Int,
        messages: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returns false, so the tap is not reported as handled.
        return false
    }
}
