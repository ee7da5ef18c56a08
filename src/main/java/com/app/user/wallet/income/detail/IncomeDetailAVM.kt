/*
 * A view model for the wallet income detail screen. It loads income records in pages of 40 from
 * IncomeRepo, wraps each record in an IncomeDetailItem, and sends the result to the UI as a
 * ModelListUpdate event. PageStatusHelper then sets the page status from that result. Refresh,
 * retry and markCleared all call requestData(true), while load-more calls requestData(false).
 * deleteAllIncome waits for the user to confirm, then deletes everything and reloads with a
 * refresh.
 */
package com.app.user.wallet.income.detail

import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.base2.LoadingState
import app.base2.ModelListUpdate
import app.basic.toast.ToastUtil
import app.moments.view.PageStatusHelper
import app.moments.view.PageStatusHolder
import app.spans.SingleClickListener
import com.app.user.wallet.income.IncomeRepo
import com.basic.BaseViewModel
import com.basic.dialog.BasicDialogRepo
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import income.IncomeDetailItem
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 钱包收益明细
 */
class IncomeDetailAVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    //页面加载状态
    override val pageStatusField = ObservableField<PageStatusLayout.PageStatus>(PageStatusLayout.PageStatus.SUCCESS)

    override fun setPageStatus(status: PageStatusLayout.PageStatus) = PageStatusHelper.switchPageStatus(this, status)

    //重试监听
    val retryListener = PageStatusLayout.ReloadListener(::onRetryClick)

    //页码
    override val pageCounter = AtomicInteger(0)

    //分页信息
    override val pagingData: ObservableField<PagingData> = ObservableField<PagingData>(PagingData())

    //刷新监听
    val refreshListener = OnRefreshListener(::onRefresh)

    //加载更多监听
    val loadMoreListener = OnLoadMoreListener(::onLoadMore)

    // The title bar's back button closes the screen.
    val backClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            (v.context as? FragmentActivity)?.finish()
        }
    }

    private val incomeRepo by lazy { IncomeRepo() }

    //每页数量
    override val pageSize: Int
        get() = 40

    //本页返回的条数
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        // Counts the items in the page just returned. For an IncomeDetailJson this is the size of
        // its array, so 40 records give 40 and a null array gives 0. Any other payload falls back
        // to result.size.
        val data = result.data
        return if (data is IncomeDetailJson) {
            data.array?.size ?: 0
        } else {
            result.size
        }
    }

    override fun markCleared() {
        // The parent's clearing runs first, and only then is the list reloaded as a refresh.
        super.markCleared()
        // 请求数据
        requestData(true)
    }

    private fun onRetryClick(view: View) {
        // 请求数据
        requestData(true)
    }

    private fun onLoadMore(it: RefreshLayout) {
        requestData(false)
    }

    private fun onRefresh(it: RefreshLayout) {
        requestData(true)
    }

    /**
     * 清除全部收益记录
     */
    fun deleteAllIncome(activity: FragmentActivity) {
        // Confirmation, deletion and reload run in order inside one coroutine, so deletion never
        // starts before the dialog closes.
        viewModelScope.launch {
            //删除确认
            val isClear = suspendCoroutine<Boolean> { con ->
                var isClear = false
                BasicDialogRepo.confirm(
                    content = "确定清除收益记录吗？清除后无法恢复"
                ) {
                    // The flag is set before the dialog is dismissed, so the dismiss listener
                    // resumes with true. Closing the dialog any other way leaves the flag false
                    // and resumes with false.
                    isClear = true
                    it.dismissAllowingStateLoss()
                }.apply {
                    addOnDismissListener {
                        con.resume(isClear)
                    }
                }.show(activity.supportFragmentManager, "clear")
            }
            if (!isClear) return@launch
            //加载中
            sendUIEvent(LoadingState.createLoading())
            //删除
            val lResult = incomeRepo.deleteAllIncome()
            //加载完成
            sendUIEvent(LoadingState.createDefault())
            // The loading indicator is cleared whether or not the delete succeeded. Only a
            // successful delete reloads the list and shows the toast.
            if (lResult.isSuccess) {
                requestData(isRefresh = true)
                ToastUtil.show("清除成功")
            }
        }
    }

    /**
     * 获取收益明细列表
     */
    fun requestData(isRefresh : Boolean) {
        viewModelScope.launch {
            // The repository receives the page index supplied by requestPaging, and the first
            // lambda argument is ignored.
            val result = requestPaging(isRefresh) { _, pageIndex ->
                incomeRepo.getIncomeDetail(pageSize, pageIndex)
            }
            val newData = result.data
            val array = newData?.array
            // A null array still produces an update with an empty list. requestPaging's result is
            // then reported to PageStatusHelper as empty.
            val itemList = if (array != null) {
                array.map { bean ->
                    IncomeDetailItem(this@IncomeDetailAVM, bean)
                }
            } else {
                emptyList()
            }
            sendUIEvent(ModelListUpdate(isRefresh, itemList))
            PageStatusHelper.applyResult(this@IncomeDetailAVM, result, itemList.isEmpty())
        }
    }

}
