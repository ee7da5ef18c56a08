package com.app.user.complaint.dialog

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.app.user.OrderRecordBean
import com.app.user.UserRepo
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.basic.view.page.PageStatusLayout
import app.base2.ModelListUpdate
import app.base2.ValueHolder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import app.moments.view.PageStatusHolder
import refresh.ListTabItemState
import refresh.ListTabState

class OrderRecordViewModel : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {
    companion object

    var selectedOrderId: String = ""
    override val pageStatus = ObservableField(PageStatusLayout.PageStatus.SUCCESS)
    override val onRetry = PageStatusLayout.ReloadListener {
        requestData(true)
    }
    override val pageCounter = AtomicInteger(0)
    override val pagingData = ObservableField(PagingData())

    val refreshListener = ListTabState {
        requestData(true)
    }
    val loadMoreListener = ListTabItemState {
        requestData(false)
    }

    fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            // Only the second paging argument is passed on; the size comes from getPageSize().
            val result = requestPaging(isRefresh) { _, page ->
                UserRepo().getOrderRecord(getPageSize(), page)
            }

            KLog.logDebug("OrderRecordLog", "result : $result")

            result.takeIf { it.isSuccess && it.data != null }?.data?.array?.let { list ->
                val disposableModels = list.mapTo(ArrayList()) { bean ->
                    OrderRecordVH(this@OrderRecordViewModel, bean, bean._id == selectedOrderId) { selectedInfo ->
                        sendUIEvent(ValueHolder(selectedInfo))
                    }
                }

                applyResult(result, disposableModels.isEmpty())
                sendUIEvent(ModelListUpdate(isRefresh, disposableModels))
            }
        }
    }

    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val bean = result.data as? OrderRecordBean
        return bean?.array?.size ?: result.size
    }
}
