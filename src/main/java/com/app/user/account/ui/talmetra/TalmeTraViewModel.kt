/*
 * Loads a paged list of wearable items from UserRepo, turns each page into row models or an
 * empty-state hint, and sends them to the UI as a list update. The refresh, load-more and reload
 * listeners all call requestData, where a loading flag keeps requests from overlapping. Page
 * counting comes from NetworkPagingMixin, which this class feeds through getResultPageSize. The
 * add and remove calls for avatar frames and cars each refresh the user info once the server call
 * returns.
 */
package com.app.user.account.ui.talmetra

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.base2.ListItem
import com.app.user.UserRepo
import com.app.user.dynamic.ui.list.GetDynamicListResponseBean
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.basic.view.page.PageStatusLayout
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import talmetra.ui.EmptyFrameHintModel
import talmetra.ui.ActivityExposeBinding2
import app.moments.view.PageStatusHelper
import app.moments.view.PageStatusHolder
import com.basic.view.recycler_view.VHModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.basic.toast.ToastUtil
import app.base2.ModelListUpdate

class TalmeTraViewModel : BaseViewModel(), NetworkPagingMixin,
    PageStatusHolder {
    var quickLoginBinding: LifecycleOwner? = null

    /** The id of the pack the user wears now; each row shows itself worn while it matches. */
    val selectedIdLiveData: MutableLiveData<String?> = MutableLiveData()
    val userRepo: UserRepo by lazy { UserRepo() } //用于访问服务器数据

    val title: MutableLiveData<String> = MutableLiveData("")    //标题
    private val pageStatus = ObservableField(PageStatusLayout.PageStatus.SUCCESS)
    /**
     * Read at each request, so a change applies from the next load; it goes both to the server
     * query and to every row or hint model.
     */
    var onlySelf = false
    val reloadListener = PageStatusLayout.ReloadListener {
        requestData(true)
    }

    //----------------   分页相关参数 Start
    private val pageCounterValue: AtomicInteger = AtomicInteger(0)
    override val pageCounter: AtomicInteger
        get() = pageCounterValue

    override val pagingData: ObservableField<PagingData> = ObservableField((PagingData()))

    /**
     * Counts the rows in the body's array when the body is a GetDynamicListResponseBean, and falls
     * back to result.size when that array is null or the body is another type.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val realBody = result.data

        return if (realBody is GetDynamicListResponseBean) {
            realBody.array?.size ?: result.size
        } else {
            result.size
        }
    }

    val listTabState: OnRefreshListener = OnRefreshListener {
        requestData(true)
    }
    val listTabItemState: OnLoadMoreListener =
        OnLoadMoreListener {
            requestData(false)
        }

    //----------------   分页相关参数 END

    private var isLoading = false

    fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            // The check and the set of isLoading run before the first suspend call, so a refresh
            // or load-more that starts while one is in flight is dropped, not queued.
            if (isLoading) {
                KLog.logDebug("上次请求还在进行中")
                return@launch
            }

            isLoading = true
            val result = requestPaging(isRefresh) { _, page ->
                userRepo.getTalmeTra(pageSize, page, onlySelf)
            }
            val adapterModelData = mutableListOf<VHModel>()
            val realBody = result.data
            val data = realBody?.array
            // A failed result and a successful empty page take the same branch: a refresh shows
            // one empty-hint row, while a load-more shows a toast and sends an empty list.
            if (result.isSuccess && !data.isNullOrEmpty()) {
                for (i in data.indices) {
                    // set card content value
                    adapterModelData.add(ActivityExposeBinding2(this@TalmeTraViewModel, onlySelf, data[i]))
                }
            } else {
                if (isRefresh) {
                    // show frame and hint text
                    adapterModelData.add(EmptyFrameHintModel(this@TalmeTraViewModel, onlySelf))
                } else {
                    ToastUtil.show("没有更多数据了...")
                }
            }
            isLoading = false
            // Emptiness is judged on adapterModelData, so a refresh that produced only the hint
            // row does not count as empty here.
            PageStatusHelper.applyResult(this@TalmeTraViewModel, result, adapterModelData.isEmpty())
            sendUIEvent(ModelListUpdate(isRefresh, adapterModelData, 1))
        }
    }

    fun addAvatarFrame(id: String) {
        viewModelScope.launch {
            handleResult(userRepo.addAvatarFrame(id))
        }
    }

    fun removeAvatarFrame(id: String) {
        viewModelScope.launch {
            handleResult(userRepo.removeAvatarFrame(id))
        }
    }

    fun addCar(id: String) {
        viewModelScope.launch {
            handleResult(userRepo.addCar(id))
        }
    }

    fun removeCar(id: String) {
        viewModelScope.launch {
            handleResult(userRepo.removeCar(id))
        }
    }

    /**
     * Refreshes the user info whatever the outcome of the add or remove call, so worn items
     * reflect the server state.
     */
    private suspend fun handleResult(result: NetworkResult<Any>) {
        userRepo.refreshUserInfo()
    }

    override val pageStatusField: ObservableField<PageStatusLayout.PageStatus>
        get() = pageStatus

    override fun setPageStatus(status: PageStatusLayout.PageStatus) = PageStatusHelper.switchPageStatus(this, status)

}
