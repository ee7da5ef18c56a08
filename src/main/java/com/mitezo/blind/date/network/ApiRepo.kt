/*
 * Sends each Api call through the shared NetworkResultHandler's request wrapper. getBanner returns
 * the wrapped NetworkResult, while checkAppUpdate returns nothing to its caller.
 */
package com.mitezo.blind.date.network

import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler
import com.mitezo.blind.date.bean.response.EvvaNixBannerResponseBean

class ApiRepo {

    suspend fun getBanner(position: String): NetworkResult<EvvaNixBannerResponseBean> =
        NetworkResultHandler.instance.request { Api.instance.getBanners(position) }

    suspend fun checkAppUpdate() {
        NetworkResultHandler.instance.request { Api.instance.getAppUpdateInfo() }
    }
}
