/*
 * Loads the call log page by page through requestPaging and RoomRepo.getCallList. Each returned
 * entry becomes a CallLogListVH, and the batch goes out as a ModelListUpdate UI event.
 * Pull-to-refresh and the retry listener call requestData with true, and load-more calls it with
 * false. An isLoading flag drops overlapping requests, and the outcome sets the page status field.
 */
package com.app.room.call_log

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.app.room.GetCallListResponseBean
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.basic.view.page.PageStatusLayout
import app.base2.ModelListUpdate
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.moments.view.PageStatusHelper
import app.moments.view.PageStatusHolder
import com.app.room.RoomRepo
import resources.R
import app.basic.toast.ToastUtil
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * 通话记录 ViewModel：负责分页加载与列表状态更新。
 */
class CallLogViewModel : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    val roomRepo by lazy { RoomRepo() }

    /**
     * Set while a request is in flight, so a second trigger during that time is ignored rather
     * than queued.
     */
    private var isLoading: Boolean = false
    private var currentPage: Int = 1

    val emptyText: ObservableField<String> = ObservableField("暂无通话记录")
    val emptyIconRes = ObservableField(R.drawable.ic_call_log_empty)
    override val pageStatusField = ObservableField<PageStatusLayout.PageStatus>(PageStatusLayout.PageStatus.SUCCESS)
    val retryListener = PageStatusLayout.ReloadListener {
        requestData(true)
    }
    override val pageCounter = AtomicInteger(0)
    override fun setPageStatus(status: PageStatusLayout.PageStatus) = PageStatusHelper.switchPageStatus(this, status)
    override val pagingData = ObservableField(PagingData())
    /**
     * Counts the entries in the response's array when it is present, and falls back to result.size
     * when the array is null or the data is another type; an array of 20 entries yields 20.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        return when (val data = result.data) {
            is GetCallListResponseBean -> data.array?.size ?: result.size
            else -> result.size
        }
    }

    val refreshListener = OnRefreshListener { requestData(true) }
    val finishListener = OnLoadMoreListener {
        requestData(false)
    }

    fun requestData(refresh: Boolean) {
        viewModelScope.launch {
            if (isLoading) {
                KLog.logDebug("上次请求还在进行中")
                return@launch
            }
            isLoading = true
            val result = requestPaging(refresh) { _, page ->
                roomRepo.getCallList(pageSize, page)
            }
            val array: ArrayList<CallLogListVH> = ArrayList()
            val list = result.data?.array

            // A failed request and an empty success are handled alike: a refresh shows the EMPTY
            // status, while load-more only shows a toast.
            if (result.isSuccess && !list.isNullOrEmpty()) {
                pageStatusField.set(PageStatusLayout.PageStatus.SUCCESS)
                for (i in 0 until list.size) {
                    array.add(CallLogListVH(this@CallLogViewModel, list[i]))
                }
            }else {
                if (refresh) {
                    pageStatusField.set(PageStatusLayout.PageStatus.EMPTY)
                } else {
                    ToastUtil.show("没有更多数据了...")
                }
            }
            // Cleared before the result is applied, so the next refresh or load-more can run.
            isLoading = false
            PageStatusHelper.applyResult(this@CallLogViewModel, result, array.isEmpty())
            // Sent even when array is empty, so a listener still receives the refresh flag for
            // this request.
            sendUIEvent(ModelListUpdate(refresh, array, 1))
        }
    }
}
