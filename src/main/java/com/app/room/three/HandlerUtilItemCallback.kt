/*
 * When invoked, installs a click listener on the list dialog that sends a chosen item either to
 * the room income dialog or to muting the mic.
 */
package com.app.room.three

import bottomdialog.BottomItem
import com.app.room.three.dialog.RoomIncomeDialog
import com.basic.dialog.ListBottomDialog

class HandlerUtilItemCallback(
    private val dialog: ListBottomDialog,
    private val income: String,
    private val muteMic: String,
    private val activity: RoomThreeActivity,
    private val roomId: String
) : Function1<BottomItem, Unit> {
    override fun invoke(p1: BottomItem) {
        // The passed item is not used here; later clicks are matched by equality against the
        // income and muteMic labels, and any other item does nothing.
        return dialog.setOnItemClick {
            when (it) {
                income -> {
                    //收益
                    val incomeDialog = RoomIncomeDialog()
                    incomeDialog.setRoomId(roomId)
                    incomeDialog.show(activity.supportFragmentManager, "roomIncome")
                }
                muteMic -> {
                    //静麦
                    activity.handleMuteMic()
                }
            }
        }
    }
}
