package com.app.room.two

import gift.GiftSource
import app.user.nav.RoomEntry
import com.mitezo.blind.date.bean.web.RouterBean

class RoomInfoProvider(
    private val bean: RoomTwoBean?,
    private val activity: RoomTwoActivity,
) : GiftSource {
    override val helper: RoomEntry
        // A null bean still yields a room entry, with an empty id.
        get() = RoomEntry(bean?._id.orEmpty(), RoomEntry.EntryType.TWO_PERSON_ROOM)

    // The recharge source the turntable opens the recharge dialog with.
    override val times: Int
        get() = RouterBean.TYPE_ROOM_TWO
}
