package com.app.room

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.gift.send.SendResult
import app.match.dialog.GiftReceiverDialog
import com.app.business.user.QueryUserResponseBean
import com.app.room.bean.DialogGiftReceiverAdapterBean
import com.app.room.three.RoomThreeGiftSendInfo
import com.app.room.three.core.RoomThreeDataProxy
import com.app.room.three.gift.GiftPanelDialog
import com.app.user.UserRepo
import com.app.user.wallet.UserWalletManager
import com.basic.util.KLog
import giftpanel.PanelListener
import kotlinx.coroutines.launch

/**
 * Opens the gift panel for a screen (a room, a call, a chat) and answers the panel: switching the
 * receiver among the room's guests, opening a receiver's card, recharging and the send results.
 * The room settings are set before each [onGiftClick] and go to the panel it opens.
 */
class GiftSendHelper(
    activity: FragmentActivity?,
    private val onUserClick: ((QueryUserResponseBean) -> Unit)? = null
) : PanelListener {

    /** Gives the ids of the guests a gift in a room can go to. */
    interface GiftSendInfo {
        fun getFemaleId(): String?

        fun getMaleId(): String?

        fun getMediumId(): String?
    }

    private var activity: FragmentActivity? = activity
    private var specialRoom = false
    private var ownerFlag = false
    private var roomId: String? = null
    private var femaleId: String? = null
    private var mediumId: String? = null
    private var giftInfo: GiftSendInfo? = null
    private var roomDataProvider: (() -> RoomThreeDataProxy?)? = null
    private var rechargeSource = 0
    private var panel: GiftPanelDialog? = null

    /** On mic in the room: the panel hides the receiver's info button. */
    fun setSpecialRoom(specialRoom: Boolean) {
        this.specialRoom = specialRoom
    }

    /** One fixed receiver (a call, a chat): the receiver can't be switched. */
    fun setOwnerFlag(ownerFlag: Boolean) {
        this.ownerFlag = ownerFlag
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    /** The host of a two-person room; set only there, it makes [setRoomId] a two-person room's id. */
    fun setFemaleId(femaleId: String?) {
        this.femaleId = femaleId
    }

    /** The video call the gifts are sent in. */
    fun setMediumId(mediumId: String?) {
        this.mediumId = mediumId
    }

    fun setGiftInfo(giftInfo: GiftSendInfo?) {
        this.giftInfo = giftInfo
    }

    fun setRoomDataProvider(provider: () -> RoomThreeDataProxy?) {
        this.roomDataProvider = provider
    }

    /**
     * Opens the gift panel for [receiver]; [rechargeSource] is the recharge source the panel's
     * recharge reports, [panelHeight] the height the screen leaves the panel.
     */
    fun onGiftClick(rechargeSource: Int, receiver: QueryUserResponseBean?, panelHeight: () -> Int) {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        this.rechargeSource = rechargeSource
        KLog.logInfo("GiftSendHelper", "打开礼物面板 height:${panelHeight()} receiver:${receiver?._id}")
        panel?.dismissAllowingStateLoss()
        panel = GiftPanelDialog.newInstance(rechargeSource).also {
            if (femaleId != null) it.sourceTag = roomId else it.roomId = roomId
            it.sourceId = mediumId
            it.receiver = receiver
            it.targetUserId = receiver?._id
            it.recipientLocked = ownerFlag
            it.sendBlocked = specialRoom
            it.panelListener = this
            it.show(activity.supportFragmentManager, "gift_panel")
        }
    }

    override fun onSwitchRecipient(dialog: GiftPanelDialog) {
        val activity = activity ?: return
        val info = giftInfo ?: roomDataProvider?.invoke()?.let { RoomThreeGiftSendInfo(it) } ?: return
        // Matchmaker first, then the female and the male guest (identity 3, 2, 1).
        val seats = listOf(info.getMediumId() to 3, info.getFemaleId() to 2, info.getMaleId() to 1)
            .filter { !it.first.isNullOrEmpty() }
            .distinctBy { it.first }
        activity.lifecycleScope.launch {
            val users = mutableMapOf<String, QueryUserResponseBean>()
            val receivers = seats.mapIndexedNotNull { index, (id, identity) ->
                val user = UserRepo().getUserInfo(id!!).data ?: return@mapIndexedNotNull null
                users[user._id] = user
                DialogGiftReceiverAdapterBean().apply {
                    userId = user._id
                    visible_id = user.visible_id
                    profile = user.profile
                    this.identity = identity
                    sortId = index
                }
            }
            GiftReceiverDialog.Builder()
                .setReceivers(receivers)
                .setSelectable(true)
                .setListener { receiverDialog, bean ->
                    dialog.receiver = users[bean.userId]
                    dialog.updateRecipientView()
                    receiverDialog.dismissAllowingStateLoss()
                }
                .build()
                .show(activity.supportFragmentManager, "gift_receiver")
        }
    }

    override fun onFollowClick(dialog: GiftPanelDialog, user: QueryUserResponseBean?) {
        user ?: return
        onUserClick?.invoke(user)
    }

    override fun onRechargeClick(dialog: GiftPanelDialog) {
        val activity = activity ?: return
        UserWalletManager.instance.showRechargeDialog(activity, rechargeSource)
    }

    override fun onSendResult(dialog: GiftPanelDialog, result: SendResult) {
        KLog.logInfo("GiftSendHelper", "送礼结果 ${result.gift.name} x${result.number} -> ${result.receiver._id}: ${result.isSuccess}")
    }

    /** Lets go of the screen (it is being destroyed). */
    fun clearActivity() {
        panel = null
        activity = null
    }

    /** Closes the panel and lets go of the screen. */
    fun clear() {
        panel?.dismissAllowingStateLoss()
        clearActivity()
    }
}
