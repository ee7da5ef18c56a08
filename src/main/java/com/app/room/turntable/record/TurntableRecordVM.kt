/*
 * Backs a two-mode turntable history screen with one list, one of two modes (RECORD or AWARD)
 * chosen through listType. Refresh, retry and load-more listeners all route into requestData,
 * which fetches a page through the paging mixin's requestPaging. It turns each history entry's
 * result into award items sorted by coin, wraps them in RecordHeaderVM rows, and posts them as a
 * ModelListUpdate UI event. The paging counter and pagingData fields are shared state that
 * requestPaging works with.
 */
package com.app.room.turntable.record

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base2.ModelListUpdate
import app.basic.toast.formatDate
import resource.ResourceIds
import app.moments.view.PageStatusHolder
import turntable.RecordHeaderVM
import app.qrcode.UserInfoUtils
import com.app.room.manager.TurntableManager
import com.app.room.service.TurntableRepo
import com.app.room.turntable.AwardBean
import com.app.room.turntable.AwardRecordListBean
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout
import com.basic.view.page.PageStatusLayout.PageStatus
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

class TurntableRecordVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    /**
     * Starts at SUCCESS, so no loading or empty state shows until handleResult reports one.
     */
    private val pageStatus = ObservableField(PageStatus.SUCCESS)

    override val pageStatusField: ObservableField<PageStatus>
        get() = pageStatus


    val retryListener = PageStatusLayout.ReloadListener {
        requestData(true)
    }

    override val pageCounter: AtomicInteger = AtomicInteger(0)

    override val pagingData = ObservableField(PagingData())

    override val pageSize: Int get() = 20

    /**
     * A list result is sized by its history entries, falling back to result.size when history is
     * null, so rows parsed as empty do not change the reported count.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val resultData = result.data
        if (resultData is AwardRecordListBean) {
            return resultData.history?.size ?: result.size
        }
        return result.size
    }



    val refreshListener = OnRefreshListener {
        requestData(true)
    }

    /**
     * In AWARD mode only the first page is ever loaded, matching the fixed count of 20 named in
     * that mode's subtitle.
     */
    val loadMoreListener = OnLoadMoreListener {
        // no paging for the AWARD list
        if (listType == ListType.AWARD) return@OnLoadMoreListener
        requestData(false)
    }



    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val placeholderResId = ObservableField(ResourceIds.emptyPlaceholder)
    val emptyHint = ObservableField<String>()


    /**
     * The setter refreshes the titles, but the AWARD default assigned here skips it, so titles
     * stay unset until listType is assigned.
     */
    var listType: ListType = ListType.AWARD
        set(value) {
            field = value
            updateTitles()
        }


    fun updateTitles() {
        when (listType) {
            ListType.RECORD -> {
                title.set("每日大奖")
                subtitle.set("")
                emptyHint.set("暂无用户获得大奖，快去抽奖吧")
            }
            ListType.AWARD -> {
                title.set("抽奖记录")
                subtitle.set("显示最近20条抽奖记录")
                emptyHint.set("你还没有抽过奖哦")
            }
        }
    }

    private val turntableRepo: TurntableRepo by lazy {
        TurntableRepo()
    }

    /**
     * Callers should set listType first, because the branch is read when the coroutine runs.
     */
    fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            val list = mutableListOf<RecordHeaderVM>()
            when (listType) {
                //全平台大奖记录
                ListType.RECORD -> {
                    // RECORD mode asks for today's date as yyyyMMdd, or an empty string if
                    // formatting returns null, with pageSize 20 and the page number requestPaging
                    // supplies.
                    var result = requestPaging(isRefresh= isRefresh) { _, page ->
                             turntableRepo.bigAwardRecordList(System.currentTimeMillis().formatDate("yyyyMMdd") ?: "",pageSize,page)

                        }
                    if (result.isSuccess) {
                        result.data?.history?.forEachIndexed { _, history ->
                            val awards = TurntableManager.instance.loadAwards(history.result ?: "")
                            // Entries whose result parses to no awards add no row, so a page can
                            // yield fewer rows than entries.
                            if (awards.isNullOrEmpty()) return@forEachIndexed
                            // Sorts ascending by gift coin, so coins 50, 10, 200 become 10, 50,
                            // 200.
                            val vms = awards.sortedWith(Comparator { o1: AwardBean, o2: AwardBean ->
                                compareValues(
                                    o1.giftBean.coin,
                                    o2.giftBean.coin
                                )
                            })
                            list += RecordHeaderVM(this@TurntableRecordVM, vms, history.user,history.standardDateTime?:"")
                        }

                    }


                    // Passes whether no rows were built, so a page whose entries all parse to
                    // nothing counts as empty.
                    handleResult(result,list.isEmpty())
                }


                //用户自己的抽奖记录
                ListType.AWARD -> {

                    val result = requestPaging(isRefresh= isRefresh) { _, page ->
                        turntableRepo.awardRecordList(UserInfoUtils.getCurrentId() ,pageSize, page)
                    }
                    if (result.isSuccess) {
                        result.data?.history?.forEachIndexed { _, history ->
                            val awards = TurntableManager.instance.loadAwards(history.result ?: "")
                            if (awards.isNullOrEmpty()) return@forEachIndexed
                            val vms = awards.sortedWith(Comparator { o1: AwardBean, o2: AwardBean ->
                                compareValues(
                                    o1.giftBean.coin,
                                    o2.giftBean.coin
                                )
                            })
                            // A null user is passed because these rows all belong to the current
                            // user.
                            list += RecordHeaderVM(this@TurntableRecordVM, vms, null,history.standardDateTime?:"")
                        }

                    }

                    handleResult(result,list.isEmpty())
                }
            }
            // Sent even after a failed request, carrying an empty list in that case.
            sendUIEvent(ModelListUpdate(isRefresh, list))

        }


    }

    enum class ListType {
        RECORD, AWARD
    }

}
