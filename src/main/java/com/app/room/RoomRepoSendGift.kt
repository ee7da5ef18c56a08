/*
 * Builds a gift request from the current user to the receiver and posts it through RoomApi. It
 * then refreshes the wallet's coin balance on the main thread and returns the network result
 * unchanged.
 */
package com.app.room

import app.qrcode.UserInfoUtils
import com.app.user.dynamic.SendGiftResponseBean
import com.app.user.gift.SendGiftRequestBean
import com.app.user.wallet.UserWalletManager
import com.basic.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun sendGift(
    receiverId: String,
    giftId: String,
    giftCount: Int,
    roomId: String?,
    callId: String?,
    liveRoomId: String?
): NetworkResult<SendGiftResponseBean> {
    val requestBean = SendGiftRequestBean()
    requestBean.from_user_id = UserInfoUtils.getCurrentId()
    requestBean.to_user_id = receiverId
    requestBean.gift_id = giftId
    requestBean.qty = giftCount
    // The room, call and live-room ids are passed on as given, null included.
    requestBean.room_id = roomId
    requestBean.call_id = callId
    requestBean.live_room_id = liveRoomId
    return RoomApi.instance.sendGift(requestBean).let {
        // withContext returns only after the coroutine launched inside it finishes, so the caller
        // resumes after refreshCoin has run.
        withContext(Dispatchers.Main) {
            // 无论是否发送成功，都刷新余额
            launch {
                UserWalletManager.instance.refreshCoin()
            }
        }
        it
    }
}
