/*
 * Loads a paged room list through RoomRepo and turns it into rows of two rooms each for a recycler
 * list. The refresh, load-more and retry listeners all call requestData, which runs the paging
 * request, reports the loaded rooms to BPVideo, merges them into rooms and sends a ModelListUpdate
 * UI event. rooms is the state shared between calls, and its size parity decides whether a
 * load-more can be appended or the whole list must be sent again. The page status follows each
 * result through PageStatusHelper.
 */
package com.app.room.recommend_list

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base2.ModelListUpdate
import app.moments.view.PageStatusHolder
import evvanix.room.list.PageSource
import com.app.business.room.GetRoomListResponseBean
import com.app.business.room.RoomBean
import com.app.room.RoomRepo
import com.app.room.list.RoomTwoVH
import com.app.sdk.bp.BPVideo
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.moments.view.PageStatusHelper
import com.basic.view.recycler_view.VHModel
import binding.ActivityConversationBinding

class EvvaNixFinishAVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    var title: String? = ""
    var subtitle: String? = ""

    /**
     * All rooms shown so far, in display order. A successful non-empty refresh clears it, and each
     * successful non-empty load-more extends it.
     */
    val rooms = ArrayList<RoomBean>()
    override val pageStatusField: ObservableField<PageStatusLayout.PageStatus> =
        ObservableField<PageStatusLayout.PageStatus>(PageStatusLayout.PageStatus.SUCCESS)

    override fun setPageStatus(status: PageStatusLayout.PageStatus) = PageStatusHelper.switchPageStatus(this, status)
    val retryListener: PageStatusLayout.ReloadListener =
        PageStatusLayout.ReloadListener { requestData(true) }

    override val pageCounter = AtomicInteger(0)
    override val pagingData: ObservableField<PagingData> =
        ObservableField<PagingData>(PagingData())
    val refreshListener: OnRefreshListener =
        OnRefreshListener { requestData(true) }
    val loadMoreListener: OnLoadMoreListener =
        OnLoadMoreListener { requestData(false) }

    /**
     * RoomRepo is created on the first request, not when the view model is built.
     */
    private val roomRepoLazy = lazy { RoomRepo() }
    private val roomRepo: RoomRepo get() = roomRepoLazy.value

    fun setHeader(title: String?, subtitle: String?) {
        this.title = title
        this.subtitle = subtitle
    }

    fun requestData(
        isRefresh: Boolean,
        isTriggerRefreshingAnim: Boolean = false,
    ) {
        viewModelScope.launch {
            val result = async {
                requestPaging(
                    isRefresh,
                    isTriggerRefreshingAnim
                ) { _, page ->
                    roomRepo.getRoomList(pageSize, page)
                }
            }.await()
            // Reports the raw page before duplicates are removed, mapping each room to its own,
            // owner, male and female ids. Missing result data gives an empty list.
            BPVideo.trackPullLoadAction(
                isRefresh,
                false, result.data?.let {
                    val list = it.array
                    list?.map { room ->
                        BPVideo.RoomThreeBean(
                            roomid = room._id,
                            brokerid = room.owner?._id,
                            maleid = room.male?._id,
                            femaleid = room.female?._id
                        )
                    }
                } ?: emptyList()
            )

            val uiModels = mutableListOf<VHModel>()

            // Read before rooms changes. An odd count means the last shown row has only a left
            // room, so new rows cannot just be appended: 5 shown rooms give rows (1,2), (3,4),
            // (5,-).
            val isListNeedRefresh = rooms.size % 2 != 0

            var list = result.data?.array?.toMutableList()

            if (result.isSuccess && !list.isNullOrEmpty()) {
                if (isRefresh) {
                    rooms.clear()
                    rooms.addAll(list)
                } else {
                    // Removes from the new page any room already in rooms, by RoomBean equality,
                    // so overlapping pages do not show duplicates.
                    rooms.iterator().forEach {
                        if (list.contains(it)) {
                            list.remove(it)
                        }
                    }
                    rooms.addAll(list)
                }
                if (isListNeedRefresh) {
                    // In the odd-count case, the rows are rebuilt from the full rooms list, which
                    // already includes the new page, instead of from the new page alone.
                    list = rooms
                }
                // Rounds up, so 7 rooms give 3 + 1 = 4 rows and the last row has a null right
                // side.
                val count = list.size / 2 + (if (list.size % 2 == 0) 0 else 1)
                for (i in 0..<count) {
                    val left = roomAtOrNull(list, 2 * i)
                    val right = roomAtOrNull(list, 2 * i + 1)
                    uiModels.add(
                        RoomTwoVH(
                            this@EvvaNixFinishAVM,
                            left,
                            right,
                            PageSource.EndRoomListSource,
                        )
                    )
                }
            }
            // Shadows the parameter. A load-more that rebuilt every row is sent as a replacement,
            // while a failed or empty load-more stays an append.
            val isRefresh =
                if (isRefresh || (isListNeedRefresh && result.isSuccess && !list.isNullOrEmpty())) {
                    true
                } else false
            // The header heads every list that replaces the shown one.
            if (isRefresh && title != null && subtitle != null) {
                uiModels.add(0, ActivityConversationBinding(this@EvvaNixFinishAVM, title, subtitle))
            }
            PageStatusHelper.applyResult(this@EvvaNixFinishAVM, result, uiModels.isEmpty())
            sendUIEvent(ModelListUpdate(isRefresh, uiModels))
        }

    }

    /**
     * Returns null past the end, which leaves the right side of the last row empty when the count
     * is odd.
     */
    private fun roomAtOrNull(
        list: List<RoomBean?>,
        index: Int
    ): RoomBean? = if (index < list.size) list[index] else null

    /**
     * Counts the rooms in the response array when the data is a GetRoomListResponseBean. It falls
     * back to result.size when the data has another type or the array is null.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        (result.data as? GetRoomListResponseBean)?.let { roomList -> return roomList.array?.size ?: result.size }
        return result.size
    }
}
