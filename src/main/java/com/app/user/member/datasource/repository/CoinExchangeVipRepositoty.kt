/*
 * Starts a coin-to-VIP exchange; the API client is built lazily on the first exchange call.
 */
package com.app.user.member.datasource.repository

import api.ChangeVipApi
import com.basic.network.NetworkResultHandler

class CoinExchangeVipRepositoty {
    private val api by lazy { ChangeVipApi.create() }

    suspend fun exchange() = NetworkResultHandler.instance.request {
        api.changeVip()
    }
}
