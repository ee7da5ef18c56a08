package app.room.turntable

/**
 * 礼物及其数量
 *
 * @property giftId 礼物ID
 * @property count 数量
 */
data class GiftPairBean(
    val giftId: String,
    val count: Int
)
