/*
 * Loads a paged room list from RoomTwoRepo and turns each room not yet shown into a RoomTwoListVH
 * item, then sends the items to the view to refresh or append. The reload, pull-to-refresh and
 * load-more listeners all call requestData, which runs in viewModelScope. A refresh resets the set
 * of shown ids that filters out duplicates across pages. An item that reports its room closed
 * removes its id from that set and sends a close event to the view.
 */
package com.app.room.two.list

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base2.ModelListUpdate
import app.base2.ValueHolder
import roomevent.RoomListEvent
import app.moments.view.PageStatusHolder
import com.app.room.two.RoomTwoListBean
import com.app.room.two.RoomTwoRepo
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

class RoomTwoListVM: BaseViewModel(),
    NetworkPagingMixin, PageStatusHolder {

    override val pageStatusField = ObservableField(PageStatusLayout.PageStatus.SUCCESS)
    val reloadListener = PageStatusLayout.ReloadListener { requestData(true) }
    override val pageCounter = AtomicInteger()
    override val pagingData = ObservableField(PagingData())
    val refreshListener = OnRefreshListener { requestData(true) }
    val loadMoreListener = OnLoadMoreListener { requestData(false) }

    /*** Model **/
    private val roomTwoRepo by lazy { RoomTwoRepo() }
    /**
     * Ids of the rooms that have items since the last refresh; both requestData and each item's
     * close callback change it.
     */
    private val addedIds: MutableList<String> = arrayListOf()

    override val pageSize: Int
        get() = 20

    fun requestData(isRefresh: Boolean, isTriggerRefreshingAnim: Boolean = false) {
        viewModelScope.launch {

            /*** request list data as the page refreshing or loading*/
            val result = requestPaging(isRefresh, isTriggerRefreshingAnim) { _, page ->
                roomTwoRepo.getRoomTwoList(pageSize, page)
            }

            // On refresh the old ids no longer match the list, so they are cleared before this
            // page is filtered.
            if (isRefresh) addedIds.clear()
            val itemViewHolders = arrayListOf<RoomTwoListVH>()
            val roomTwoList = result.data?.array
            if (result.isSuccess) {
                // A null or empty array yields no items; if page one holds ids A and B and page
                // two holds B and C, page two adds only C.
                roomTwoList?.takeIf { it.isNotEmpty() }?.forEach { roomTwoBean ->
                    if (!addedIds.contains(roomTwoBean._id)) {
                        addedIds.add(roomTwoBean._id)
                        val itemViewHolder = RoomTwoListVH(this@RoomTwoListVM, roomTwoBean) {
                            addedIds.remove(it.roomTwoBean._id)
                            sendUIEvent(ValueHolder(RoomListEvent.RoomIsClosed(it)))
                        }
                        itemViewHolders.add(itemViewHolder)
                    }
                }
            }
            /*** Switch the page status when the request is over */
            handleResult(result, itemViewHolders.isEmpty())

            /*** send event to inform View to update the UI */
            sendUIEvent(ModelListUpdate(isRefresh, itemViewHolders))
        }
    }

    // Counts the items of a page, falling back to the result's own size
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val data = result.data
        if (data is RoomTwoListBean) {
            // A RoomTwoListBean with 20 rooms counts 20.
            return data.array?.size ?: result.size
        }
        return result.size
    }

    override fun markCleared() {
        super.markCleared()
        // After clearing, reloads the first page with the refreshing animation shown.
        requestData(isRefresh = true, isTriggerRefreshingAnim = true)
    }
}
