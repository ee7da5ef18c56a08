/*
 * Handles gifting for the room-two screen and reads room state from the parent RoomTwoAVM's
 * dataVM. sendGift configures the externally assigned GiftSendHelper with the room id, owner and
 * mic ids, then picks a receiver and opens the gift flow. sendSmallGift sends one of selectedGift
 * through the child GiftVM in viewModelScope, and on success it notifies the continuous-send
 * logic. The collaborators giftListener, continuousSendLogic and giftSendHelper are nullable
 * fields set from outside, and each call on them is skipped while they are null. Successful
 * payments refresh the free count, and onDestroy tears down every collaborator.
 */
package com.app.room.two.business

import androidx.lifecycle.viewModelScope
import app.basic.toast.AppContextHolder
import com.app.business.user.QueryUserResponseBean
import com.app.room.GiftSendHelper
import com.app.room.three.gift.GiftProgressContinuousSendBLogic
import com.app.room.three.gift.GiftVM
import com.app.room.two.RoomTwoAVM
import com.app.sdk.gift.model.GiftBean
import com.app.user.gift.UserEnterBean
import com.app.user.wallet.pay.PayEventBLogic
import com.basic.BaseViewModel
import com.basic.util.KLog
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean
import app.spans.dpToPxRounded
import com.mitezo.blind.date.bean.web.RouterBean
import app.room.gift.GiftPanelController
import kotlinx.coroutines.launch
import app.payment.ThirdPartyPayStep
import app.payment.PayChannel
import action.RoomActionEvent

class RoomTwoGiftVM(private val roomTwoVM: RoomTwoAVM) : BaseViewModel() {

    val giftVm = GiftVM().also(::addChildViewModel)
    /**
     * A getter rather than a stored value, so every read sees the parent's current dataVM.
     */
    val dataVM: RoomTwoDataVM get() = roomTwoVM.dataVM
    /**
     * Logs each payment step, and refreshes the free count only when the step equals
     * ThirdPartyPayStep.success.
     */
    val payEventLogic = PayEventBLogic {
        KLog.logInfo("RoomTwoLog") { "${PayChannel.displayName(it.payModel)}，支付金额${it.money}，${ThirdPartyPayStep.describe(it.payProgress)}" }
        if (it.payProgress == ThirdPartyPayStep.success) {
            dataVM.refreshFreeCount()
        }
    }
    var giftListener: GiftPanelController? = null

    var continuousSendLogic: GiftProgressContinuousSendBLogic? = null

    /**
     * Fallback receiver, used by sendGift only when the current user is the owner and nobody is on
     * mic.
     */
    var receiver: QueryUserResponseBean? = null
    var giftSendHelper: GiftSendHelper? = null
    var selectedGift: GiftBean? = null

    companion object

    /**
     * Does nothing beyond logging when giftSendHelper is null.
     */
    fun sendGift(receiver: QueryUserResponseBean? = null) {
        KLog.logInfo("RoomTwoLog", "赠送礼物给[${receiver?._id}]")
        giftSendHelper?.apply {
            setSpecialRoom(dataVM.isOwner || dataVM.isCurrentUserOnMic)
            setRoomId(dataVM.roomId)
            setFemaleId(dataVM.getOwner?._id)
            // The male id is the on-mic user, while both the female and medium ids resolve to the
            // owner.
            setGiftInfo(object : GiftSendHelper.GiftSendInfo {
                override fun getMaleId(): String? {
                    return dataVM.getMicUser?._id
                }

                override fun getFemaleId(): String? {
                    return dataVM.getOwner?._id
                }

                override fun getMediumId(): String? {
                    return dataVM.getOwner?._id
                }
            })
            // An explicit argument always wins. Otherwise, an owner with user X on mic sends to X,
            // and an owner with an empty mic falls back to the receiver field, which may be null.
            // Any non-owner sends to the owner.
            val giftReceiver = when {
                receiver != null -> receiver
                dataVM.isOwner -> {
                    if (dataVM.getMicUser != null) {
                        dataVM.getMicUser
                    } else {
                        this@RoomTwoGiftVM.receiver
                    }
                }
                else -> {
                    dataVM.getOwner
                }
            }
            onGiftClick(RouterBean.TYPE_ROOM_TWO, giftReceiver) {
                // 固定高度300dp
                300f.dpToPxRounded(AppContextHolder.context)
            }
        }
    }

    fun onUserEnter(userEnterBean: UserEnterBean) {
        giftListener?.onUserEnter(userEnterBean)
    }

    fun sendSmallGift() {
        // Returns silently when either the room id or the owner is missing.
        val roomId = dataVM.roomId ?: return
        val roomOwner = dataVM.getOwner ?: return
        // When selectedGift or its id is null, only the log line after the elvis operator runs.
        selectedGift?._id?.let {
            KLog.logInfo("RoomTwoLog", "赠送小礼物")
            viewModelScope.launch {
                // Sends a quantity of 1 and passes a callback that sends a Recharge click event to
                // the parent view model.
                val giftResult = giftVm.sendGiftForNormal(selectedGift, 1, null, null, roomId, roomOwner) {
                    roomTwoVM.sendClickEvent(RoomActionEvent.Recharge)
                }
                giftResult?.apply {
                    // selectedGift is read again after the suspend call, so a gift changed
                    // meanwhile decides whether continuous send is notified.
                    if (isSuccess && selectedGift?.isSupportContinuousSend() == true) {
                        continuousSendLogic?.sendGiftSuccess()
                    }
                }
            }
        } ?: KLog.logInfo("RoomTwoLog", "没有配置小礼物")
    }

    override fun onDestroy() {
        super.onDestroy()
        giftSendHelper?.clearActivity()
        giftListener?.onDestroy()
        payEventLogic.onDestroy()
        continuousSendLogic?.onDestroy()
    }

    fun onGiftMessage(body: RYGiftMessageBean) {
        giftListener?.onGiftMessage(body)
    }
}
