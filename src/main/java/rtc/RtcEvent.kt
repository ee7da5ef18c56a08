package rtc

/**
 * This is a sealed set, so a when expression over RtcEvent can cover every case without an else
 * branch.
 */
sealed class RtcEvent {
    data class Error(val error: Int) : RtcEvent()
    data class Connection(val conn: RtcConnectionState) : RtcEvent()
    data class VideoEnable(val enable: Boolean) : RtcEvent()
    data class AudioEnable(val enable: Boolean) : RtcEvent()
    data class RemoteVideoMuted(val uid: Int, val muted: Boolean) : RtcEvent()
    data class VideoState(val state: Int, val error: Int) : RtcEvent()
    data class AudioState(val state: Int, val error: Int) : RtcEvent()
    data class RemoteAnchorEvent(val uid: Int, val isJoin: Boolean) : RtcEvent() {
        override fun toString(): String {
            // For example, RemoteAnchorEvent(7, true) prints "远端主播[7]上播".
            return "远端主播[$uid]" + (if (isJoin) "上播" else "下播")
        }
    }
}
