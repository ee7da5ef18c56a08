package com.app.room.three

import app.user.nav.RoomEntry
import com.app.room.three.core.RoomThreeDataProxy
import com.mitezo.blind.date.bean.web.RouterBean
import gift.GiftSource

/**
 * 转盘礼物数据源
 */
class RoomThreeGiftSource(
    private val proxy: RoomThreeDataProxy,
    private val activity: RoomThreeActivity
) : GiftSource {

    /** The recharge source the turntable's top-up goes out with: this room's, as the room's own top-up. */
    override val times: Int get() = RouterBean.TYPE_ROOM_THREE

    /**
     * A null roomId becomes an empty string, and the type is always companion private chat.
     */
    override val helper get() = RoomEntry(proxy.roomId ?: "", RoomEntry.EntryType.PRIVATE_CHAT)

}
