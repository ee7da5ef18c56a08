/*
 * Holds the Int codes 0, 1 and 2, which the controllers pass to their handlers as the gift type.
 */
package app.room.gift

class GiftType {
    companion object {
        val TYPE_NORMAL: Int = 0
        val TYPE_VIP: Int = 1
        val TYPE_FULL_SCREEN: Int = 2
    }
}
