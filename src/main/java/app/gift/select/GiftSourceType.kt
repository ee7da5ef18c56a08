/*
 * Wraps an int code for where a gift comes from: 0 is a normal gift and 1 is a backpack gift.
 * toString labels only 0 as normal, so any other value is labelled as a backpack gift.
 */
package app.gift.select

@JvmInline
value class GiftSourceType(val value: Int) {
    companion object GiftSourceTypeCompanion {
        val NORMAL_TYPE_VALUE = GiftSourceType(0)

        val BACKPACK_TYPE_VALUE = GiftSourceType(1)

        val normalType = NORMAL_TYPE_VALUE.value

        val backpackType = BACKPACK_TYPE_VALUE.value

        fun getTypeLabel(value: Int) = GiftSourceType(value).toString()

        fun isSameType(value: Int, other: Int) = value == other
    }

    override fun toString() = if (this == NORMAL_TYPE_VALUE) "普通推荐礼物" else "背包礼物"
}
