/*
 * Serves a paged recommended dynamic list. The refresh, load-more and retry listeners all go
 * through requestData, which runs in viewModelScope. requestData fetches one page from DynamicRepo
 * through the paging mixin, wraps each returned item in a DynamicListVH, updates the page status
 * through handleResult and posts the items as a ModelListUpdate. The requesting flag drops calls
 * made while an earlier request is still in flight.
 */
package com.app.user.dynamic.ui.recommend

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base2.ModelListUpdate
import app.basic.toast.ToastUtil
import app.moments.view.PageStatusHolder
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.app.user.dynamic.ui.list.GetDynamicListResponseBean
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.basic.view.page.PageStatusLayout
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class DynamicListFVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {


    /**
     * Checked and set only inside coroutines launched by requestData, so a second refresh or
     * load-more that starts before the first request finishes is ignored.
     */
    private var requesting = false

    private val dynamicRepo by lazy { DynamicRepo() }
    override val pageStatusField = ObservableField(PageStatusLayout.PageStatus.SUCCESS)

    val onRetryClick =
        PageStatusLayout.ReloadListener {
            requestData(true)
        }


    /**
     * Runs the base clearing first, then starts a refresh from the first page.
     */
    override fun markCleared() {
        super.markCleared()
        requestData(true)
    }

    override val pageCounter = AtomicInteger(0)
    override val pagingData: ObservableField<PagingData> = ObservableField(PagingData())

    /**
     * The paging mixin uses this count for the page it just received. If the response holds eight
     * entries in array, the count is 8; otherwise, or when array is null, it is result.size.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        // Count the items of the dynamic list response
        val videoBean = result.data as? GetDynamicListResponseBean
        if (videoBean != null) {
            return videoBean.array?.size ?: result.size // Fallback to result.size if array is null
        }
        return result.size
    }

    val onRefresh = OnRefreshListener {
        requestData(true)
    }
    val onLoadMore = OnLoadMoreListener {
        requestData(false)
    }

    fun requestData(
        isRefresh: Boolean,
        isTriggerRefreshingAnim: Boolean = false
    ) {
        viewModelScope.launch {
            if (requesting) {
                KLog.logDebug("上次请求还在进行中")
                return@launch
            }
            requesting = true
            val result = requestPaging(
                isRefresh,
                isTriggerRefreshingAnim
            ) { _, page ->
                dynamicRepo.getRecommendedDynamicList(
                    pageSize,
                    page
                )
            }
            val itemViewModelList = mutableListOf<DynamicListVH>()
            val dynamicList = result.data?.dynamicListAdapterBeanList
            // A failed request and an empty page take the same branch. On load-more, either one
            // shows the no-more-data toast.
            if (result.isSuccess && !dynamicList.isNullOrEmpty()) {
                dynamicList.forEachIndexed { _, dynamicInfo ->
                    itemViewModelList.add(
                        DynamicListVH(
                            this@DynamicListFVM,
                            false,
                            dynamicList.size,
                            dynamicInfo
                        )
                    )

                }
            } else {
                if (!isRefresh) {

                    ToastUtil.show("没有更多数据了...")
                }
            }
            // Cleared before the status and list updates, so those updates can start a new
            // request.
            requesting = false
            handleResult(
                result = result,
                isEmpty = itemViewModelList.isEmpty()
            )
            // Posted even when there are no items, so an empty refresh still sends an empty model
            // list.
            sendUIEvent(
                ModelListUpdate(
                    isRefresh = isRefresh,
                    models = itemViewModelList,
                    listType = 1
                )
            )
        }
    }

    companion object
}
