package listener

/**
 * The answer to an incoming video call in its popup: accept, or reject as the receiving user.
 */
interface ItemAdapter {
    fun onAccept(callId: String)

    fun onReject(callId: String, receiverId: String)
}
