/*
 * Renders custom WeChatCodeMessage items in a Rong IM conversation list.
 * onCreateMessageContentViewHolder inflates a SaveContentBaseBinding and stores it in the root
 * view's tag, and bindMessageContentViewHolder reads it back, so the two must stay paired. Binding
 * styles the bubble by message direction, parses the message's extra JSON into a
 * WeChatCodeMessageBean, and wires the image and download button to the code derived from its
 * qrcode field. Views are recycled, so the direction branches set visibility both ways and the
 * parse-failure path clears listeners left by an earlier message.
 */
package com.app.im.ui.custom

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.qrcode.UserInfoUtils
import com.app.im.DialogListIM
import com.app.user.WeChatCodeMessageBean
import com.blind.date.pan.xin.R
import app.databinding2.SaveContentBaseBinding
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import app.basic.toast.GsonProvider
import app.rongyun.QrCodeSaver.downloadAndSave
import app.spans.dpToPx
import app.spans.setOnClickBlock

/**
 * 微信二维码消息提供者
 */
class WeChatCodeMessageProvider : BaseMessageItemProvider<WeChatCodeMessage>() {
    init {
        // The layout's bubbleLayout supplies its own background per direction, so the kit's
        // content bubble is turned off.
        mConfig.showContentBubble = false
    }

    override fun isMessageViewType(message: MessageContent?): Boolean {
        // Only WeChatCodeMessage content is routed to this provider; any other content type
        // returns false.
        return message is WeChatCodeMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = SaveContentBaseBinding.inflate(LayoutInflater.from(parent?.context))
        // The binding is kept on the root view so binding can reach it without view lookups; the
        // cast in bindMessageContentViewHolder depends on this tag.
        binding.root.tag = binding
        return ViewHolder.createViewHolder(parent?.context, binding.root)
    }

    override fun bindMessageContentViewHolder(
        viewHolder: ViewHolder?,
        parentViewHolder: ViewHolder?,
        content: WeChatCodeMessage?,
        message: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        viewHolder?.itemView?.also { itemView ->
            val binding = itemView.tag as SaveContentBaseBinding
            message?.also {
                // Sent messages get white text on the send bubble with the download button and tip
                // hidden; received ones get dark text and show both.
                if (message.messageDirection == Message.MessageDirection.SEND) {
                    binding.bubbleLayout.setBackgroundResource(R.drawable.bg_message_send)
                    binding.contentText.setTextColor(Color.WHITE)
                    binding.downloadButton.visibility = View.GONE
                    binding.tipText.visibility = View.GONE
                    viewHolder?.context?.also {
                        val layoutParams = binding.bubbleLayout.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.rightMargin = 6f.dpToPx(it)
                    }
                } else {
                    binding.bubbleLayout.setBackgroundResource(R.drawable.bg_message_receive)
                    binding.contentText.setTextColor(Color.parseColor("#333333"))
                    binding.downloadButton.visibility = View.VISIBLE
                    binding.tipText.visibility = View.VISIBLE
                }
            }
            // A missing or unparsable extra clears the QR code and click listeners of an earlier
            // message and returns here.
            val bean = content?.extra?.let {
                try {
                    GsonProvider.gson.fromJson(it, WeChatCodeMessageBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: run {
                binding.content = null
                binding.qrImage.setOnClickListener(null)
                binding.downloadButton.setOnClickListener(null)
                return
            }
            // The value returned by UserInfoUtils.decryptText is used both for display and for the
            // dialog and download actions, so all three see the same code.
            val qrCode = UserInfoUtils.decryptText(bean.qrcode)
            binding.content = qrCode
            viewHolder?.context?.also { context ->
                binding.qrImage.setOnClickBlock {
                    // The context must be a FragmentActivity or this cast throws when the image is
                    // tapped; the dialog's callback saves the same code as the download button.
                    DialogListIM.showWeChatQrCodeDialog(context as FragmentActivity, qrCode) {
                        downloadAndSave(context, qrCode)
                    }
                }
                binding.downloadButton.setOnClickBlock { downloadAndSave(context, qrCode) }
            }
        }
    }

    override fun getSummarySpannable(context: Context?, content: WeChatCodeMessage?): Spannable {
        // The conversation-list summary is the same fixed text for every message, whatever its
        // content.
        return SpannableString("【微信二维码】")
    }

    override fun onItemClick(
        viewHolder: ViewHolder?,
        content: WeChatCodeMessage?,
        message: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        // Returns false for every item; taps on the QR image and download button are handled by
        // the listeners set during binding.
        return false
    }
}
