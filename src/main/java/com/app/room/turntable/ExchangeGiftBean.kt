package com.app.room.turntable

import com.app.sdk.gift.model.GiftBean

/**
 * 兑换的礼物列表
 */
data class ExchangeGiftBean(
    // 礼物的兑换数量
    val qty: String?,
) : GiftBean()
