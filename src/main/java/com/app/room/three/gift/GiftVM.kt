/*
 * Loads the room's gift lists and sends normal or backpack gifts through RoomRepo, reporting
 * outcomes to the UI through toasts and UI events. The normal gift list is fetched once and then
 * served from memory, with a loading state posted around the fetch. The backpack list is fetched
 * on every call and sorted by coin value. Both send methods check the gift and the receiver,
 * refuse sending to the current user, and then call the repo. On failure they either ask the UI to
 * show a recharge dialog or toast the server message.
 */
package com.app.room.three.gift

import androidx.fragment.app.FragmentActivity
import app.base2.ContextAction
import app.base2.LoadingState
import com.app.business.user.QueryUserResponseBean
import com.app.room.BackpackGiftBean
import com.app.room.RoomDialogRepo
import com.app.room.RoomRepo
import com.app.sdk.gift.model.GiftBean
import com.basic.BaseViewModel
import com.basic.util.KLog
import app.qrcode.UserInfoUtils
import app.gift.select.GiftSourceType
import app.gift.send.SendResult
import app.basic.toast.ToastUtil

class GiftVM : BaseViewModel() {
    private val roomRepo by lazy { RoomRepo() }

    /**
     * Cache for the normal list, set only after a successful response. An empty or absent array is
     * cached as an empty list, while a failure leaves it null, so the next call retries.
     */
    private var gifts: List<GiftBean>? = null

    suspend fun requestGiftListNormal(): List<GiftBean> {
        gifts?.let {
            return it
        }
        sendUIEvent(LoadingState.createLoading())
        val result = roomRepo.getGiftList()
        sendUIEvent(LoadingState.createDefault())
        val data = result.data
        return if (result.isFailure.not() && data != null) {
            return data.run {
                array ?: listOf()
            }.also {
                gifts = it
            }
        } else listOf()
    }

    suspend fun sendGiftForNormal(
        gift: GiftBean?,
        number: Int,
        threeRoomId: String?,
        videoChatId: String?,
        twoRoomId: String?,
        receiver: QueryUserResponseBean?,
        goRecharge: (() -> Unit)?
    ): SendResult? {
        KLog.logInfo("发送普通礼物 number:${number} threeRoomId:${threeRoomId} videoChatId:${videoChatId} twoRoomId:${twoRoomId} gift：${gift}")
        if (gift == null) {
            ToastUtil.show("您还未选中礼物")
            return null
        }
        if (receiver == null) {
            ToastUtil.show("您还未选中接收者")
            return null
        }
        // Compares the receiver with the logged-in user's id so a user cannot gift themselves.
        if (receiver._id == UserInfoUtils.getCurrentId()) {
            ToastUtil.show("不能给自己送礼物")
            return null
        }
        val result = roomRepo.sendGift(threeRoomId, videoChatId, receiver._id, gift._id, number, twoRoomId)
        // A SendResult is returned whether or not the request succeeded, with the success flag
        // taken from the result. Null is returned only when a check above rejects the input.
        return SendResult(gift, number, receiver, GiftSourceType.normalType, result.isFailure.not(), null).also {
            if (result.isFailure) {
                // The -1002 failure code is the only one that opens the recharge dialog. Any other
                // failure just shows the server message.
                if (result.code == -1002) {
                    //余额不足
                    sendUIEvent(ContextAction {
                        // The action runs with a context supplied by the UI side, which must be a
                        // FragmentActivity. A null goRecharge is replaced by a no-op.
                        RoomDialogRepo.showRechargeDialog(it as FragmentActivity, goRecharge ?: {})
                    })
                } else {
                    ToastUtil.show(result.message)
                }
            }
        }
    }

    suspend fun sendGiftForBackpack(
        backpackGiftBean: BackpackGiftBean?,
        number: Int,
        threeRoomId: String?,
        videoChatId: String?,
        twoRoomId: String?,
        receiver: QueryUserResponseBean?,
        goRecharge: (() -> Unit)?
    ): SendResult? {
        KLog.logInfo("发送背包礼物 number:${number} threeRoomId:${threeRoomId} videoChatId:${videoChatId} twoRoomId:${twoRoomId} backpackGiftBean：${backpackGiftBean}")
        // Gift details come from the nested gift. A null bean or a null nested gift both stop at
        // the check below.
        val gift = backpackGiftBean?.gift
        if (gift == null) {
            ToastUtil.show("您还未选中礼物")
            return null
        }
        if (receiver == null) {
            ToastUtil.show("您还未选中接收者")
            return null
        }
        if (receiver._id == UserInfoUtils.getCurrentId()) {
            ToastUtil.show("不能给自己送礼物")
            return null
        }
        // Sends the backpack entry's own _id rather than the gift's id. The `!!` cannot fail
        // because a non-null gift implies a non-null bean.
        val result = roomRepo.sendGiftForBackpack(threeRoomId, videoChatId, receiver._id, backpackGiftBean!!._id, number, twoRoomId)
        return SendResult(gift, number, receiver, GiftSourceType.backpackType, result.isFailure.not(), null).also {
            if (result.isFailure) {
                if (result.code == -1002) {
                    //余额不足
                    sendUIEvent(ContextAction {
                        RoomDialogRepo.showRechargeDialog(it as FragmentActivity, goRecharge ?: {})
                    })
                } else {
                    ToastUtil.show(result.message)
                }
            }
        }
    }

    suspend fun requestGiftBackpack(): List<BackpackGiftBean> {
        val result = roomRepo.getGiftListForBackpack()
        // Not cached. A failed request or a missing array gives an empty list; otherwise the
        // entries are sorted cheapest first.
        return result.data?.array?.sortedWith(CoinComparator()) ?: listOf()
    }
}
