/*
 * Supplies gift sending with the female, male and medium user ids, read from RoomThreeDataProxy on
 * every call and null while that user is absent.
 */
package com.app.room.three

import com.app.room.GiftSendHelper
import com.app.room.three.core.RoomThreeDataProxy

/**
 * 提供房间内女嘉宾、男嘉宾和红娘的用户 id
 */
class RoomThreeGiftSendInfo(private val proxy: RoomThreeDataProxy) : GiftSendHelper.GiftSendInfo {

    override fun getFemaleId(): String? = proxy.userFemale?._id

    override fun getMaleId(): String? = proxy.userMale?._id

    override fun getMediumId(): String? = proxy.userMedium?._id
}
