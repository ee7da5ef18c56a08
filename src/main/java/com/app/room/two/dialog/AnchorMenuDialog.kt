/*
 * Bottom-sheet menu for the room owner's mic, bound to the shared room view model. After inflation
 * it observes micMuted to refresh the action label and icon. A tap on nameText sets cancelVisible
 * on the interaction model and closes the dialog.
 */
package com.app.room.two.dialog

import android.view.View
import app.basic.toast.DrawableUtils
import app.databinding2.RoomTwoInfoBinding
import app.dialog2.DialogConfig
import app.spans.setOnClickBlock
import app.spans.toVisibility
import com.app.room.two.RoomTwoAVM
import com.basic.dialog.BasicDialog
import com.basic.util.KLog
import com.blind.date.pan.xin.R

class AnchorMenuDialog(private val roomTwoVM: RoomTwoAVM) :
    BasicDialog<RoomTwoInfoBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_room_two_anchor_menu

    override fun createDialogStyle() = DialogConfig.getDefaultConfig().copy(
        R.style.DialogAnimBottom,
        0f,
    )

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        createBinding()?.let { binding ->
            binding.setViewModel(roomTwoVM)

            // Bound to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
            roomTwoVM.interactionVM.micMuted.observe(viewLifecycleOwner) {
                updateMicState(binding, it)
            }

            binding.nameText.setOnClickBlock {
                KLog.logDebug("RoomTwoLog", "初始化 : ${roomTwoVM.interactionVM.cancelVisible.value}")
                // The log line above records the cancelVisible value this assignment replaces.
                roomTwoVM.interactionVM.cancelVisible.value = true.toVisibility()
                dismiss()
            }
        }
    }

    companion object {

        /**
         * With open true (the emitted micMuted value is true) it shows the close-mic icon with 开麦,
         * and with false it shows the open-mic icon with 闭麦.
         */
        private fun updateMicState(binding: RoomTwoInfoBinding, open: Boolean) {
            // 设置文字顶部的图标和文字
            val drawable = when (open) {
                true -> DrawableUtils.getDrawable(R.drawable.ic_room_two_menu_mic_close)
                else -> DrawableUtils.getDrawable(R.drawable.ic_room_two_menu_mic_open)
            }
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // applied first. A null drawable clears the top icon.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.actionText.setCompoundDrawables(null, drawable, null, null)

            val text = when (open) {
                true -> "开麦"
                else -> "闭麦"
            }
            binding.actionText.text = text
        }

        fun create(roomTwoVM: RoomTwoAVM) = AnchorMenuDialog(roomTwoVM)
    }
}
