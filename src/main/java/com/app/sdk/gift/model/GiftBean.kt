package com.app.sdk.gift.model

import app.base2.BaseMarker
import com.app.sdk.gift.TagDTO
import java.io.Serializable

/**
 * Gift entity
 */
open class GiftBean(
    val _id: String = "", // gift id
    var name: String? = null, // gift name
    var image_url: String = "",
    var effect_url: String = "",
    var available_after: String? = null,
    var available_before: String? = null,
    var icon_url: String? = null, // gift icon
    var coin: Int = 0,
    var type: Int = 0,
    var effect: Int = 0,
    var version: Int = 0,
    var bursts_status: Int = 0, // continuous gift flag: 1 supports continuous sends
    var gift_type: Int = 0,
    val icon: TagDTO? = null,
) : Serializable, BaseMarker {
    var isCheck = false
    fun hasEffect(): Boolean {
        // Only the exact value 1 enables the effect, so the default 0 and any other value mean no
        // effect.
        return this.effect == 1
    }

    /**
     * Whether this is a small gift
     */
    fun isSmallGift(): Boolean {
        // The default 0 counts as not small; only 1 does.
        return this.gift_type == 1
    }

    /**
     * Whether continuous sending is supported
     */
    fun isSupportContinuousSend(): Boolean {
        return this.bursts_status == 1
    }
}
