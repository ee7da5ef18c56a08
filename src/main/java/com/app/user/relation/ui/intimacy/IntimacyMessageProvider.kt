/*
 * Shows intimacy-upgrade messages as rows without a portrait in the chat message list. Only
 * IntimacyUpgradeMessage content is claimed. The view holder keeps its binding in the root view's
 * tag so that binding can fill the text later. The same message string drives both the rich-text
 * row and the plain conversation summary. Clicks are not handled.
 */
package com.app.user.relation.ui.intimacy

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.IcMessageIntimacyVhBinding
import com.app.user.relation.datasource.network.IntimacyUpgradeMessage
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import richtext.ItemAdapter

class IntimacyMessageProvider : BaseMessageItemProvider<IntimacyUpgradeMessage>() {

    init {
        // This is set once at construction, so it applies to every row this provider creates.
        mConfig.showPortrait = false // 不显示头像
    }

    override fun isMessageViewType(content: MessageContent?): Boolean {
        return content is IntimacyUpgradeMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder? {
        val binding: IcMessageIntimacyVhBinding = IcMessageIntimacyVhBinding.inflate(LayoutInflater.from(parent?.context))
        // bindMessageContentViewHolder casts this tag back to the binding, so each root built here
        // must carry it.
        binding.root.tag=binding
        val viewHolder: ViewHolder =
            ViewHolder.createViewHolder(parent?.context, binding.root)
        return viewHolder
    }

    override fun bindMessageContentViewHolder(
        viewHolder: ViewHolder?,
        parentViewHolder: ViewHolder?,
        message: IntimacyUpgradeMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        chatViewListener: IViewProviderListener<UiMessage>?
    ) {

            viewHolder?.itemView?.let {
                val binding = it.tag as IcMessageIntimacyVhBinding
                // ItemAdapter renders the bean's message into tvDesc. A null message or bean is
                // passed through unchanged, and the trailing lambda does nothing.
                binding.tvDesc.text =
                    ItemAdapter(message?.bean?.message) {
                    }.render(binding.tvDesc)
            }

    }

    override fun getSummarySpannable(context: Context?, bean: IntimacyUpgradeMessage?): Spannable {
        // A null bean or message becomes an empty string, so formatText never receives null.
        val messageBean = bean?.bean?.message ?: ""

        return SpannableString.valueOf(ItemAdapter.formatText(messageBean))
    }

    override fun onItemClick(
        viewHolder: ViewHolder?,
        message: IntimacyUpgradeMessage?,
        content: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        chatViewListener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // The click is reported as not handled, and no action is taken.
        return false
    }

}
