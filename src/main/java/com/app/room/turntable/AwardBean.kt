/*
 * Pairs a gift with a count and reads through to the gift's id, image URL and name, with a null
 * name returned as empty.
 */
package com.app.room.turntable

import app.base2.BaseMarker
import com.app.sdk.gift.model.GiftBean

/**
 * 幸运礼物-奖池礼物item
 */
data class AwardBean(
    val giftBean: GiftBean,
    val count: Int
) : BaseMarker {
    fun getGiftId(): String = giftBean._id
    fun getGiftImageUrl(): String = giftBean.image_url
    fun getGiftName(): String = giftBean.name.orEmpty()
}
