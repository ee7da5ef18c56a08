/*
 * Pairs a mutable list of gift ids with mutable gift-and-count pairs.
 */
package app.room.turntable

data class GiftPairMapBean(
    val giftIdList: MutableList<String>,
    val giftPairList: MutableList<GiftPairBean>
)
