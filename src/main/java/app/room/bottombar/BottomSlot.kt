/*
 * Inline Int wrapper naming bottom-bar slots, with constants 0 through 4 and slotNone as zero.
 */
package app.room.bottombar

@JvmInline
value class BottomSlot(val value: Int) {
    companion object {
        val slotNone = BottomSlot(0)
        val slotMic = BottomSlot(1)
        val slotMute = BottomSlot(2)
        val slotLock = BottomSlot(3)
        val slotInvite = BottomSlot(4)
    }
}
