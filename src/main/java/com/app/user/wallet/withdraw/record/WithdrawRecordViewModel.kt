/*
 * Drives a paged list of withdrawal records and a clear-all action. Refresh, load-more and retry
 * listeners all call requestData, which pages through requestPaging using pageIndex as the shared
 * counter. Each result is mapped to WithdrawRecordItem rows, the page status is set, and a
 * ModelListUpdate is emitted. Clearing asks for confirmation first, then deletes and reloads from
 * the first page.
 */
package com.app.user.wallet.withdraw.record

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.base2.LoadingState
import app.base2.ModelListUpdate
import app.basic.toast.ToastUtil
import app.moments.view.PageStatusHelper
import app.moments.view.PageStatusHolder
import com.app.user.wallet.income.IncomeRepo
import com.app.user.wallet.income.WithdrawRecordListBean
import com.basic.BaseViewModel
import com.basic.dialog.BasicDialogRepo
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout
import com.basic.util.KLog
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import item.WithdrawRecordItem

class WithdrawRecordViewModel : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    val repo: IncomeRepo by lazy { IncomeRepo() }

    /**
     * 清除全部提现记录
     * */
    fun deleteAllWithdrawRecord(activity: FragmentActivity) {
        viewModelScope.launch {
            // Suspends until the dialog is dismissed. The right button sets the flag before
            // dismissing, so the dismiss listener resumes with true; any other dismissal resumes
            // with false.
            val isConfirm = suspendCoroutine<Boolean> { ctx ->
                var isConfirm = false
                val confirmDialog = BasicDialogRepo.confirm(
                    content = "确定清除提现记录吗？清除后无法恢复",
                    onClickRight = {
                        isConfirm = true
                        it.dismissAllowingStateLoss()
                    }
                )
                confirmDialog.addOnDismissListener { ctx.resume(isConfirm) }
                confirmDialog.show(activity.supportFragmentManager, "clear")
            }
            // A cancelled dialog leaves the records and loading state untouched.
            if (!isConfirm) return@launch
            sendUIEvent(LoadingState.createLoading())
            val result = repo.deleteAllWithdrawRecord()
            sendUIEvent(LoadingState.createDefault())
            if (result.isSuccess) {
                // A refresh reloads from the first page, so the emptied list replaces the old
                // rows.
                requestData(true)
                ToastUtil.show("清除成功")
            }
        }
    }

    fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            val result = requestPaging(isRefresh) { ps, index ->
                repo.withdrawRecord(pageSize, index)
            }
            KLog.logInfo("WithDrawTag", "提现记录 : " + result)
            // On failure, neither the page status nor the list is updated here.
            if (result.isFailure)
                return@launch
            // If data or its array is null, no status change or list update is sent.
            result.data?.array?.map { WithdrawRecordItem(this@WithdrawRecordViewModel, it) }?.let {
                // An empty mapped list is passed as the empty flag for the page status.
                PageStatusHelper.applyResult(this@WithdrawRecordViewModel, result, it.isEmpty())
                sendUIEvent(ModelListUpdate(isRefresh, it))
            }
        }
    }

    val pageIndex = AtomicInteger()

    override fun setPageStatus(status: PageStatusLayout.PageStatus) = PageStatusHelper.switchPageStatus(this, status)

    /**
     * Counts rows in the bean's array, for example 20 for a 20-item page; it falls back to
     * result.size when the data is not a WithdrawRecordListBean or has no array.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val array = (result.data as? WithdrawRecordListBean)?.array
        return array?.size ?: result.size
    }

    /**
     * This is the same counter as pageIndex, which requestPaging advances.
     */
    override val pageCounter: AtomicInteger get() = pageIndex

    override val pageStatusField: ObservableField<PageStatusLayout.PageStatus>
        get() = pageStatus

    val pageStatus: ObservableField<PageStatusLayout.PageStatus> =
        ObservableField(PageStatusLayout.PageStatus.SUCCESS)

    val retryListener = PageStatusLayout.ReloadListener {
        requestData(true)
    }

    override val pagingData: ObservableField<PagingData> = ObservableField(PagingData())

    val refreshListener = OnRefreshListener { requestData(true) }

    val loadMoreListener = OnLoadMoreListener { requestData(false) }

    companion object

}
