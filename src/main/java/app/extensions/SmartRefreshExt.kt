/*
 * Connects a SmartRefreshLayout to refresh and load-more listeners and to PagingData state.
 * applyPagingData reads the paging flags. When a load is finished, it closes the refresh or
 * load-more indicator and records whether more pages remain. When a refresh is not yet finished,
 * it can start the refreshing animation.
 */
package app.extensions

import com.basic.mixin.PagingData
import com.basic.util.KLog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

fun SmartRefreshLayout.setRefreshListener(refreshListener: OnRefreshListener?) {
    setOnRefreshListener(refreshListener)
}

fun SmartRefreshLayout.applyPagingData(pagingData: PagingData?) {
    KLog.logDebug("[http]", "pagingData: $pagingData")
    if (pagingData != null) {
        if (pagingData.isFinished) {
            // For example, isHasNextPage false gives noMoreData true, so further loading is shown
            // as finished.
            val noMoreData = !pagingData.isHasNextPage
            if (pagingData.isRefresh) {
                finishRefresh()
                finishLoadMore(0, true, noMoreData)
                setNoMoreData(noMoreData)
            } else {
                finishLoadMore(0, true, noMoreData)
            }
        } else {
            if (pagingData.isRefresh && pagingData.isTriggerRefreshingUI) {
                autoRefresh()
            }
        }
    }
}

fun SmartRefreshLayout.setPullEnabled(enabled: Boolean?) {
    setEnableLoadMore(enabled ?: false)
}

fun SmartRefreshLayout.setLoadMoreListener(listener: OnLoadMoreListener?) {
    setOnLoadMoreListener(listener)
}
