package com.app.room.two

inline suspend fun startGiftPanelAfterDelay(avm: RoomTwoAVM) {
    // Waits 2000 ms; cancelling during it skips startAll. Null giftListener also skips.
    kotlinx.coroutines.delay(2000L)
    avm.giftVM.giftListener?.startAll()
}
