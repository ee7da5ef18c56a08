package roomtype

/**
 * The kind of room a message list belongs to, which decides the roles its rows show.
 */
sealed class UserRoleKeys {
    /** The two-person room: rank icons for the top givers, the anchor's badge, and a list that fades. */
    object MessageRoleKeys : UserRoleKeys() {
        val MANAGER: UserRoleKeys get() = this
    }

    /** A room whose rows show the noble badge. */
    object Noble : UserRoleKeys() {
        val NOBLE: UserRoleKeys get() = this
    }
}
