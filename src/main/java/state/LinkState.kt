package state

/**
 * The current user's role in a two-person room: its anchor, the guest on the mic, or an audience.
 */
sealed class LinkState {
    object Anchor : LinkState()
    object Guest : LinkState()
    object Audience : LinkState()
}
