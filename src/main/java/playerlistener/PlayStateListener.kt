package playerlistener

/** Told the outcome of each play request: the player type, and what/extra codes on failure. */
interface PlayStateListener {
    fun onPlayEvent(success: Boolean, playType: String, what: Int, extra: Int, errorInfo: String)
}
