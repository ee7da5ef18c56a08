/*
 * Drives a community list screen of posts. Three toggle flags, together with a condition object,
 * decide which age, location and hometown values go into each paged list request, and the same
 * flags and condition feed the bound text and checked fields. Clicks, refresh, load-more, retry
 * and condition changes all go through requestData, which loads a page through the paging mixin
 * and, on refresh only, also loads the VIP strip. Results reach the view as UI events
 * (ModelListUpdate, ValueHolder), while finishing and opening the filter go through eventChannel.
 * A separate lookup of the user's own post sets the header title and empty-state visibility.
 */
package com.app.user.blind_date.community.list

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.ModelListUpdate
import app.base2.ValueHolder
import app.basic.toast.ToastUtil
import app.common.HometownFormatter
import app.moments.track.AccountTracker
import app.moments.view.PageStatusHolder
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.app.user.CommunityEvvaNixListBean
import com.app.user.UserRepo
import com.app.user.blind_date.community.list.condition.CommunityCondition
import com.app.user.blind_date.community.mine_posts.MinePostsActivity
import com.app.user.blind_date.community.mine_posts.review.ReviewMinePostsActivity
import com.app.user.blind_date.community.recommand.CommunityRecommendActivity
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.PageManager
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.view.page.PageStatusLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import pagetype.ItemAdapter
import state.UiState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

class CommunityListVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {
    /**
     * Filter flags start off. While a flag is false, the matching condition value is sent as null,
     * so that field is not filtered whatever the condition holds.
     */
    var ageFilterEnabled = false

    var locationFilterEnabled = false

    var hometownFilterEnabled = false

    /**
     * Set only through updateCondition and null until a non-null condition arrives. Until then the
     * texts fall back to 18-60岁 and 不限.
     */
    var condition: CommunityCondition? = null
        private set

    override val pageStatusField = ObservableField(PageStatusLayout.PageStatus.SUCCESS)

    /**
     * Retry on the status layout and pull-to-refresh below both restart from the first page with
     * isTriggerRefreshingAnim false.
     */
    val retryListener = PageStatusLayout.ReloadListener { requestData(true, false) }

    override val pageCounter = AtomicInteger(0)

    override val pagingData = ObservableField(PagingData())

    val refreshListener = OnRefreshListener { requestData(true, false) }

    /**
     * Load-more passes isRefresh false, so requestData skips the VIP reload.
     */
    val loadMoreListener = OnLoadMoreListener { requestData(false, false) }

    val eventChannel = MutableLiveData<UiState>()

    /**
     * Sent as the limit of each list request.
     */
    override val pageSize: Int
        get() = 20

    // 发布脱单帖点击事件
    val publishPostClick = object : SingleClickListener() {
        // Records the back-click event and emits UiState.Finish for the eventChannel observer to
        // close the screen.
        override fun onSingleClick(view: View) {
            AccountTracker.CommunityTracker.trackBackClick()
            eventChannel.value = UiState.Finish
        }
    }

    // 年龄筛选点击事件
    val ageFilterClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // A toggle flips the flag, re-syncs the chip texts and checked states, then reloads
            // from the first page with the refreshing animation. The location and hometown toggles
            // repeat the same three steps.
            ageFilterEnabled = !ageFilterEnabled
            refreshFilterTexts()
            requestData(true, true)
        }
    }

    // 现居筛选点击事件
    val locationFilterClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            locationFilterEnabled = !locationFilterEnabled
            refreshFilterTexts()
            requestData(true, true)
        }
    }

    // 老家筛选点击事件
    val hometownFilterClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            hometownFilterEnabled = !hometownFilterEnabled
            refreshFilterTexts()
            requestData(true, true)
        }
    }

    // 我的脱单帖点击事件
    val myPostsClick = object : SingleClickListener() {
        // Records the screenset click and emits OpenConditionFilter, leaving it to the
        // eventChannel observer to open the condition filter.
        override fun onSingleClick(view: View) {
            AccountTracker.CommunityTracker.trackScreensetClick()
            eventChannel.value = UiState.OpenConditionFilter
        }
    }

    // 发约会点击事件
    val createEvvaNixClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            AccountTracker.CommunityTracker.trackMyMeetEntryClick()
            createEvvaNix()
        }
    }

    // 推荐页点击事件
    val recommendClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            viewModelScope.launch {
                view?.let {
                    // Uses the clicked view's context both to build the recommend intent and to
                    // navigate.
                    NavManager.navTo(it.context, CommunityRecommendActivity.createIntent(it.context))
                }
            }
        }
    }

    private val publishTitle = "发布脱单帖"
    private val myPostsTitle = "我的脱单帖"

    private val userRepo: UserRepo by lazy { UserRepo() }

    /**
     * Derived on every read: formats condition.location through HometownFormatter and maps an
     * empty result to null. refreshFilterTexts therefore shows 不限 both for a missing condition and
     * for an empty formatted value.
     */
    private val locationFilterValue: String?
        get() = resolveLocationCode()?.takeIf { it.isNotEmpty() }

    private val hometownFilterValue: String?
        get() = resolveHometownCode()?.takeIf { it.isNotEmpty() }

    val vipVisibility = ObservableField(View.GONE)
    val emptyVisibility = ObservableField(View.GONE)
    val headerTitle = ObservableField("")
    val ageText = ObservableField<String>()
    val locationText = ObservableField<String>()
    val hometownText = ObservableField<String>()
    /**
     * These start from the flag values at construction, all false. Later flag changes reach them
     * only through refreshFilterTexts.
     */
    val ageFilterChecked = ObservableField(ageFilterEnabled)
    val locationFilterChecked = ObservableField(locationFilterEnabled)
    val hometownFilterChecked = ObservableField(hometownFilterEnabled)

    fun updateCondition(value: CommunityCondition?) {
        // Ignores null and any condition that is equalTo the current one, so reapplying the same
        // filter does not trigger a reload.
        if (value == null || value.equalTo(condition)) {
            return
        }
        condition = value
        refreshFilterTexts()
        requestData(true, true)
    }

    private fun resolveLocationCode(): String? {
        return condition?.location?.let { HometownFormatter.formatLocation(it) }
    }

    private fun resolveHometownCode(): String? {
        return condition?.hometown?.let { HometownFormatter.format(it) }
    }

    fun refreshFilterTexts() {
        // Example: a condition with minAge 25 and no maxAge gives 25-60岁, and with no condition
        // the text is 18-60岁. The texts follow the condition even while the matching flag is off.
        val minAge = condition?.minAge ?: 18
        val maxAge = condition?.maxAge ?: 60
        ageText.set("$minAge-${maxAge}岁")
        locationText.set("现居${locationFilterValue ?: "不限"}")
        hometownText.set("老家${hometownFilterValue ?: "不限"}")
        ageFilterChecked.set(ageFilterEnabled)
        locationFilterChecked.set(locationFilterEnabled)
        hometownFilterChecked.set(hometownFilterEnabled)
    }

    fun requestData(isRefresh: Boolean, isTriggerRefreshingAnim: Boolean = false) {
        // On refresh, the VIP load starts only after the list load returns, because both run one
        // after the other in the same coroutine.
        viewModelScope.launch {
            loadEvvaNixList(isRefresh, isTriggerRefreshingAnim)
            if (isRefresh) {
                loadVipList()
            }
        }
    }

    fun createEvvaNix() {
        viewModelScope.launch {
            // Success opens the review screen for the existing post, code -23001 opens the create
            // screen, and any other result shows the server message as a toast.
            val result = userRepo.getMyEvvaNix(false)
            when {
                result.isSuccess -> goViewEvvaNix()
                result.code == -23001 -> goCreateEvvaNix()
                else -> ToastUtil.show(result.message)
            }
        }
    }

    private suspend fun goViewEvvaNix() {
        // Navigates from the current top activity. If there is none, it returns without doing
        // anything.
        val activity = PageManager.getTopActivity() ?: return
        val intent = ReviewMinePostsActivity.newIntent(activity)
        NavManager.navTo(activity, intent)
    }

    private suspend fun goCreateEvvaNix() {
        val activity = PageManager.getTopActivity() ?: return
        val intent = Intent(activity, MinePostsActivity::class.java)
        NavManager.navTo(activity, intent)
    }

    fun queryMyEvvaNix() {
        viewModelScope.launch {
            val result = userRepo.getMyEvvaNix(false)
            // Same lookup as createEvvaNix. Success shows 我的脱单帖 and -23001 shows 发布脱单帖, and both
            // make the empty view visible. Any other result hides it.
            when {
                result.isSuccess -> {
                    showMyPostsTitle()
                }
                result.code == -23001 -> {
                    showPublishTitle()
                }
                else -> {
                    // 其他错误情况
                    hideEmptyState()
                }
            }
        }
    }

    fun showPublishTitle() {
        headerTitle.set(publishTitle)
        emptyVisibility.set(View.VISIBLE)
    }

    fun showMyPostsTitle() {
        headerTitle.set(myPostsTitle)
        emptyVisibility.set(View.VISIBLE)
    }

    fun hideEmptyState() {
        emptyVisibility.set(View.GONE)
    }

    private suspend fun loadVipList() {
        // Requests 10 VIP entries with skip 0. A failed result leaves vipVisibility unchanged. A
        // success with no items hides the strip and sends no event.
        val result = userRepo.getEvvaNixVipList(10, 0)
        if (result.isSuccess) {
            val data = result.data
            vipVisibility.set((data?.array?.isNotEmpty() == true).toVisibility())
            if (data?.array?.isNotEmpty() == true) {
                sendUIEvent(ValueHolder(data))
            }
        }
    }

    private suspend fun loadEvvaNixList(isRefresh: Boolean, isTriggerRefreshingAnim: Boolean) {
        // The paging mixin supplies pageIndex, which is passed through unchanged as skip. Each
        // filter value is sent only while its flag is on.
        val netResult = requestPaging(isRefresh, isTriggerRefreshingAnim) { _, pageIndex ->
            userRepo.getEvvaNixList(
                minAge = if (ageFilterEnabled) condition?.minAge else null,
                maxAge = if (ageFilterEnabled) condition?.maxAge else null,
                location = if (locationFilterEnabled) condition?.location else null,
                hometown = if (hometownFilterEnabled) condition?.hometown else null,
                limit = pageSize,
                skip = pageIndex
            )
        }
        val array = netResult.data?.array
        val viewModels = mutableListOf<CommunityListVH>()
        // Items are built only on success with a non-empty array, and only the last item of this
        // page is created with true.
        if (netResult.isSuccess && !array.isNullOrEmpty()) {
            array.forEachIndexed { index, community ->
                viewModels.add(
                    CommunityListVH(
                        this,
                        community,
                        index == array.size - 1,
                        pageType = ItemAdapter.CommunityPage
                    )
                )
            }
        }
        // handleResult is told whether the page produced no items. The ModelListUpdate is sent
        // even for a failed or empty page, in which case it carries an empty list.
        handleResult(netResult, viewModels.isEmpty())
        sendUIEvent(ModelListUpdate(isRefresh, viewModels))
    }

    override fun markCleared() {
        // After the base call, re-syncs the filter texts, reloads the first page with the
        // animation and re-queries the header state.
        super.markCleared()
        refreshFilterTexts()
        requestData(true, true)
        queryMyEvvaNix()
    }

    /**
     * When the payload is a CommunityEvvaNixListBean, the page size is the array length. It
     * falls back to result.size when the array is null or the payload is another type.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val bean = result.data
        if (bean is CommunityEvvaNixListBean) {
            return bean.array?.size ?: result.size
        }
        return result.size
    }
}
