package com.app.room.three

import app.user.nav.RoomEntry
import app.value.ActivityGiftReceiveRankBinding
import com.app.room.three.core.RoomThreeDataProxy
import gift.GiftSource

/**
 * 转盘礼物数据源
 */
class RoomThreeGiftSource(
    private val proxy: RoomThreeDataProxy,
    private val activity: RoomThreeActivity
) : GiftSource {

    override fun getTimes(): Int = ActivityGiftReceiveRankBinding.turntableTimes()

    /**
     * A null roomId becomes an empty string, and the type is always companion private chat.
     */
    override fun getHelper() = RoomEntry(proxy.roomId ?: "", RoomEntry.RoomTypes.COMPANION.privateChat)

}
