/*
 * Settings for trading coins into VIP days; each field defaults to 0 if omitted.
 */
package com.app.user.member.datasource.network

import app.base2.BaseMarker

data class CoinExchangeVipConfig(
    val minutes_at: Int = 0,
    val coin_amount: Int = 0,
    val vip_days: Int = 0,
    val min_coin_amount: Int = 0,
    val auto_exchange_countdown: Int = 0,
): BaseMarker
