/*
 * Serves the recommended-VIP list screen: it pages users from UserRepo, turns each into a row
 * model, and sends the rows to the activity as ModelListUpdate events. Pull-to-refresh, load-more
 * and the status-page retry all go through requestData, while the paging state (page counter,
 * paging data, page status) is kept in fields that the paging and page-status mixins work with.
 * The two click listeners post Success or Failure on navigationEvents, which the activity turns
 * into the VIP dialog or into closing the screen. A spaced two-line title is built once when the
 * object is constructed.
 */
package com.app.user.blind_date.community.recommand

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.basic.toast.AppContextHolder
import app.basic.toast.ScreenSize
import app.base2.ModelListUpdate
import app.moments.track.AccountTracker
import app.moments.view.PageStatusHolder
import app.outcome.Outcome
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.spans.dpToPx
import app.spans.toVisibility
import com.app.user.CommunityEvvaNixVipListBean
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.blind_date.community.list.CommunityListVH
import com.basic.BaseViewModel
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.basic.view.page.PageStatusLayout
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import item.SpaceItem
import pagetype.ItemAdapter
import java.util.concurrent.atomic.AtomicInteger

class CommunityRecommendVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    override val pageStatusField = ObservableField(PageStatusLayout.PageStatus.SUCCESS)

    override val pageCounter: AtomicInteger = AtomicInteger(0)

    override val pagingData = ObservableField(PagingData())

    val navigationEvents = MutableLiveData<Outcome>()

    /**
     * Computed once at construction. Afterwards it changes only when the activity receives a
     * user-info refresh event.
     */
    val vipVisibility = ObservableField((!UserInfoUtils.isVipValid()).toVisibility())
    val titleText = ObservableField<CharSequence>(buildTitleText())
    /**
     * The repository is created on the first data request, not when the view model is built.
     */
    val userRepo: UserRepo by lazy {
        UserRepo()
    }
    /**
     * 刷新监听
     */
    val refreshListener: OnRefreshListener = OnRefreshListener {
        onRefresh(it)
    }

    /**
     * list item 上拉加载更多监听
     */
    val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener {
        onLoadMore(it)
    }

    val vipClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            AccountTracker.VipListTracker.trackRecommendClick()
            navigationEvents.setValue(Outcome.Success)
        }
    }
    val closeClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            AccountTracker.VipListTracker.trackBackClick()
            navigationEvents.setValue(Outcome.Failure)
        }
    }

    /**
     * item数据列表页状态界面重试按钮点击监听
     */
    val pageStatusCallback: PageStatusLayout.ReloadListener = PageStatusLayout.ReloadListener {
        onRetryClick(it)
    }

    private fun onRefresh(it: RefreshLayout) {
        // Refresh and retry both request with isRefresh true, so the rows that come back replace
        // the current list. Load-more passes false, so its rows are appended.
        requestData(true, false)
    }

    private fun onLoadMore(it: RefreshLayout) {
        requestData(false, false)
    }

    private fun onRetryClick(it: View?) {
        requestData(true, false)
    }

    /**
     * The spans rely on the exact layout title, newline, subtitle. With a 5-char title and a
     * 17-char subtitle, the title spans cover [0,5), the newline sits at index 5, and the subtitle
     * spans cover [6,23).
     */
    fun buildTitleText(): CharSequence {
        val stringBuilder = SpannableStringBuilder()
        val bigTitleText = "我要上推荐"
        stringBuilder.append(bigTitleText)
        stringBuilder.append("\n")
        val subTitleText = "（增加曝光率，让更多的异性看到你）"
        stringBuilder.append(subTitleText)
        val bigTitleColor = ForegroundColorSpan(Color.parseColor("#33230A"))
        val subTitleColor = ForegroundColorSpan(Color.parseColor("#664514"))
        val bigTitleSpain = AbsoluteSizeSpan(18f.dpToPx(AppContextHolder.context))
        val subTitleSpain = AbsoluteSizeSpan(14f.dpToPx(AppContextHolder.context))
        val boldSpan = StyleSpan(Typeface.BOLD)
        val normalSpan = StyleSpan(Typeface.NORMAL)
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes on its style and text
        // inserted at its end does not.
        stringBuilder.setSpan(bigTitleColor, 0, bigTitleText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(bigTitleSpain, 0, bigTitleText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(boldSpan, 0, bigTitleText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // The +1 skips the newline, so the newline character carries no color, size or style span.
        stringBuilder.setSpan(subTitleColor, bigTitleText.length + 1, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(subTitleSpain, bigTitleText.length + 1, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(normalSpan, bigTitleText.length + 1, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return stringBuilder
    }

    /**
     * 列表条目数，优先取vip推荐列表的数量
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val data = result.data
        if (data is CommunityEvvaNixVipListBean) {
            val array = data.array
            // If the bean's array is null, the method falls back to the result's own size.
            // Non-bean results always use result.size.
            return array?.size ?: result.size
        }
        return result.size
    }

    override fun markCleared() {
        super.markCleared()
        // After the base clear, a refresh is started with the refreshing-animation flag set, which
        // reloads the list from the first page.
        requestData(true, true)
    }

    fun requestData(isRefresh: Boolean, isTriggerRefreshingAnim: Boolean = false) {
        viewModelScope.launch {
            // The first lambda argument is ignored; only the page number from the paging mixin and
            // the mixin's pageSize reach the repository.
            val resultData = requestPaging(isRefresh, isTriggerRefreshingAnim) {
                _, page -> userRepo.getEvvaNixVipList(pageSize, page)
            }
            val list = mutableListOf<VHModel>()
            val vipList = resultData.data?.array
            if (resultData.isSuccess && !vipList.isNullOrEmpty()) {
                // Only the final bean of the current page gets the last-item flag, even when later
                // pages follow on load-more.
                vipList.forEachIndexed { index, bean ->
                    list.add(
                        CommunityListVH(
                            this@CommunityRecommendVM,
                            bean,
                            index == vipList.size - 1,
                            pageType = ItemAdapter.VipListPage
                        )
                    )
                }
            }
            val userInfo = UserManager.instance.getUserInfo()
            val isVip = userInfo?.secure?.isVip ?: false
            // Filling applies only when the user's secure info is known and shows non-VIP. A null
            // user or null secure info means no filler is added.
            val needFill = userInfo?.secure != null && !isVip
            // 数据填充逻辑
            if (needFill && resultData.isSuccess && ((vipList?.size
                    ?: 0) < pageSize)
            ) {
                KLog.logDebug("相亲社区vip推荐列表填充")
                val screenWidth = ScreenSize.getScreenWidth(AppContextHolder.context)
                // The filler height scales with screen width at 98 per 375 units, e.g. a
                // 1080px-wide screen gives 1080/375*98 = 282.24, truncated to 282px.
                list.add(SpaceItem(this@CommunityRecommendVM, (screenWidth / 375f * 98).toInt()))
            }
            // The update is sent even when the request failed, in which case the list is empty or
            // holds only what was added above.
            sendUIEvent(
                ModelListUpdate(
                    isRefresh, list
                )
            )
        }
    }
}
