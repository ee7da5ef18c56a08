/*
 * Renders gift chat messages in the IM message list. The kit asks isMessageViewType whether a
 * content is a GiftMessage. onCreateMessageContentViewHolder inflates an ItemGiftBinding and
 * stores it in its root view's tag. bindMessageContentViewHolder recovers that binding from the
 * tag and hands it, with the message and its bean, to bindGiftMessage. There, the message
 * direction picks the gift image side and the card background, and comparing the logged-in user's
 * id with the sender id picks the action button's label and the user a gift is sent to.
 * getSummarySpannable builds the one-line conversation summary from the same bean.
 */
package com.app.im.ui.custom.gift

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.basic.toast.DrawableUtils
import app.basic.toast.StringUtils
import app.databinding2.ItemGiftBinding
import app.qrcode.UserInfoUtils
import app.spans.TextSpanStyle
import app.spans.setOnClickBlock
import app.spans.toSpannable
import app.spans.toVisibility
import com.app.im.ui.conversation.ConversationViewModel
import com.app.user.UserManager
import com.basic.glide.GlideUtil
import com.blind.date.pan.xin.R
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class GiftMessageProvider : BaseMessageItemProvider<GiftMessage>() {

    private var binding: ItemGiftBinding? = null

    override fun isMessageViewType(content: MessageContent?): Boolean {
        return content is GiftMessage
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        type: Int
    ): ViewHolder {
        val context = parent?.context
        val inflate = ItemGiftBinding.inflate(LayoutInflater.from(parent?.context))
        inflate.root.tag = inflate
        // This field keeps only the most recently inflated binding; the bind step below reads the
        // binding from the tag of the holder it is given.
        binding = inflate
        return ViewHolder.createViewHolder(context, inflate.root)
    }

    @SuppressLint("SetTextI18n")
    fun bindGiftMessage(binding: ItemGiftBinding, message: Message, bean: GiftMessageBean) {
        // Outgoing messages show the gift image in ivGiftLeft and incoming ones in ivGiftRight,
        // and the direction also switches the gradient background drawn on ivGiftLeft between two
        // mirrored drawables.
        val send = message.messageDirection == Message.MessageDirection.SEND
        binding.ivGiftLeft.background = DrawableUtils.getDrawable(
            if (send) R.drawable.shape_corner_rect_8_gradient_lr_f7f7f7_ffffff else R.drawable.shape_corner_rect_8_gradient_lr_ffffff_f7f7f7
        )
        binding.sendToText.text = "送给@${bean.receiver_user?.profile?.nick}"
        // For a gift named Rose with gift_count 3, the text is "Rose x3", and the style passes
        // "x3" as the segment to draw in colour c_00b2e2.
        val content = "${bean.gift?.name} x${bean.gift_count}"
        binding.giftInfoText.text = content.toSpannable(TextSpanStyle(fontColor = DrawableUtils.getColor(R.color.c_00b2e2), text = "x${bean.gift_count}"))
        binding.ivGiftLeft.visibility = send.toVisibility()
        binding.ivGiftRight.visibility = (!send).toVisibility()
        // Both image views load the same URL, and only the one made visible above is seen.
        GlideUtil.loadImage(binding.ivGiftLeft, bean.gift?.image_url)
        GlideUtil.loadImage(binding.ivGiftRight, bean.gift?.image_url)
        // Identity comes from UserManager here, while getSummarySpannable uses
        // UserInfoUtils.getCurrentId. When the ids match, the button sends another gift to the
        // same receiver.
        if (UserManager.instance.getUserInfo()?._id == message.senderUserId) {
            // 赠送给收礼人的礼物
            binding.actionButton.text = "继续送礼"
            binding.actionButton.setOnClickBlock {
                ConversationViewModel.getInstance()?.sendGift(bean.receiver_user)
            }
        } else {
            // 别人赠送给我的礼物
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = "回赠礼物"
            // The return gift goes to the original sender, and if getInstance yields null the
            // click does nothing.
            binding.actionButton.setOnClickBlock {
                ConversationViewModel.getInstance()?.sendGift(bean.sender_user)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        contentViewHolder: ViewHolder?,
        data: GiftMessage?,
        uiMessage: UiMessage?,
        position: Int,
        listSize: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Nothing is drawn when the holder carries no binding, or when the message or its bean is
        // null.
        val binding1 = holder?.itemView?.tag as? ItemGiftBinding ?: return
        val bean = data?.bean ?: return
        val message = uiMessage?.message ?: return
        bindGiftMessage(binding1, message, bean)
    }

    override fun getSummarySpannable(context: Context?, data: GiftMessage?): Spannable {
        // Any null along data, bean or gift yields an empty summary.
        data ?: return SpannableString("")
        val bean = data.bean ?: return SpannableString("")
        val gift = bean.gift ?: return SpannableString("")
        val currentId = UserInfoUtils.getCurrentId()
        // Without a current user id only the gift name is shown. Otherwise the text is prefixed
        // "sent gift" when that id equals the bean's sender id, and "received gift" for any other
        // sender.
        return if (StringUtils.isEmpty(currentId)) {
            SpannableString(gift.name ?: "")
        } else {
            val send = (currentId == bean.sender_user?._id)
            SpannableString("${if (send) "送出礼物" else "收到礼物"}：${gift.name}")
        }
    }

    override fun onItemClick(
        holder: ViewHolder?,
        data: GiftMessage?,
        uiMessage: UiMessage?,
        position: Int,
        listSize: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // This provider reports item taps as unhandled by returning false.
        return false
    }
}
