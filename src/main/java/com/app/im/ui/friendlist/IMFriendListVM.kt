/*
 * Loads the current user's friend list page by page for a pull-to-refresh list and turns each
 * returned entry into a FriendListItemModel. Refresh and load-more gestures both go through
 * requestData, which runs the paging helper with a friend-list API call and then sends a
 * ModelListUpdate carrying the refresh flag and the built items. A requesting flag shared across
 * calls lets only one request run at a time.
 */
package com.app.im.ui.friendlist

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base2.ModelListUpdate
import app.friend.list.FriendListItemModel
import app.qrcode.UserInfoUtils
import com.app.user.UserRepo
import com.app.user.beans.GetFriendListResponseBean
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class IMFriendListVM : BaseViewModel(), NetworkPagingMixin {
    override val pageCounter = AtomicInteger(0)
    override val pagingData = ObservableField(PagingData())
    val refreshHandler = OnRefreshListener { onRefresh(it) }
    val loadMoreHandler = OnLoadMoreListener { onLoadMore(it) }
    private val userRepoHolder = lazy { UserRepo() }
    private var requesting: Boolean? = false

    private fun onLoadMore(it: RefreshLayout) {
        requestData(false)
    }

    private fun onRefresh(it: RefreshLayout) {
        requestData(true)
    }

    fun requestData(isRefresh: Boolean, isTriggerRefreshingAnim: Boolean = false) {
        viewModelScope.launch {
            // A second gesture while a request is still running is dropped, not queued.
            if (requesting == true) {
                KLog.logDebug("上次请求还在进行中")
                return@launch
            }
            requesting = true
            // requestPaging supplies the page number, and the user id is read fresh on each call.
            val result = requestPaging(
                isRefresh, isTriggerRefreshingAnim, runApi = { _, page ->
                    val userId = UserInfoUtils.getCurrentId()
                    userRepo.getFriendList(
                        userId,
                        pageSize,
                        page
                    )
                }
            )
            val list = arrayListOf<FriendListItemModel>()
            val array = result.data?.array
            // A failed or empty response still sends an update, with an empty list.
            if (result.isSuccess && array != null && array.isNotEmpty()) {
                array.forEach {
                    list += FriendListItemModel(this@IMFriendListVM, it)
                }
            }
            requesting = false
            // isRefresh travels with the items so the receiver can tell a refresh from a further
            // loaded page.
            sendUIEvent(ModelListUpdate(isRefresh, list))
        }
    }

    val userRepo: UserRepo
        get() = userRepoHolder.value

    override fun onDestroy() {
        super.onDestroy()
        requestData(true, true)
    }

    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val res = result.data
        return if (res is GetFriendListResponseBean) {
            // A response holding 25 friends reports 25, and a null array falls back to
            // result.size.
            res.array?.size ?: result.size
        } else {
            result.size
        }
    }

    override val pageSize: Int
        get() = 40

}
