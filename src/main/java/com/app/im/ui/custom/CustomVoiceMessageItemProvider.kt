/*
 * Customizes the standard voice item the same way as the HQ provider. It colors the duration text
 * by message direction. It also defers the parent's click handling, and so playback, until
 * VoiceMessageAuditBusiness.auditVoiceMessage returns true in a coroutine tied to the top
 * activity's lifecycle. The click returns true at once, so no other handler acts on the event
 * while the audit runs.
 */
package com.app.im.ui.custom

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.im.business.VoiceMessageAuditBusiness
import com.basic.PageManager
import io.rong.imkit.conversation.messgelist.provider.VoiceMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.message.VoiceMessage
import io.rong.sight.R
import kotlinx.coroutines.launch

class CustomVoiceMessageItemProvider: VoiceMessageItemProvider() {

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return super.onCreateMessageContentViewHolder(parent, viewType)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        content: VoiceMessage?,
        message: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // The parent binds first so the duration color set below is the one that remains.
        super.bindMessageContentViewHolder(holder, parentHolder, content, message, position, list, listener)
        if (holder != null) {
            // Anything other than SEND, including a null message, falls to the left color.
            if (message?.message?.messageDirection == Message.MessageDirection.SEND) {
                holder.setTextColorRes(R.id.rc_duration, com.blind.date.pan.xin.R.color.rc_voice_color_right)
            } else {
                holder.setTextColorRes(R.id.rc_duration, com.blind.date.pan.xin.R.color.rc_voice_color_left)
            }
        }
    }

    override fun onItemClick(
        holder: ViewHolder?,
        content: VoiceMessage?,
        message: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        if (content == null) {
            // False passes the click on when there is no content to audit.
            return false
        }
        val activity = PageManager.getTopActivity()
        // activity为空，或不是FragmentActivity，则保持原样
        if(activity !is FragmentActivity) {
            return false
        }

        // Launched on the activity's lifecycleScope, so destroying that activity cancels both the
        // pending audit and the playback.
        activity.lifecycleScope.launch {
            val audit = VoiceMessageAuditBusiness.auditVoiceMessage(content)
            if (audit) {
                // The qualified super reaches the parent's handler from inside the coroutine;
                // calling onItemClick unqualified would audit again.
                super@CustomVoiceMessageItemProvider.onItemClick(
                    holder,
                    content,
                    message,
                    position,
                    list,
                    listener
                )
            }
        }
        // 返回true，以中断后续于此事件的其它处理（因为这里是异步过程）
        return true
    }
}
