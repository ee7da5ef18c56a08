/*
 * Immutable snapshot of paging state that requestPaging replaces whole when a request starts and
 * again when it ends.
 */
package com.basic.mixin

import app.base2.BaseMarker

data class PagingData(

    // 是否下拉刷新
    val isRefresh: Boolean = true,

    // 是否需要触发刷新动画
    val isTriggerRefreshingUI: Boolean = false,

    // 是否请求完成
    val isFinished: Boolean = false,

    // 最后一次拉取到数据的大小
    val lastPageSize: Int = 0,

    // 是否有下一页的数据
    val isHasNextPage: Boolean = true,
) : BaseMarker
