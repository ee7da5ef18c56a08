package com.mitezo.blind.date.rongyun.bean

import app.base2.BaseMarker

/**
 * The gift sent on a moment that RongYunDynamicReceiveGiftMessage carries as JSON in its extra.
 */
class RongYunDynamicReceiveGiftMessageBean : BaseMarker {
    var senderNickname: String? = null
    var giftUrl: String? = null
    var moment_id: String? = null
}
