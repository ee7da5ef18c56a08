package com.app.room.turntable

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

/**
 * 幸运礼物-兑换礼物列表
 */
data class ExchangeBundleBean(
    val stock: List<ExchangeGiftBean>?,
    @SerializedName("to_trade") val toTrade: ExchangeToBean?,
) : BaseMarker
