package com.mitezo.blind.date.rongyun.bean

import app.base2.BaseMarker
import com.app.sdk.gift.model.GiftBean

/**
 * The gift that RongYunGiftMessage carries as JSON in its extra.
 */
class RongYunGiftMessageBean : BaseMarker {
    var gift: GiftBean? = null
    var gift_count: Int = 0
    var sender: String? = null
}
