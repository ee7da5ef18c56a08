/*
 * Loads recommended users page by page and turns each returned entry into a RecommendUserVH row
 * model. The retry, refresh and load-more listeners all lead into requestData, which runs on
 * viewModelScope and hands the fetch to requestPaging with pageSize and the mixin's skip. It then
 * applies page status from the result and emits a ModelListUpdate whose isRefresh flag tells the
 * list whether to replace or extend its contents.
 */
package com.app.user.account.ui.tab_user_list

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.app.user.account.datasource.network.UserListJson
import com.app.user.account.service.UserAccountService
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import app.moments.view.PageStatusHolder
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.moments.view.PageStatusHelper
import app.base2.ModelListUpdate

class UserListTabFVM : BaseViewModel(), PageStatusHolder, NetworkPagingMixin {

    override val pageStatusField = ObservableField(PageStatusLayout.PageStatus.SUCCESS)

    override fun setPageStatus(status: PageStatusLayout.PageStatus) = PageStatusHelper.switchPageStatus(this, status)

    /** 重试监听 */
    val retryListener = PageStatusLayout.ReloadListener {
        requestData(isRefresh = true)
    }

    /**
     * Paging state required by NetworkPagingMixin; it lives as long as this view model, so every
     * refresh and load-more shares it.
     */
    override val pageCounter: AtomicInteger = AtomicInteger(0)

    override val pagingData: ObservableField<PagingData> = ObservableField()

    /** 刷新监听 */
    val refreshListener = OnRefreshListener {
        requestData(isRefresh = true)
    }

    /** 加载更多监听 */
    val loadMoreListener = OnLoadMoreListener {
        requestData(isRefresh = false)
    }

    private val userAccountSearch by lazy { UserAccountService() }

    /**
     * Counts the entries in the returned array, so a page of 20 users yields 20; other data types,
     * null data or a null array all yield 0.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        return when (result.data) {
            is UserListJson -> (result.data as? UserListJson)?.array?.size
            else -> null
        } ?: 0
    }

    fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            // The first lambda argument (the page number) is unused; the paging mixin's skip
            // reaches the request.
            val result = requestPaging(isRefresh) { _, skip ->
                userAccountSearch.userListRecommend(
                    limit = pageSize,
                    skip = skip
                )
            }
            // Stays empty when the request fails.
            val models = mutableListOf<RecommendUserVH>()
            if (result.isSuccess) {
                result.data?.also { json ->
                    json.array?.forEach {
                        // Each row model keeps a reference to this view model along with its user
                        // entry.
                        models.add(RecommendUserVH(this@UserListTabFVM, it))
                    }
                }
            }
            // Emptiness is judged on null data, or on an empty array when refreshing.
            PageStatusHelper.applyResult(this@UserListTabFVM, result, isEmpty = result.data == null || (isRefresh && result.data?.array.isNullOrEmpty()))
            // Sent on every completion, failures included, after the page status has been applied.
            sendUIEvent(
                ModelListUpdate(
                    isRefresh = isRefresh,
                    models = models,
                )
            )
        }
    }
}
