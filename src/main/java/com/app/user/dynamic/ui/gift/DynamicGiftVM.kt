/*
 * Fetches the gift list once through DynamicRepo and caches it in gifts, sending a loading UI
 * event before the request and a default one after it.
 */
package com.app.user.dynamic.ui.gift

import com.app.sdk.gift.model.GetGiftListResponseBean
import com.app.sdk.gift.model.GiftBean
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.basic.BaseViewModel
import app.base2.LoadingState

class DynamicGiftVM : BaseViewModel() {
    private val dynamicRepo: DynamicRepo by lazy { DynamicRepo() }
    var gifts: List<GiftBean>? = null

    suspend fun requestGiftListDynamic(): List<GiftBean> {
        // A cached list returns at once with no loading events.
        gifts?.let { return it }
        sendUIEvent(LoadingState.createLoading())
        val result = dynamicRepo.getGiftList()
        sendUIEvent(LoadingState.createDefault())
        val list: GetGiftListResponseBean? = result.data
        // A failed or empty response returns an empty list without caching it, so the next call
        // fetches again.
        if (result.isFailure || list == null) return emptyList()
        // A null array is cached as an empty list, which stops later calls from refetching.
        gifts = list.array ?: emptyList()
        return gifts!!
    }
}
