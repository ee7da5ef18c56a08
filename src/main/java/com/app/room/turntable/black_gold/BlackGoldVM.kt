/*
 * Runs the black gold turntable exchange page. It pages exchange bundles from TurntableRepo and,
 * on refresh, fetches the current user's storehouse at the same time to learn which gifts they
 * hold. Each bundle becomes an ExchangeBundleViewModel with a running 1-based number, a stock
 * check from hasEnoughStock and a held-count lookup, and the batch goes to the UI as a
 * ModelListUpdate. stock and loadedBundleCount carry over from a refresh to later load-more calls,
 * and a successful exchange reloads everything.
 */
package com.app.room.turntable.black_gold

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base2.ModelListUpdate
import app.basic.toast.ToastUtil
import app.moments.view.PageStatusHolder
import app.qrcode.UserInfoUtils.getCurrentId
import app.room.turntable2.ExchangeBundleViewModel
import com.app.room.turntable.ExchangeBean
import app.room.turntable.GiftPairMapBean
import com.app.room.turntable.StoreHouseBean
import com.app.room.service.TurntableRepo
import com.app.user.UserRepo
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.basic.view.page.PageStatusLayout
import gift.parseGifts
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import turntable.Turntable
import com.app.room.turntable.ExchangeBundleBean

class BlackGoldVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {
    override val pageStatusField = ObservableField(PageStatusLayout.PageStatus.SUCCESS)
    /**
     * Retrying from the error page always reloads from the first page.
     */
    val retryListener = PageStatusLayout.ReloadListener { requestData(true) }

    override val pagingData = ObservableField(PagingData())
    override val pageCounter = AtomicInteger()

    val onRefreshListener = OnRefreshListener { requestData(true) }
    val onLoadMoreListener = OnLoadMoreListener { requestData(false) }

    val turntableType = ObservableField(Turntable.BLACK_GOLD)

    val hintText = ObservableField<String>()

    val turntableRepo by lazy { TurntableRepo() }

    /**
     * Replaced only on a successful refresh; stock is parsed from its stock field.
     */
    private var storeHouse: StoreHouseBean? = null
    private var stock: GiftPairMapBean? = null
    /**
     * Bundles shown so far, used as the numbering offset for the next page.
     */
    private var loadedBundleCount = 0

    // Every gift of the bundle must be in stock with at least the required quantity
    fun hasEnoughStock(exchangeBean: ExchangeBundleBean): Boolean {
        // Until a storehouse has been parsed, no bundle meets the condition; a bundle whose stock
        // list is null always does.
        val currentStock = stock ?: return false
        exchangeBean.stock?.forEach { gift ->
            val giftPair = currentStock.giftPairList.firstOrNull { it.giftId == gift._id } ?: return false
            // A missing or non-numeric qty counts as 0, so that gift only has to be present.
            if (giftPair.count < (gift.qty?.toIntOrNull() ?: 0)) return false
        }
        return true
    }

    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val data = result.data
        // For an ExchangeBean the page size is its bundle count, falling back to result.size when
        // bundles is null.
        return if (data is ExchangeBean) data.bundles?.size ?: result.size
        else result.size
    }

    fun requestData(isRefresh: Boolean) {
       viewModelScope.launch {
           val newList = mutableListOf<ExchangeBundleViewModel>()

           // Both requests run in parallel.
           val exchangeListRequest = async {
               requestPaging(isRefresh) { _, p ->
                   turntableRepo.getExchangeList(pageSize, p)
               }
           }

           // Only a refresh refetches the storehouse, so load-more pages are checked against the
           // stock from the last refresh.
           val storeHouseRequest =
               if (isRefresh) async { turntableRepo.storeHouse(getCurrentId()) }
               else null

           val exchangeListResult = exchangeListRequest.await()
           val storeHouseResult = storeHouseRequest?.await()

           // On a refresh, either failure ends the call with an empty list, and no update is sent
           // to the UI.
           if (isRefresh && (storeHouseResult?.isFailure == true || exchangeListResult.isFailure)) {
               handleResult(exchangeListResult, newList.isEmpty())
               return@launch
           }
           if (storeHouseResult?.isSuccess == true) {
               storeHouse = storeHouseResult.data
               stock = parseGifts(storeHouse?.stock)
           }
           if (exchangeListResult.isSuccess) {
               // Example: a refresh of 10 bundles numbers them 1 to 10 and leaves the count at 10;
               // the next page of 10 gets 11 to 20.
               val bundleOffset = if (isRefresh) 0 else loadedBundleCount
               exchangeListResult.data?.bundles
                   ?.forEachIndexed { index, exchangeBundle ->
                       newList.add(
                           ExchangeBundleViewModel(
                               baseVM = this@BlackGoldVM,
                               bean = exchangeBundle,
                               bundle = bundleOffset + index + 1,
                               meetCondition = hasEnoughStock(exchangeBundle),
                               getGiftCount = { giftId ->
                                   stock?.giftPairList?.firstOrNull { it.giftId == giftId }?.count ?: 0
                               },
                               clickExchange = {
                                   KLog.logInfo("点击兑换")
                                   exchange(it)
                               }
                           )
                       )
                   }
               loadedBundleCount = bundleOffset + newList.size
           }
           handleResult(exchangeListResult, newList.isEmpty())
           // On load-more this is sent even when the list request failed, with an empty list.
           sendUIEvent(ModelListUpdate(isRefresh, newList))
       }
    }

    fun exchange(viewModel: ExchangeBundleViewModel) {
        viewModelScope.launch {
            // The bundle number is what identifies the bundle to the exchange call.
            val result = turntableRepo.receiveBackpack(viewModel.bundle, false)
            // A failed exchange shows nothing here and triggers no reload.
            if (result.isFailure) return@launch
            ToastUtil.show("兑换成功")
            UserRepo().refreshUserInfo()
            // 兑换成功后重新刷新数据
            requestData(true)
        }
    }

    override fun markCleared() {
        super.markCleared()
        // Clearing reloads the list from the first page.
        requestData(true)
    }

}
