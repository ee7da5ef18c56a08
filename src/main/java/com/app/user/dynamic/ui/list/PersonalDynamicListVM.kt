/*
 * Loads the current user's moments a page at a time through DynamicRepo and NetworkPagingMixin. It
 * turns each page into DynamicListVH rows and posts them as a ModelListUpdate event.
 * Pull-to-refresh, reload and markCleared call requestData(true); load-more calls it with false.
 * Page state is kept in pageStatusField.
 */
package com.app.user.dynamic.ui.list

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base2.ModelListUpdate
import app.moments.view.PageStatusHolder
import app.spans.SingleClickListener
import com.app.business.app.APPModuleService
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.app.user.dynamic.ui.recommend.DynamicListVH
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

/**
 * The current user's moments (GET api/v1/moments/my/all), a page at a time, as DynamicListVH rows.
 */
class PersonalDynamicListVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    private val dynamicRepo by lazy { DynamicRepo() }

    override val pageStatusField = ObservableField(PageStatusLayout.PageStatus.SUCCESS)
    val pageStatus get() = pageStatusField
    override val pageCounter = AtomicInteger(0)
    override val pagingData: ObservableField<PagingData> = ObservableField(PagingData())

    /**
     * The flag reaches requestPaging and is copied into the ModelListUpdate sent afterwards.
     */
    val refreshListener = OnRefreshListener { requestData(true) }
    val loadMoreListener = OnLoadMoreListener { requestData(false) }
    val reloadListener = PageStatusLayout.ReloadListener { requestData(true) }
    val backClickListener = clickListener

    /** With nothing published yet, the empty page leads to the publish page. */
    val emptyClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            viewModelScope.launch {
                NavManager.navTo(v.context, APPModuleService.getInstance().intentForSetting(v.context))
            }
        }
    }

    /**
     * Counts the moments in the page's array, e.g. 20 for a page of 20. If data is not this bean
     * or has no array, result.size is used instead.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int =
        (result.data as? GetDynamicListResponseBean)?.array?.size ?: result.size

    override fun markCleared() {
        super.markCleared()
        requestData(true)
    }

    fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            val result = requestPaging(isRefresh) { _, skip ->
                dynamicRepo.getMyDynamicList(pageSize, skip)
            }
            val list = result.data?.dynamicListAdapterBeanList.orEmpty()
            // Each row receives the size of this page, not of all loaded moments.
            val models = list.map { DynamicListVH(this@PersonalDynamicListVM, false, list.size, it) }
            // When result.data is null, list and models are empty, so handleResult gets true and
            // an empty update is still sent.
            handleResult(result, models.isEmpty())
            sendUIEvent(ModelListUpdate(isRefresh, models))
        }
    }
}
