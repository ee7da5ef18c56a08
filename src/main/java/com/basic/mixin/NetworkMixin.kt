/*
 * Runs the given API call inside a NetworkResultHandler, the shared instance unless one is passed,
 * and returns its NetworkResult unchanged.
 */
package com.basic.mixin

import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler

interface NetworkMixin {
    /**
     * 网络请求 -> result
     */
    suspend fun <R> request(
        networkHandler: NetworkResultHandler = NetworkResultHandler.instance,
        runApi: suspend () -> NetworkResult<R>
    ): NetworkResult<R> {
        return networkHandler.request {
            runApi()
        }
    }
}
