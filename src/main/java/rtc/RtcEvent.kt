/*
 * Sealed set of RTC events, so a `when` over RtcEvent can cover every case. Each is a data class
 * with generated equality. RemoteAnchorEvent alone swaps its toString for a readable line.
 */
package rtc

sealed class RtcEvent {
    data class ErrorEvent(val error: Int) : RtcEvent()
    data class ConnectionEvent(val conn: RtcConnectionState) : RtcEvent()
    data class VideoEnableEvent(val enable: Boolean) : RtcEvent()
    data class AudioEnableEvent(val enable: Boolean) : RtcEvent()
    data class RemoteVideoMutedEvent(val uid: Int, val muted: Boolean) : RtcEvent()
    data class VideoStateEvent(val state: Int, val error: Int) : RtcEvent()
    data class AudioStateEvent(val state: Int, val error: Int) : RtcEvent()
    data class RemoteAnchorEvent(val uid: Int, val isJoin: Boolean) : RtcEvent() {
        override fun toString(): String {
            // For uid 5 with isJoin true this gives "远端主播[5]上播". With isJoin false it ends in
            // "下播".
            return "远端主播[$uid]" + (if (isJoin) "上播" else "下播")
        }
    }
}
