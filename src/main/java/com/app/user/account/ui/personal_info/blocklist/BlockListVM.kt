/*
 * Loads the current user's blocked users page by page through requestPaging and turns each entry
 * into a BlockedUserItemModel whose callback unblocks that user. Pull-to-refresh, the retry
 * listener and markCleared request the first page, and load-more requests the next one. Each
 * result updates the page status through PageStatusHelper and is sent to the activity as a
 * ModelListUpdate carrying the same isRefresh flag. A successful unblock sends CancelBlockSuccess,
 * so the activity removes that row itself without reloading.
 */
package com.app.user.account.ui.personal_info.blocklist

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.block.BlockedUserItemModel
import app.block.CancelBlockSuccess
import com.app.user.BlackUserListBean
import com.app.user.UserManager
import com.app.user.UserRepo
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.dialog.BasicDialogRepo
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout
import com.basic.view.recycler_view.VHModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import app.moments.view.PageStatusHelper
import app.moments.view.PageStatusHolder
import app.base2.ModelListUpdate
import app.base2.ValueHolder

class BlockListVM: BaseViewModel(), NetworkPagingMixin, PageStatusHolder {
    private val pageStatus = ObservableField(PageStatusLayout.PageStatus.SUCCESS)

    val retryListener = PageStatusLayout.ReloadListener { requestData(true) }

    override val pageStatusField: ObservableField<PageStatusLayout.PageStatus> get() = pageStatus

    override fun setPageStatus(status: PageStatusLayout.PageStatus) = PageStatusHelper.switchPageStatus(this, status)

    val emptyText = "你的黑名单里没有人哦～"

    private val pageIndex = AtomicInteger(0)

    /**
     * Exposes pageIndex to the paging mixin as its page counter.
     */
    override val pageCounter: AtomicInteger get() = pageIndex

    /**
     * Twenty rows per page, also passed to getBlackUserList as the requested page size.
     */
    override val pageSize: Int get() = 20

    override val pagingData = ObservableField(PagingData())

    val refreshListener = OnRefreshListener {
        requestData(true)
    }

    //获取更多数据的回调
    val loadMoreListener = OnLoadMoreListener {
        requestData(false)
    }

    override fun markCleared() {
        super.markCleared()

        // Reloads from the first page, passing true for the refreshing-animation flag.
        requestData(true, true)
    }

    private val userRepo by lazy { UserRepo() }

    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val bean = result.data as? BlackUserListBean
        // Counts the entries in the returned list; if the data is not a BlackUserListBean or its
        // array is null, result.size is used instead.
        return bean?.array?.size ?: result.size
    }

    private fun cancelBlockUser(cancelUserId: String) {
        viewModelScope.launch {
            // With no logged-in user the coroutine ends before any dialog or network call.
            val currentUserId = UserManager.instance.getUserInfo()?._id ?: return@launch
            val activity = PageManager.getTopActivity() as? FragmentActivity
            // The loading dialog is shown only when the top activity is a FragmentActivity;
            // otherwise loading stays null and the dismiss below does nothing.
            val loading = activity?.supportFragmentManager?.let {
                val dialog = BasicDialogRepo.loading()
                dialog.show(it, "clickCancelBlockUser")
                dialog
            }

            val result = userRepo.cancelPullBlackUser(currentUserId, cancelUserId)
            // Dismissed before the result is checked, so the dialog closes on failure as well.
            loading?.dismissAllowingStateLoss()
            if (result.isSuccess) {
                sendUIEvent(ValueHolder(CancelBlockSuccess(cancelUserId)))
            }
        }
    }

    private fun requestData(isRefresh: Boolean, isTriggerRefreshingAnim: Boolean = false) {
        viewModelScope.launch {
            val result = requestPaging(isRefresh, isTriggerRefreshingAnim) { _, page ->
                userRepo.getBlackUserList(
                    UserManager.instance.getUserInfo()?._id ?: "",
                    "profile.nick:profile.avatar",
                    pageSize,
                    page
                )
            }

            val resultData = mutableListOf<VHModel>()
            val resultBean = result.data
            val array = resultBean?.array
            if (result.isSuccess) {
                // A failed or empty result leaves resultData empty.
                if (array.isNullOrEmpty().not()) {
                    val size = array!!.size
                    for (i in 0 until size) {
                        resultData.add(
                            BlockedUserItemModel(this@BlockListVM, array[i]) {
                                cancelBlockUser(it)
                            }
                        )
                    }
                }
            }

            // Passes whether no rows were built, so PageStatusHelper can choose the page status.
            PageStatusHelper.applyResult(this@BlockListVM, result, resultData.isEmpty())
            // Sent on failure too, with an empty list, which on a refresh clears the rows the
            // activity shows.
            sendUIEvent(ModelListUpdate(isRefresh, resultData))
        }
    }
}
