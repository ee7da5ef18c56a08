/*
 * Binds one quick-reply phrase from a shared list into a row. Tapping the row sends that phrase as
 * a text message through the room view model and records the tap.
 */
package com.app.room.two.adapter

import android.view.ViewGroup
import app.basic.toast.AppContextHolder
import app.databinding2.BaseRegisterBinding
import app.spans.dpToPx
import app.spans.setOnClickBlock
import com.app.room.two.RoomTwoAVM
import com.app.sdk.bp.BPVideo
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R

class QuickReplyVH(
    viewModel: BaseViewModel,
    private val quickReply: List<String>
) : VHModel(viewModel) {

    override fun getLayoutResId(): Int {
        return R.layout.adapter_room_two_quick_reply
    }

    override fun getBindingVariableId(): Int? {
        return null
    }

    override fun onBindFinished() {
        super.onBindFinished()
        // If the binding is another type, nothing is bound and the text stays unset.
        val replyBinding = binding as? BaseRegisterBinding ?: return
        val position = observableViewType.get()
        replyBinding.tvQuickReply.text = quickReply[position]

        // With a different view model the text still shows, but the margin and click handler stay
        // unset.
        val avm = viewModel as? RoomTwoAVM ?: return

        // The last item gets a wider end margin
        (replyBinding.tvQuickReply.layoutParams as ViewGroup.MarginLayoutParams).setMarginEnd(
            if (position == quickReply.lastIndex)
                44f.dpToPx(AppContextHolder.context)
            else
                4f.dpToPx(AppContextHolder.context)
        )
        replyBinding.tvQuickReply.setOnClickBlock {
            avm.messageVM.sendTextMessage(quickReply[position])
            // After sending, the tap is tracked with the current user's id, or an empty string
            // when there is no user.
            val bean = avm.dataVM.getCurrentUser
            BPVideo.SingleLiveDetailsTracker.trackQuickReplyClick(
                bean?._id ?: ""
            )
        }
    }
}
