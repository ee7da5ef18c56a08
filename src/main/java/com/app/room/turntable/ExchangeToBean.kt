package com.app.room.turntable

import app.base2.BaseMarker
import com.app.business.user.CarDTO

/**
 * 兑换可以得到的内容
 */
data class ExchangeToBean(
    val gifts: List<ExchangeGiftBean>?,
    // 汽车类型
    val car: CarDTO?,
    // 金币
    val coin: Int?
) : BaseMarker {
    // 包含礼物或者是汽车
    val hasExtraGift: Boolean
        get() = car != null || !gifts.isNullOrEmpty()
}
