/*
 * Bottom-sheet dialog shown while the current user waits on a mic request, showing the owner's and
 * the user's avatars from the room's data model. Its cancel click reports the user id, sends
 * RoomAction.LeaveMic through the view model and closes. When micApplying was set beforehand, it
 * also closes itself after three seconds. Resume and pause each call an exposure method on the
 * wait tracker.
 */
package com.app.room.two.dialog

import action.RoomAction
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding2.ItemLottieGiftBinding
import app.dialog2.DialogConfig
import app.spans.setOnClickBlock
import com.app.room.two.RoomTwoAVM
import com.app.sdk.bp.BPVideo
import com.basic.dialog.BasicDialog
import com.basic.glide.GlideUtil
import com.blind.date.pan.xin.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ApplyingMicDialog(private val roomTwoVM: RoomTwoAVM) :
    BasicDialog<ItemLottieGiftBinding>() {

    override fun onPause() {
        super.onPause()
        BPVideo.ApplyTalkWaitTracker.trackPageExposure()
    }

    override fun onResume() {
        super.onResume()
        BPVideo.ApplyTalkWaitTracker.trackPageExposureDirect()
    }

    override fun getLayoutId(): Int = R.layout.dialog_room_two_applying_mic

    override fun createDialogStyle() = DialogConfig.getDefaultConfig().copy(
        R.style.DialogAnimBottom,
        0f,
    )

    /**
     * This flag is read only once, in onViewInflated, so setMicApplying must run before the view
     * is inflated to arm the auto-dismiss.
     */
    private var micApplying = false

    fun setMicApplying(isMicApplying: Boolean) {
        this.micApplying = isMicApplying
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        createBinding()?.let { binding ->
            // 头像
            val coverUrl = roomTwoVM.dataVM.getOwner?.profile?.avatar?.url
            GlideUtil.loadImage(binding.coverImage, coverUrl)

            // 用户头像
            val iconUrl = roomTwoVM.dataVM.getCurrentUser?.profile?.avatar?.url
            GlideUtil.loadImage(binding.iconImage, iconUrl)

            binding.nameText.setOnClickBlock {
                BPVideo.ApplyTalkWaitTracker.trackCancelTalkClick(
                    roomTwoVM.dataVM.getCurrentUser?._id.orEmpty()
                )
                roomTwoVM.sendDialogEvent(RoomAction.LeaveMic)
                dismiss()
            }

            if (micApplying) {
                // lifecycleScope drops the pending delay if this lifecycle is destroyed first. The
                // isShowing check skips dismiss when the dialog has already closed within the
                // three seconds.
                lifecycleScope.launch {
                    delay(3000L)
                    if (dialog?.isShowing == true) {
                        dismiss()
                    }
                }
            }
        }
    }

    companion object {
        fun create(roomTwoVM: RoomTwoAVM) = ApplyingMicDialog(roomTwoVM)
    }
}
