/*
 * Loads the one-to-one video call user list page by page and turns each user into a PrivacyVideoVH
 * row. Pull-to-refresh, load-more and the retry button all go through requestData, passing true to
 * start over or false for the next page. Each request runs through the paging mixin's
 * requestPaging, which supplies the page number for the repository call. After every response the
 * rows are sent to the UI, then the page status is set from the result.
 */
package com.app.room.video_call.list

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.app.room.GetOne2OneResponseBean
import com.app.room.video_call.VideoCallRepo
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout.PageStatus
import com.basic.view.page.PageStatusLayout.ReloadListener
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.moments.view.PageStatusHelper
import app.moments.view.PageStatusHolder
import app.base2.ModelListUpdate
import java.util.concurrent.atomic.AtomicInteger

class PrivacyVideoVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    /**
     * The repository is created lazily, on the first request.
     */
    val apiRepo by lazy { VideoCallRepo() }

    /**
     * Page counter kept here for the paging mixin; it starts at 0.
     */
    override val pageCounter: AtomicInteger = AtomicInteger(0)

    override val pagingData: ObservableField<PagingData> = ObservableField(PagingData())
    override val pageStatusField: ObservableField<PageStatus> = ObservableField(PageStatus.SUCCESS)
    override fun setPageStatus(status: PageStatus) = PageStatusHelper.switchPageStatus(this, status)

    fun getRefreshListener() = refreshListener
    fun getLoadMoreListener() = loadMoreListener
    fun getRetryClickListener() = retryClickListener

    private val refreshListener = OnRefreshListener {
        requestData(true)
    }

    private val loadMoreListener = OnLoadMoreListener {
        requestData(false)
    }

    private val retryClickListener = ReloadListener { view ->
        requestData(true)
    }

    // Counts the users in the response array when present, otherwise the result's own size.
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        return (result.data as? GetOne2OneResponseBean?)?.array?.size?:result.size
    }

    /**
     * None of the listeners pass isTriggerRefreshingAnim, so it stays false unless another caller
     * sets it.
     */
    fun requestData(isRefresh: Boolean, isTriggerRefreshingAnim: Boolean = false) {
        viewModelScope.launch {
            val result =
                requestPaging(isRefresh, isTriggerRefreshingAnim) { _, page ->
                    apiRepo.getOne2oneUserList(pageSize, page)
                }
            // Stays empty when the call fails or returns no users, so an update with zero rows is
            // still sent.
            val models = ArrayList<PrivacyVideoVH>()
            val data = result.data
            val list = data?.array
            if (result.isSuccess && !list.isNullOrEmpty()) {
                for (i in list) {
                    models.add(PrivacyVideoVH(this@PrivacyVideoVM, i))
                }
            }
            sendUIEvent(ModelListUpdate(isRefresh, models))

            // Runs after the row update; models.isEmpty() tells the helper whether this response
            // produced any rows.
            PageStatusHelper.applyResult(this@PrivacyVideoVM, result, models.isEmpty())
        }
    }

}
