package com.app.business.runtime_parameter

import app.base2.BaseMarker

/**
 * 充值方式配置，android 为启用的充值方式 id 列表。
 */
data class RechargeWayConfigBean(
    val android: List<Int> = listOf(0, 1)
) : BaseMarker
