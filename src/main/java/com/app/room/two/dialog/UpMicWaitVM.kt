/*
 * Loads a room's paged wait list from the parent room view model's repository and turns each entry
 * into a UpMicWaitVH. Each successful page publishes its count to the parent's
 * upMicWaitCountLiveData and to title, then goes to the paging mixin and out as a ModelListUpdate
 * event. roomTwoVM must be assigned before any request, or requests do nothing. The refresh, retry
 * and load-more listeners all route into requestData.
 */
package com.app.room.two.dialog

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.business.user.QueryUserResponseBean
import com.app.room.two.RoomTwoAVM
import com.app.room.two.RoomTwoUpMicWaitListBean
import com.app.room.two.adapter.UpMicWaitVH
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
import app.base2.ModelListUpdate

class UpMicWaitVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    var roomTwoVM:RoomTwoAVM? = null
    val title: MutableLiveData<String> = MutableLiveData()

    val selectedUser: MutableLiveData<QueryUserResponseBean> = MutableLiveData()

    override val pageStatusField: ObservableField<PageStatusLayout.PageStatus> =
        ObservableField(PageStatusLayout.PageStatus.SUCCESS)

    override val pageCounter: AtomicInteger = AtomicInteger(0)

    /**
     * Counts the entries in the returned array, so a page with 3 entries yields 3; result.size is
     * used when the array is null or the data is another type.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val data = result.data
        return if (data is RoomTwoUpMicWaitListBean){
            data.array?.size?:result.size
        } else{
            result.size
        }
    }

    fun requestData(isRefresh: Boolean) {
        // Without the parent view model or its roomId, the call returns silently and launches
        // nothing.
        val roomId = roomTwoVM?.dataVM?.roomId ?: return
        val roomTwoVM = this.roomTwoVM ?: return

        viewModelScope.launch {
            // only the second argument of the paging callback is the page passed on to the repository
            val result = requestPaging(isRefresh) { _, page ->
                roomTwoVM.roomRepo.getUpMicWaitList(roomId,pageSize,page)
            }

            // On failure the title, count and list keep their previous values.
            if (result.isFailure) {
                return@launch
            }

            val count: Int? = result.data?.count
            roomTwoVM.dataVM.upMicWaitCountLiveData.setValue(count)

            // The count appears in parentheses, so a count of 5 gives a title ending in "(5)".
            title.setValue("申请连麦列表($count)")

            // A null array skips handleResult and the list event.
            result.data?.array?.let {
                val list = mutableListOf<UpMicWaitVH>()
                for (bean in it) {
                    // A pick inside any row is published through selectedUser.
                    val upMicWaitVH = UpMicWaitVH(roomTwoVM,bean) { user -> selectedUser.setValue(user) }
                    list.add(upMicWaitVH)
                }

                handleResult(result, list.isEmpty())
                sendUIEvent(ModelListUpdate(isRefresh, list))
            }
        }
    }

    /**
     * Load-more asks for the next page instead of starting over.
     */
    val loadMoreListener = OnLoadMoreListener {
        requestData(isRefresh = false)
    }

    val retryListener = PageStatusLayout.ReloadListener {
        requestData(isRefresh = true)
    }

    override val pagingData: ObservableField<PagingData> =
        ObservableField(PagingData())

    val refreshListener = OnRefreshListener {
        requestData(isRefresh = true)
    }

    companion object

}
