/*
 * Defines the closed set of room events, such as messages, gifts, mic state and user entry, so a
 * when over RoomEvent can match them exhaustively.
 */
package com.app.room.three

import app.base2.BaseMarker
import com.app.room.AddFriendSuccessBean
import com.app.room.message_list.RoomMessageType
import com.app.user.gift.UserEnterBean
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean

sealed class RoomEvent:BaseMarker {

    class Message(
        val isSelfSend: Boolean,
        val content:RoomMessageType
    ):RoomEvent()

    /**
     * A field-less class rather than an object, so each instance is a distinct value, unlike
     * Finish or NotEnoughMoney.
     */
    class UpdatedRoomData:RoomEvent()

    object Finish:RoomEvent()

    //礼物
    data class Gift(
        val giftBean: RYGiftMessageBean
    ):RoomEvent()

    object NotEnoughMoney:RoomEvent()

    class NumberOfPeople:RoomEvent()

    //上麦状态
    class UpMicState(
        val isMale: Boolean,
    ):RoomEvent()

    //用户加入
    data class UserEnter(val bean: UserEnterBean):RoomEvent()

    //添加好友成功
    data class AddFriendSuccess(val bean: AddFriendSuccessBean):RoomEvent()

}
