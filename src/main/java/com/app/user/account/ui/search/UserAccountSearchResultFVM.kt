/*
 * Holds the search keyword and loads pages of matching user accounts through the service, turning
 * each returned item into a row model. The refresh, load-more and retry listeners and search all
 * go through loadData, where true starts over and false asks for the next page through the paging
 * mixin. Each load updates the page status and then sends a ModelListUpdate event, which the
 * fragment applies to its list.
 */
package com.app.user.account.ui.search

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base2.ModelListUpdate
import com.app.user.account.datasource.network.UserListJson
import com.app.user.account.service.UserAccountService
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout
import com.basic.view.recycler_view.VHModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.moments.view.PageStatusHelper
import app.moments.view.PageStatusHolder

class UserAccountSearchResultFVM: BaseViewModel(), PageStatusHolder, NetworkPagingMixin {
    override val pageStatusField = ObservableField(PageStatusLayout.PageStatus.SUCCESS)

    override fun setPageStatus(status: PageStatusLayout.PageStatus) = PageStatusHelper.switchPageStatus(this, status)

    val retryListener = PageStatusLayout.ReloadListener {
        loadData(true)
    }

    /**
     * Counts items only when the result carries a UserListJson with a non-null array; any other
     * data, or null, gives 0. For example, a 20-item array reports 20.
     */
    override fun getResultPageSize(result: NetworkResult<*>):Int {
        var size= 0
        result.data?.let {
            if(it is UserListJson) {
                it.array?.let {i->
                    size = i.size
                }
            }
        }
        return size
    }

    /**
     * Page counter and paging state required by NetworkPagingMixin, kept for the whole life of the
     * view model.
     */
    override val pageCounter: AtomicInteger = AtomicInteger(0)
    override val pagingData: ObservableField<PagingData> = ObservableField()
    val refreshListener = OnRefreshListener {
        loadData(true)
    }
    val loadMoreListener = OnLoadMoreListener {
        loadData(false)
    }

    private val userAccountService by lazy {
        UserAccountService()
    }

    private var keyword: String = "'"

    /**
     * Stores the keyword before loading, so later load-more calls keep querying the same term.
     */
    fun search(keyword: String) {
        this.keyword = keyword
        loadData(true)
    }

    fun loadData(isRefresh:Boolean) {
        viewModelScope.launch {
            // only the second paging argument is passed on; the page size comes from the mixin
            val result  = requestPaging(isRefresh){ _, page->
                userAccountService.searchByNick(keyword,pageSize,page)
            }
            val list = ArrayList<VHModel>()
            val data = result.data
            // A failed result or missing data leaves the list empty; the event is still sent, so a
            // failed refresh clears the rows already shown.
            if (result.isSuccess && data != null) {
                data.array?.let {
                    list.addAll(it.map { item->
                        UserAccountSearchResultVH(this@UserAccountSearchResultFVM,item)
                    })
                }
            }
            // The empty flag is true when data is null, when its array is null, or when the array
            // has no items.
            PageStatusHelper.applyResult(this@UserAccountSearchResultFVM, result, result.data?.array.isNullOrEmpty())

            sendUIEvent(
                ModelListUpdate(isRefresh,list)
            )
        }
    }
}
