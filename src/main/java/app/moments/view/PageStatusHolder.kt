/*
 * Turns a network result into a page status and stores it in an observable field that the holder
 * exposes. The interface's setPageStatus and handleResult both forward to PageStatusHelper. Every
 * status change goes through switchPageStatus, which sets the field and then logs the new status
 * name.
 */
package app.moments.view

import androidx.databinding.ObservableField

import app.network.NetworkErrorCodes
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.basic.view.page.PageStatusLayout

/**
 * 复用的页面状态（加载 / 错误 / 网络异常 / 空内容等）抽象，便于减少各 ViewModel 中重复的状态判定与切换逻辑。
 * 结合 NetworkResult 与业务数据可统一通过 PageStatusHelper 切换。
 */
interface PageStatusHolder {
    val pageStatusField: ObservableField<PageStatusLayout.PageStatus>

    fun setPageStatus(status: PageStatusLayout.PageStatus) = PageStatusHelper.switchPageStatus(this, status)

    /** Shows the page status that a list's result gives (see PageStatusHelper.applyResult). */
    fun <T> handleResult(result: NetworkResult<T>, isEmpty: Boolean) = PageStatusHelper.applyResult(this, result, isEmpty)
}

object PageStatusHelper {

    /**
     * 根据网络返回结果切换页面状态，仅在刷新时处理。
     * @param result  NetworkResult<T>
     * @param isEmpty 成功时数据是否为空
     */
    fun <T> applyResult(holder: PageStatusHolder, result: NetworkResult<T>, isEmpty: Boolean) {
        // A result whose isRefresh is false leaves the current status unchanged.
        if(result.isRefresh){
            // The status starts at SUCCESS and keeps that value if the result is neither success
            // nor failure. Failure is checked last, so it wins if both flags are set.
            var pageStatus = PageStatusLayout.PageStatus.SUCCESS
            if (result.isSuccess) {
                pageStatus = if (isEmpty) PageStatusLayout.PageStatus.EMPTY else PageStatusLayout.PageStatus.SUCCESS
            }
            if (result.isFailure) {
                // Example: a refresh that fails with connectTimeout shows NETWORK_WEAK, and any
                // code not listed falls to ERROR.
                pageStatus = when (result.code) {
                    NetworkErrorCodes.certificateError,
                    NetworkErrorCodes.canceled,
                    NetworkErrorCodes.parseError -> PageStatusLayout.PageStatus.ERROR

                    NetworkErrorCodes.protocolError,
                    NetworkErrorCodes.networkError -> PageStatusLayout.PageStatus.NETWORK_NO

                    NetworkErrorCodes.connectTimeout -> PageStatusLayout.PageStatus.NETWORK_WEAK
                    else -> PageStatusLayout.PageStatus.ERROR
                }
            }
            holder.setPageStatus(pageStatus)
        }
    }

    /**
     * 手动切换 pageStatus，带日志。
     */
    fun switchPageStatus(holder: PageStatusHolder, status: PageStatusLayout.PageStatus) {
        holder.pageStatusField.set(status)
        KLog.logInfo("切换页面状态 -> " + status.name)
    }
}
