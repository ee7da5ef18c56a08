package app.prize

/**
 * 金币奖励数据类
 * @property giftId String
 * @property giftName String
 * @property goldCount Int
 * @property giftUrl String?
 * @property giftRes Int?
 * @constructor
 */
data class PrizeBean(
    val giftId: String,
    val giftName: String,
    val goldCount: Int,
    val giftUrl: String? = null,
    val giftRes: Int? = null,
)
