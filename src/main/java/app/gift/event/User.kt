/*
 * Identifies a sender or receiver by id only. Users with a null id equal nothing, and their hash
 * falls back to identity.
 */
package app.gift.event

/**
 * 刷礼物事件时，用到的用户。
 */
class User(var id: String? = null, var name: String? = null, var avatar: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (other !is User) return false
        return id != null && id == other.id
    }

    override fun hashCode(): Int {
        return if (id != null) id.hashCode() else super.hashCode()
    }

    override fun toString(): String {
        return "User{ id:$id, name:$name }"
    }

}
