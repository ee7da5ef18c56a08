package giftpanel

import app.gift.send.SendResult
import com.app.business.user.QueryUserResponseBean
import com.app.room.three.gift.GiftPanelDialog

/**
 * What the gift panel hands back to the screen that opened it: the receiver row, the follow and
 * recharge buttons, and the result of each send.
 */
interface PanelListener {
    fun onSwitchRecipient(dialog: GiftPanelDialog)

    fun onFollowClick(dialog: GiftPanelDialog, user: QueryUserResponseBean?)

    fun onRechargeClick(dialog: GiftPanelDialog)

    fun onSendResult(dialog: GiftPanelDialog, result: SendResult)
}
