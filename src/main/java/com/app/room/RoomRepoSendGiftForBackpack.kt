/*
 * Sends a gift taken from the backpack through RoomApi, with the same sender, receiver, count and
 * room, call and live-room ids as sendGift. Unlike sendGift, it does not refresh the coin balance
 * afterwards.
 */
package com.app.room

import app.qrcode.UserInfoUtils
import com.app.user.dynamic.SendGiftResponseBean
import com.basic.network.NetworkResult

suspend fun sendGiftForBackpack(
    receiverId: String,
    backpack_id: String,
    giftCount: Int,
    roomId: String?,
    callId: String?,
    liveRoomId: String?
): NetworkResult<SendGiftResponseBean> = RoomApi.instance.sendGiftFromBackpack(
    SendGiftBackpackBody(
        from_user_id = UserInfoUtils.getCurrentId(),
        to_user_id = receiverId,
        backpack_id = backpack_id,
        qty = giftCount,
        room_id = roomId,
        call_id = callId,
        live_room_id = liveRoomId
    )
)
