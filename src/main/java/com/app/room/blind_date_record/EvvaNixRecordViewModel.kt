/*
 * Drives a paged list of on-mic records. Refresh, load-more and the status-page reload all call
 * requestData, which fetches one page through the paging mixin, wraps each record in a view holder
 * and posts a list-update event. Each holder's evaluate callback opens a three-choice rating
 * dialog. The choice is stored in recordId and selectedRating and then sent to
 * updateEvaluationRecord, whose success shows a toast and posts those two values as an ItemData
 * event. A requesting flag drops page loads that arrive while another is still running.
 */
package com.app.room.blind_date_record

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.base2.ItemData
import app.base2.ModelListUpdate
import app.basic.toast.ToastUtil
import evaluation.EvaluationDialog
import app.moments.view.PageStatusHolder
import defaults.RecordDefaults
import com.app.business.http.UpdateEvaluationRecordRequestBean
import com.app.room.RoomRepo
import com.app.room.bean.DialogEvaluationAdapterBean
import com.app.user.dynamic.ui.list.GetDynamicListResponseBean
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.basic.view.page.PageStatusLayout
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class EvvaNixRecordViewModel : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    private val roomRepo get() = roomRepoHolder.value

    /** 防止重复请求 */
    private var requesting = false
    /** 记录修改评价时的id */
    private var recordId = 0

    /** 记录修改评价时的评价等级 */
    private var selectedRating = 1

    /**
     * RoomRepo is created on the first read of roomRepo, not when the view model is built.
     */
    private val roomRepoHolder = lazy { RoomRepo() }

    /** 列表为空的文字 */
    var emptyText = ObservableField("您还没有上麦记录哦")
    var ratingValue = ObservableField(RecordDefaults.RATING)

    // ── PageStatusHolder 实现 ──

    override val pageStatusField = ObservableField(PageStatusLayout.PageStatus.SUCCESS)
    val pageStatus get() = pageStatusField

    /**
     * A reload from the status layout always does a full refresh, for example to leave the EMPTY
     * state.
     */
    val pageStatusListener = PageStatusLayout.ReloadListener { requestData(true) }

    // ── NetworkPagingMixin 实现 ──

    override val pageCounter = AtomicInteger(0)

    override val pagingData = ObservableField(PagingData())

    /**
     * For a GetDynamicListResponseBean, the size is its array's length, falling back to
     * result.size when array is null. Any other data type uses result.size.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        return when (val data = result.data) {
            is GetDynamicListResponseBean -> data.array?.size ?: result.size
            else -> result.size
        }
    }

    /** 刷新监听器 */
    val refreshListener = OnRefreshListener {
        requestData(true)
    }

    /** 加载更多监听器 */
    val loadMoreListener = OnLoadMoreListener {
        requestData(false)
    }

    fun showUpdateSuccess() {
        ToastUtil.show("修改成功")
        // Both values come from the most recent dialog choice, which the listener stores before it
        // starts the request.
        sendUIEvent(ItemData(selectedRating, recordId))
    }

    /**
     * 更新评价
     * @param evaluationId 评价id
     * @param resultCode 评价结果
     */
    fun updateEvaluationRecord(evaluationId: String, resultCode: Int) {
        viewModelScope.launch {
            val result = roomRepo.updateEvaluation(
                evaluationId = evaluationId,
                requestBean = UpdateEvaluationRecordRequestBean(evaluate = resultCode)
            )
            with(result) {
                // A failed update shows no toast and sends no event.
                if (isSuccess) {
                    showUpdateSuccess()
                }
            }
        }
    }

    /**
     * 请求分页数据
     */
    fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the flag check and set never interleave.
            // A load-more that arrives during a refresh is dropped, not queued.
            if (requesting) {
                KLog.logDebug("上次请求还在进行中")
                return@launch
            }
            requesting = true

            // The page value from the mixin is passed as skip, with pageSize as the limit. The
            // first runApi argument is unused.
            val result = requestPaging(isRefresh, runApi = { _, page ->
                roomRepo.getOnMicRecord(
                    pageLimit = pageSize,
                    skip = page
                )
            })

            val itemVhList: MutableList<EvvaNixRecordListVH> = arrayListOf()
            val evvaNixRecordList = result.data?.evvaNixRecordList

            // 空页面状态 或者 列表滚动到底
            if (result.isSuccess && !evvaNixRecordList.isNullOrEmpty()) {
                pageStatus.set(PageStatusLayout.PageStatus.SUCCESS)
                evvaNixRecordList.forEach { recordListData ->
                    val vh = EvvaNixRecordListVH(
                        baseViewModel = this@EvvaNixRecordViewModel,
                        evvaNixBean = recordListData,
                        itemListener = object : EvvaNixRecordListVH.EvvaNixRecordItemListener {
                            override fun onEvaluate(
                                recordId: Int,
                                evaluationId: String
                            ) {
                                val items: MutableList<DialogEvaluationAdapterBean> = arrayListOf()
                                // The numbers 2, 1 and 0 are the states the dialog returns as
                                // resultCode, and the first item is preselected.
                                items.add(DialogEvaluationAdapterBean("好评", 2, true))
                                items.add(DialogEvaluationAdapterBean("中评", 1, false))
                                items.add(DialogEvaluationAdapterBean("差评", 0, false))
                                val builder = EvaluationDialog.Builder()
                                builder.setItems(items)
                                    .setListener { dialog, state ->
                                        this@EvvaNixRecordViewModel.recordId = recordId
                                        selectedRating = state
                                        updateEvaluationRecord(evaluationId, state)
                                        dialog.dismiss()
                                    }
                                // If the top activity is not a FragmentActivity, no dialog is
                                // shown and the tap does nothing.
                                val activity = PageManager.getTopActivity() as? FragmentActivity
                                if (activity != null) {
                                    builder.build().show(activity.supportFragmentManager, "EvaluationDialog")
                                }
                            }
                        }
                    )
                    itemVhList.add(vh)
                }
            } else {
                // 没数据了，设置为空状态 或者 显示没数据了
                if (isRefresh) {
                    // An empty refresh switches to the empty page. An empty load-more only shows a
                    // toast and keeps the current list.
                    pageStatus.set(PageStatusLayout.PageStatus.EMPTY)
                } else {
                    ToastUtil.show("没有更多数据了...")
                }
            }
            requesting = false

            // The second argument is true whenever no holders were built, whether from failure or
            // an empty page.
            handleResult(result, itemVhList.isEmpty())

            // This event is sent even when the list is empty, so the UI receives every refresh and
            // load-more.
            sendUIEvent(ModelListUpdate(isRefresh = isRefresh, models = itemVhList, listType = 1))
        }
    }
}
