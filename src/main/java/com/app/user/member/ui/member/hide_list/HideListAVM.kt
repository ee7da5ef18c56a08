/*
 * ViewModel for a paged list of the user's hidden entries. It fetches pages through the paging
 * mixin, turns each returned entry into a HidedVH row model and sets the page status. It then
 * posts a ModelListUpdate event that the screen applies. Refresh and retry both call
 * requestData(true), while load-more calls requestData(false).
 */
package com.app.user.member.ui.member.hide_list

import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.base2.ModelListUpdate
import app.moments.view.PageStatusHolder
import app.spans.SingleClickListener
import com.app.user.UserManager
import com.app.user.member.business.MembershipPrivilegesHideBusiness
import com.app.user.member.datasource.network.HidedListJson
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout
import com.basic.view.recycler_view.VHModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import app.moments.view.PageStatusHelper
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class HideListAVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    override val pageStatusField = ObservableField<PageStatusLayout.PageStatus>(PageStatusLayout.PageStatus.SUCCESS)
    val retryListener = PageStatusLayout.ReloadListener { requestData(true) }

    override val pageCounter = AtomicInteger(0)

    override val pagingData = ObservableField(PagingData())
    val refreshListener = OnRefreshListener { requestData(true) }
    val loadMoreListener = OnLoadMoreListener { requestData(false) }

    // The title bar's back button closes the screen.
    val titleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            (v.context as? FragmentActivity)?.finish()
        }
    }

    val emptyText = "暂无数据"

    /**
     * Number of entries requested per page; it is passed to loadHidedList with each call.
     */
    override val pageSize = 20

    override fun setPageStatus(status: PageStatusLayout.PageStatus) {
        pageStatusField.set(status)
    }

    val hideBusiness: MembershipPrivilegesHideBusiness by lazy { MembershipPrivilegesHideBusiness() }

    /**
     * The refresh flag goes both to requestPaging and into ModelListUpdate, so the list knows
     * whether to replace its rows or append to them. When a request fails or returns no array,
     * models stays empty and an empty update is still sent.
     */
    fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            val result = requestPaging(isRefresh) { _, page ->
                val userId = UserManager.instance.getUserInfo()?._id ?: ""
                hideBusiness.loadHidedList(userId, pageSize, page)
            }
            val models = mutableListOf<VHModel>()
            val List = result.data?.array
            if (result.isSuccess) {
                if (!List.isNullOrEmpty()) {
                    List.forEach {
                        models.add(HidedVH(this@HideListAVM, it))
                    }
                }
            }
            // models.isEmpty() lets the helper choose a status for an empty result; it runs before
            // the list update is sent.
            PageStatusHelper.applyResult(this@HideListAVM, result, models.isEmpty())
            sendUIEvent(ModelListUpdate(isRefresh, models))
        }
    }

    /**
     * For a HidedListJson the page size is the length of its array, or 0 when the array is null.
     * Any other result falls back to result.size.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        return when(val data = result.data){
            is HidedListJson -> data.array?.size ?: 0
            else -> result.size
        }
    }


}
