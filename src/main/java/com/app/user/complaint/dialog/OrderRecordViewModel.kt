/*
 * Loads order records page by page and turns them into OrderRecordVH rows for the dialog.
 * requestData runs the paging request in viewModelScope, marks the row whose id matches
 * selectedOrderId, updates the page status and sends the rows as a ModelListUpdate. A row click is
 * sent back as a ValueHolder. Refresh and retry listeners request with isRefresh true and
 * load-more with false, which the dialog uses to replace or append rows.
 */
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
import app.moments.view.PageStatusHelper
import app.moments.view.PageStatusHolder
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class OrderRecordViewModel : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {
    companion object

    var selectedOrderId: String = ""
    override val pageStatusField = ObservableField(PageStatusLayout.PageStatus.SUCCESS)
    override fun setPageStatus(status: PageStatusLayout.PageStatus) = PageStatusHelper.switchPageStatus(this, status)
    val retryListener = PageStatusLayout.ReloadListener {
        requestData(true)
    }
    override val pageCounter = AtomicInteger(0)
    override val pagingData = ObservableField(PagingData())

    val refreshListener = OnRefreshListener {
        requestData(true)
    }
    val loadMoreListener = OnLoadMoreListener {
        requestData(false)
    }

    fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            // Only the second paging argument is passed on; the size comes from getPageSize().
            val result = requestPaging(isRefresh) { _, page ->
                UserRepo().getOrderRecord(pageSize, page)
            }

            KLog.logDebug("OrderRecordLog", "result : $result")

            // If the call failed or carried no data or no array, nothing is sent, so the shown
            // rows and page status stay as they were.
            result.takeIf { it.isSuccess && it.data != null }?.data?.array?.let { list ->
                val disposableModels = list.mapTo(ArrayList()) { bean ->
                    OrderRecordVH(this@OrderRecordViewModel, bean, bean._id == selectedOrderId) { selectedInfo ->
                        sendUIEvent(ValueHolder(selectedInfo))
                    }
                }

                PageStatusHelper.applyResult(this@OrderRecordViewModel, result, disposableModels.isEmpty())
                sendUIEvent(ModelListUpdate(isRefresh, disposableModels))
            }
        }
    }

    /**
     * Reports how many records the page held, e.g. 10 when the array has 10 entries; with no
     * OrderRecordBean or no array it falls back to result.size.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val bean = result.data as? OrderRecordBean
        return bean?.array?.size ?: result.size
    }
}
