package com.app.room.turntable

import app.base2.BaseMarker

/**
 * 幸运礼物-兑换礼物详情
 */
data class ExchangeBean(
    val bundles: List<ExchangeBundleBean>?,
) : BaseMarker
