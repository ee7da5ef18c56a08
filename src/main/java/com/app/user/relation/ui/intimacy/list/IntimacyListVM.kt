/*
 * Drives a paged list of intimate friends. The refresh, load-more and retry listeners all call
 * requestData, which fetches a friend page and the level config in parallel, gives each friend a
 * level, wraps each one in an IntimacyListVH row and posts the rows as a ModelListUpdate. The
 * requesting flag drops calls that overlap one in flight. The page status becomes SUCCESS or
 * EMPTY, or a toast appears, depending on whether rows came back and whether the call was a
 * refresh.
 */
package com.app.user.relation.ui.intimacy.list

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.spans.DebouncedClickListener
import com.app.business.app.APPModuleService
import com.app.user.relation.business.IntimaciesManager
import com.app.user.relation.datasource.network.IntimacyFriendsJson
import com.app.user.relation.service.IntimaciesService
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.basic.view.page.PageStatusLayout
import com.basic.view.page.PageStatusLayout.PageStatus
import com.basic.view.page.PageStatusLayout.PageStatus.EMPTY
import com.basic.view.page.PageStatusLayout.PageStatus.SUCCESS
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.base2.ModelListUpdate
import app.moments.view.PageStatusHelper
import app.moments.view.PageStatusHolder
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.basic.event.ViewResIds
import app.basic.toast.ToastUtil

class IntimacyListVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    /**
     * Set and cleared inside the launched coroutine, so a call made while a request is running
     * only logs and returns without fetching.
     */
    private var requesting: Boolean = false
    private val intimaciesService by lazy { IntimaciesService() }

    val tipText = ObservableField<String>("亲密度大于等于1进入该列表~")
    val tipIconRes = ObservableField<Int>(ViewResIds.menuSettings)
    val emptyBtnText = "去搭讪"
    var emptyBtnClickListener = object : DebouncedClickListener {
        override fun onSingleClick(v: View) {
            // With no activity on top, the click does nothing.
            val act = PageManager.getTopActivity() ?: return
            viewModelScope.launch {
                val intent = APPModuleService.getInstance().intentForMain(act, "user_list")
                act.startActivity(intent)
            }
        }
    }

    override val pageStatusField = ObservableField<PageStatus>(PageStatus.SUCCESS)
    override fun setPageStatus(status: PageStatus) = PageStatusHelper.switchPageStatus(this, status)
    val retryClickListener = PageStatusLayout.ReloadListener { requestData(true) }

    override val pageCounter = AtomicInteger(0)
    override val pagingData = ObservableField(PagingData())
    val refreshListener = OnRefreshListener { requestData(true) }
    val loadMoreListener = OnLoadMoreListener { requestData(false) }

    /**
     * Counts the entries in the friends array when the data is IntimacyFriendsJson and falls back
     * to result.size when the array is null or the data is another type; a page holding 20 friends
     * reports 20.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val size = when (val data = result.data) {
            is IntimacyFriendsJson -> data.array?.size ?: result.size
            else -> result.size
        }
        return size
    }

    fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            if (requesting) {
                KLog.logDebug("上次请求还在进行中")
                return@launch
            }
            requesting = true
            // The friend page and the level config are fetched in parallel
            val request = async {
                requestPaging(isRefresh) { _, pageIndex ->
                    intimaciesService.getIntimacyFriends(pageSize, pageIndex)
                }
            }
            val fetchLevel = async { IntimaciesManager.instance.getIntimacyLevelConfig() }
            // Both awaits finish before any row is built, so a failed level fetch still shows the
            // friends, each at level 0.
            val result = request.await()
            val levelResult = fetchLevel.await()
            val items = arrayListOf<IntimacyListVH>()
            val list = result.data?.array
            if (result.isSuccess && !list.isNullOrEmpty()) {
                pageStatusField.set(SUCCESS)
                val levelOfIntimacy = levelResult.data
                list.forEach { bean ->
                    bean.level = levelOfIntimacy?.getLevelConfig(bean.coinAmount)?.localLevel ?: 0
                    items += IntimacyListVH(this@IntimacyListVM, bean)
                }
            } else {
                // A refresh with no rows shows the empty page, while a load-more with no rows only
                // shows a toast and leaves the current rows in place.
                if (isRefresh) {
                    pageStatusField.set(EMPTY)
                } else {
                    ToastUtil.showToast("没有更多数据了...")
                }
            }
            // Cleared before the UI update is sent, so a listener fired by that update can start
            // the next request.
            requesting = false
            PageStatusHelper.applyResult(this@IntimacyListVM, result, items.isEmpty())
            sendUIEvent(ModelListUpdate(isRefresh, items))
        }
    }
}
