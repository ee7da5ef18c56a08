package app.user.account.event

/**
 * What the user-manage dialog's view model tells the dialog (sent as ValueHolder values).
 */
object UserManageEvents {
    /** The current user's info was refreshed: the hide state may have changed. */
    const val HIDE_STATE_UPDATED = "HIDE_STATE_UPDATED"

    /** The block/unblock row was clicked. */
    const val BLACKLIST_CLICK = "BLACKLIST_CLICK"
}
