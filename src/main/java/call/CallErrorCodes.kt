package call

/**
 * Codes of the backend's answers to creating a video call.
 */
object CallErrorCodes {
    /** The called user is offline or won't be disturbed. */
    fun offlineCode(): Int = -5001

    /** The same user was called again too soon. */
    fun frequentCallCode(): Int = -5002

    /** The caller's own video calling is not open: a user's home page points at the chat instead. */
    fun selfCode(): Int = -5003

    /** The login has expired. */
    fun loginExpiredCode(): Int = -22
}
