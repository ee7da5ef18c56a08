package com.app.room.two

import gift.GiftSource
import app.user.nav.RoomEntry
import value.ActivityGiftReceiveRankBinding

class RoomInfoProvider(
    private val bean: RoomTwoBean?,
    private val activity: RoomTwoActivity,
) : GiftSource {
    override fun getHelper(): RoomEntry {
        // A null bean still yields a room entry, with an empty id.
        return RoomEntry(bean?._id.orEmpty(), RoomEntry.RoomTwoTypes.getTwoPersonRoom())
    }

    override fun getTimes(): Int {
       return ActivityGiftReceiveRankBinding.instance.getTurntableTimes()
    }
}
