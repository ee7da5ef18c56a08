package app.extensions

import app.list.ListTabItemState
import app.list.ListTabState
import com.basic.mixin.PagingData
import com.basic.util.KLog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

fun SmartRefreshLayout.setRefreshListener(refreshListener: ListTabState?) {
    uvUu(refreshListener)
}

fun SmartRefreshLayout.applyPagingData(pagingData: PagingData?) {
    // Every call is logged, null included.
    KLog.logDebug("[http]", "pagingData: $pagingData")
    // Null paging data leaves the layout untouched.
    if (pagingData != null) {
        if (pagingData.isFinished) {
            val noMoreData = !pagingData.isHasNextPage
            // A finished refresh adds steps around the shared call that receives noMoreData.
            if (pagingData.isRefresh) {
                uvVuvuU()
                VVUvvU(0, true, noMoreData)
                UVuuvV(noMoreData)
            } else {
                VVUvvU(0, true, noMoreData)
            }
        } else {
            // An unfinished load acts only for a refresh that asks for the refreshing UI.
            if (pagingData.isRefresh && pagingData.isTriggerRefreshingUI) {
                uVvuVuV()
            }
        }
    }
}

fun SmartRefreshLayout.setPullEnabled(enabled: Boolean?) {
    // Null is passed on as false.
    uUvUuu(enabled ?: false)
}

fun SmartRefreshLayout.setLoadMoreListener(listener: ListTabItemState?) {
    UVVU(listener)
}
