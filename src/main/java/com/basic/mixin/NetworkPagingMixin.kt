/*
 * requestPaging picks the page and skip from pageCounter and publishes an in-progress PagingData.
 * It then runs the API call through the handler, rolls the counter back on failure, and publishes
 * a finished PagingData holding the new page size and next-page flag.
 */
package com.basic.mixin

import androidx.databinding.ObservableField
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler
import com.basic.util.KLog
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * 网络请求混入类 -> 分页处理结果
 */
interface NetworkPagingMixin : NetworkMixin {

    // 分页请求参数
    val pagingData: ObservableField<PagingData>
    /**
     * Current page number, which calcSkip treats as 1-based; requestPaging advances it on
     * load-more, resets it on refresh and restores it on failure.
     */
    val pageCounter: AtomicInteger

    // 从网络结果中取本页数据条数
    fun getResultPageSize(result: NetworkResult<*>): Int

    // 每页大小，默认 20
    val pageSize: Int
        get() = 20

    /**
     * A successful page means more pages only when it is exactly full, such as 20 of 20. A failed
     * refresh reuses the stored page size, and a failed load-more or any other outcome gives true.
     */
    private fun <R> isPageResultValid(result: NetworkResult<R>): Boolean {
        val currentPageSize = pageSize

        return when {
            result.isSuccess -> {
                val resultPageSize = getResultPageSize(result)
                resultPageSize == currentPageSize
            }

            result.isFailure -> {
                when {
                    // 刷新失败，以上次拉取数量是否等于每页大小来判断
                    result.isRefresh -> {
                        val lastPullDataCount = pagingData.get()?.lastPageSize ?: 0
                        lastPullDataCount == currentPageSize
                    }

                    // 加载更多，暂时不处理
                    else -> true
                }
            }

            else -> {
                true
            }
        }
    }

    // 计算 skip 请求参数
    private fun calcSkip(page: Int): Int {
        // Offset of a page's first item: page 3 gives (3-1)*20 = 40, and page 0 or below clamps to
        // 0.
        val skip = (page - 1) * pageSize
        return max(skip, 0)
    }

    suspend fun <R> requestPaging(
        isRefresh: Boolean,
        isTriggerRefreshingAnim: Boolean = false,
        isRefreshPageAllData: Boolean = false,
        networkHandler: NetworkResultHandler = NetworkResultHandler.instance,
        runApi: suspend (newPage: Int, skip: Int) -> NetworkResult<R>
    ): NetworkResult<R> {

        val oldPage: Int
        val newPage: Int
        if (isRefresh) {
            newPage = if (isRefreshPageAllData) {
                pageCounter.get()
            } else {
                1
            }
            // getAndSet returns the replaced page so rollBackPage can restore it.
            oldPage = pageCounter.getAndSet(newPage)
        } else {
            oldPage = pageCounter.get()
            newPage = pageCounter.incrementAndGet()
        }

        // Every refresh, including a refresh of all pages, starts at offset 0; only load-more is
        // offset by page.
        val skip: Int = if (isRefresh && isRefreshPageAllData || isRefresh) {
            0
        } else {
            calcSkip(newPage)
        }

        val oldPagingData = pagingData.get()
        KLog.logDebug("[http]", "isRefresh: $isRefresh newPage: $newPage oldPage: $oldPage skip: $skip")
        // Keeps the previous page size and next-page flag so observers see them unchanged while
        // the request runs.
        val requesting = PagingData(
            isRefresh, isTriggerRefreshingUI = isTriggerRefreshingAnim, isFinished = false,
            lastPageSize = oldPagingData?.lastPageSize ?: 0,
            isHasNextPage = oldPagingData?.isHasNextPage ?: true
        )
        pagingData.set(requesting)

        // A failed or thrown request rolls the counter back: load-more to the page before it,
        // refresh to the page it replaced.
        fun rollBackPage() {
            if (isRefresh) pageCounter.set(oldPage) else pageCounter.decrementAndGet()
        }

        return networkHandler.request {
            // 执行请求
            val result = try {
                runApi(newPage, skip)
            } catch (e: Throwable) {
                // Marks the request finished and stops the refresh animation before the exception
                // propagates.
                rollBackPage()
                pagingData.set(requesting.copy(isTriggerRefreshingUI = false, isFinished = true))
                throw e
            }
            val hasNextPageData: Boolean = if (isRefresh && isRefreshPageAllData && result.isSuccess) {
                // A full refresh returns every item up to the current page, so at page 3 more
                // remain only if exactly 3*20 = 60 come back.
                getResultPageSize(result) == newPage * pageSize
            } else {
                isPageResultValid(result)
            }
            result.isRefresh = isRefresh

            // 加载更多重置页数，刷新失败恢复页数
            if (result.isFailure) {
                rollBackPage()
            }

            // On failure the page size stored before the request is carried over.
            val pagingData1 = pagingData.get() ?: PagingData()
            pagingData.set(
                PagingData(
                    isRefresh = isRefresh,
                    isTriggerRefreshingUI = false,
                    isFinished = true,
                    lastPageSize = if (result.isSuccess) getResultPageSize(result) else pagingData1.lastPageSize,
                    isHasNextPage = hasNextPageData,
                )
            )
            KLog.logDebug("[http]", "isHasNextPageData: $hasNextPageData")
            result
        }
    }
}
