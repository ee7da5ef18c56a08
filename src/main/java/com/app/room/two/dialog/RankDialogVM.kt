/*
 * Loads the room's contribution ranking page by page, using the room id and owner id from the
 * attached RoomTwoAVM. Refresh, load-more and retry listeners all call requestData, with true
 * meaning start again. Each successful page updates the title and sends the rows, minus the owner,
 * as RankDialogVH items in a ModelListUpdate event. roomTwoVM must be set before requesting, or
 * nothing loads.
 */
package com.app.room.two.dialog

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.ModelListUpdate
import app.moments.view.PageStatusHelper
import app.moments.view.PageStatusHolder
import com.app.room.two.RoomTwoAVM
import com.app.room.two.RoomTwoUserListBean
import com.app.room.two.adapter.RankDialogVH
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RankDialogVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {
    var roomTwoVM : RoomTwoAVM? = null

    val rankTitle = MutableLiveData<String>()
    override val pageStatusField = ObservableField(PageStatusLayout.PageStatus.SUCCESS)
    val retryClickListener = PageStatusLayout.ReloadListener { requestData(true) }

    private val pageIndex = AtomicInteger(0)
    override val pageCounter = pageIndex

    override val pagingData = ObservableField<PagingData>(PagingData())
    val refreshAction = OnRefreshListener { requestData(true) }
    val loadMoreAction = OnLoadMoreListener { requestData(false) }


    //排行榜
    fun requestData(isRefresh: Boolean){
        // Returns silently if the view model, room id or owner id is missing; the non-null local
        // copy below shadows the property for the coroutine.
        val roomId = roomTwoVM?.dataVM?.roomId?:return
        val ownerId = roomTwoVM?.dataVM?.getOwner?._id?:return
        val roomTwoVM = roomTwoVM?:return
        viewModelScope.launch {
            val result = requestPaging(isRefresh){_, page ->
                roomTwoVM.roomRepo.getRoomTwoUserList(roomId, ownerId, pageSize, page)
            }
            // On failure no title, status or list update is sent.
            if(result.isFailure) return@launch
            val data = result.data
            val count = data?.count?:0
            // the owner is not counted in the title
            val titleCount = if(count>0) count-1 else count
            rankTitle.setValue("贡献榜(${titleCount})")
            // A null data or array ends the chain, so neither handleResult nor the list event
            // runs.
            result.data?.array?.filter {
                it._id != ownerId
            }?.map {
                RankDialogVH(roomTwoVM, it)
            }?.let {
                // Emptiness is judged after filtering, so a page holding only the owner counts as
                // empty.
                handleResult(result,it.isEmpty())
                sendUIEvent(ModelListUpdate(isRefresh, it))
            }
        }
    }

    /**
     * Counts the unfiltered array, so a removed owner still fills the page; otherwise falls back
     * to result.size.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        return (result.data as? RoomTwoUserListBean)?.array?.size?:result.size
    }
    override fun setPageStatus(status: PageStatusLayout.PageStatus){
        PageStatusHelper.switchPageStatus(this, status)
    }

    companion object
}
