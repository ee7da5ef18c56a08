/*
 * Backs a paged room list screen. A refresh fetches four things at once: a recommendation list,
 * banners, a female guest count and the first room page. A load-more fetches only the next page.
 * Results are merged into cached lists, turned into VHModel rows holding two rooms each, given
 * header modules and a banner, and pushed to the view through sendUIEvent(ModelListUpdate).
 * EventBus is registered in markCleared and released in onDestroy, and sticky RoomState events
 * either refresh, set needsRefresh or drop a closed room locally.
 */
package com.app.room.list

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.app.business.room.GetRoomListResponseBean
import com.app.business.room.RoomBean
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.room.RoomRepo
import com.app.room.two.RoomTwoBean
import com.app.room.two.RoomTwoRepo
import com.app.sdk.bp.BPVideo
import com.app.user.UserManager
import com.app.user.beans.IdentityType
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.dialog.BasicDialogRepo
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.basic.view.page.PageStatusLayout
import com.basic.view.recycler_view.VHModel
import com.mitezo.blind.date.bean.cons.BannerBean
import com.mitezo.blind.date.network.ApiRepo
import com.mitezo.blind.date.ui.activity.PersonalInfoCertificationActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import app.config.ConstantKeys
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.moments.view.PageStatusHelper
import app.moments.view.PageStatusHolder
import evvanix.room.list.PageSource
import evvanix.room.list.RoomListTitleVM
import app.chat.message2.RoomState
import app.basic.toast.TimeUtil
import app.base2.ModelListUpdate
import app.base2.ValueHolder
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.spans.toVisibility

/**
 * File:com.app.room.list.EvvaNixVM
 */
class EvvaNixVM: BaseViewModel(), NetworkPagingMixin, PageStatusHolder{

    /**
     * Set by a create-room event and cleared by the next refresh, so refreshIfNeeded reloads even
     * inside the time window.
     */
    var needsRefresh = false
    /**
     * Milliseconds of the last refresh start; at 0 the first refreshIfNeeded always reloads
     * because the elapsed time exceeds any window.
     */
    private var lastRefreshTime = 0L

    override val pageStatusField: ObservableField<PageStatusLayout.PageStatus> =
        ObservableField<PageStatusLayout.PageStatus>(PageStatusLayout.PageStatus.SUCCESS)
    override fun setPageStatus(status: PageStatusLayout.PageStatus) = PageStatusHelper.switchPageStatus(this, status)

    val retryClickListener = PageStatusLayout.ReloadListener {
        requestData(true)
    }
    /**
     * Paging state required by NetworkPagingMixin, held here together with pagingData.
     */
    override val pageCounter: AtomicInteger = AtomicInteger()
    override val pagingData: ObservableField<PagingData> = ObservableField(PagingData())

    val refreshListener = OnRefreshListener {
        requestData(true)
    }

    val loadMoreListener = OnLoadMoreListener {
        requestData(false)
    }

    private val apiRepo by lazy {
        ApiRepo()
    }

    private val roomRepo by lazy {
        RoomRepo()
    }
    private val roomTwoRepo by lazy {
        RoomTwoRepo()
    }

    /**
     * Kept between calls because only a refresh fetches it; a load-more rebuild reuses the last
     * value.
     */
    private var femaleCount = 0
    val createRoomVisible = ObservableField<Int>(View.VISIBLE)
    /**
     * Accumulates every loaded page; buildItems rewrites it and refreshList removes from it.
     */
    private val roomList = ArrayList<RoomBean>()
    private val roomTwoList = ArrayList<RoomTwoBean>()
    private val bannerList = ArrayList<BannerBean>()


    /**
     * Starts the requests in parallel inside viewModelScope and awaits them before building items,
     * so a slow extra request delays the page rows as well.
     */
    fun requestData(isRefresh: Boolean, isTriggerRefreshingAnim: Boolean = false) {
        if (isRefresh) {
            // Cleared only on refresh, because a refresh satisfies a pending create-room refresh.
            needsRefresh = false
            lastRefreshTime = System.currentTimeMillis()
        }
        viewModelScope.launch {
            // Extra requests run only on refresh; otherwise the deferred is null, the await yields
            // null and the cached values stay in place.
            val roomTwoRecommendRequest = if (isRefresh) async {
                request {
                    roomTwoRepo.getRoomTwoList(10, 0)
                }
            } else null
            val bannerRequest = if (isRefresh) async {
                request {
                    apiRepo.getBanner(ConstantKeys.firstKey)
                }
            } else null
            val listRequest = async {
                requestPaging<GetRoomListResponseBean>(isRefresh, isTriggerRefreshingAnim) { _, page ->
                    roomRepo.getRoomList(pageSize, page)
                }
            }
            val femaleGuestCountRequest = if (isRefresh) async {
                request {
                    roomTwoRepo.getFemaleGuestCountRequest()
                }
            } else null

            val roomTwoRes = roomTwoRecommendRequest?.await()
            val bannerRes = bannerRequest?.await()
            val roomListRes = listRequest.await()

            // Tracking reads the raw page before buildItems, which on load-more removes already
            // cached rooms from this same list, so duplicates are still tracked here.
            val roomThreeList = roomListRes.data?.array
            val trackList = roomThreeList?.map {
                BPVideo.RoomThreeBean(it._id,it.owner?._id,it.male?._id,it.female?._id)
            } ?: emptyList()
            BPVideo.trackPullLoadAction(isRefresh,true,trackList)

            val femaleGuestCountRes = femaleGuestCountRequest?.await()

            // Lists are replaced only when data arrived, so a failed banner or recommendation
            // request leaves the previous entries shown.
            bannerRes?.data?.evvaNixBannerBeanList?.let {
                bannerList.clear()
                bannerList.addAll(it)
            }
            femaleGuestCountRes?.data?.let {
                femaleCount = it.female_count
            }

            roomTwoRes?.data?.array?.let {
                roomTwoList.clear()
                roomTwoList.addAll(it)
            }

            // An empty build result, meaning no rows and no headers, is what lets PageStatusHelper
            // choose an empty page state.
            val buildResult = buildItems(isRefresh, roomListRes.data?.array, femaleCount, roomTwoList)
            PageStatusHelper.applyResult(this@EvvaNixVM, roomListRes, buildResult.isEmpty())

        }
    }

    /**
     * Counts the rooms actually returned, for example 20 for a 20-entry array, and falls back to
     * result.size when the array is null or the data is another type.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        val data = result.data
        return if (data is GetRoomListResponseBean){
            data.array?.size ?: result.size
        }else{
            result.size
        }

    }

    fun refreshIfNeeded() {
        // With no runtime parameter the window is 10 minutes, i.e. 600000 ms, so a tab switch 11
        // minutes after the last refresh reloads.
        val needRefresh = needsRefresh || (System.currentTimeMillis() - lastRefreshTime > (RuntimeParametersUtil.getRuntimeParameter()?.home_page_refresh_minutes ?: 10) * TimeUtil.MILLIS_PER_MINUTE)
        if (needRefresh) {
            requestData(true)
        }
    }


    fun isOne2OneOpen(): Boolean = UserInfoUtils.isCurrentTypeTwo()

    /**
     * Result数据转换成Items
     * */
    private fun buildItems(isRefresh: Boolean, roomThreeList: MutableList<RoomBean>?, count: Int, roomTwoList: List<RoomTwoBean>?): List<VHModel>{
        fun getRoomAt(size: Int,list:List<RoomBean>, index: Int): RoomBean?{
            return if (index < size) list[index] else null
        }

        val items = ArrayList<VHModel>()
        // Read before roomList changes. An odd cached count means the last row had an empty slot,
        // so the whole list is rebuilt: 21 cached plus 20 new gives 41 rooms and 21 rows. An even
        // count emits only the rows of the new page.
        val isSingeEvvaNix = roomList.size % 2 != 0
        roomThreeList?.let {
            if (it.isNotEmpty()){
                if (isRefresh){
                    roomList.clear()
                    roomList.addAll(it)
                }else{
                    // Drops from the incoming page any room with a non-empty _id that is already
                    // cached (equality via contains), which mutates the caller's list.
                    roomList.forEach { room ->
                        if (!TextUtils.isEmpty(room._id) && it.contains(room)){
                            it.remove(room)
                        }
                    }
                    roomList.addAll(it)
                }
                val finalList = if (isSingeEvvaNix) roomList else it
                val size = finalList.size
                // Rounds up, so 5 rooms make 3 rows and the last row gets a null second slot from
                // getRoomAt.
                val rowCount = size / 2 + (if (size % 2 == 0) 0 else 1)
                for (i in 0 until rowCount){
                    items.add(
                        RoomTwoVH(
                            this,
                            getRoomAt(size,finalList, i * 2),
                            getRoomAt(size,finalList, i * 2 + 1),
                            PageSource.RoomListSource
                        )
                    )
                }
            }
        }
        // True whenever the rows start from the top of the list, so headers are added and the flag
        // tells the view to replace rather than append.
        val showedBanner = isRefresh || isSingeEvvaNix
        if (showedBanner) addHeaderItems(items,roomTwoList,count)
        sendUIEvent(ModelListUpdate(showedBanner,items))
        return items
    }

    /**
     * Builds the header block in order: optional video banner, optional recommendation list, then
     * a title only when room rows exist. It then places the banner relative to that block.
     */
    private fun addHeaderItems(
        items: MutableList<VHModel>,
        roomTwoList: List<RoomTwoBean>?,
        femaleCount: Int
    ) {
        val isOne2OneOpen = RuntimeParametersUtil.isOne2OneOpen && RuntimeParametersUtil.isOne2OneHomeBannerOpen
        val isRoomTwoListNotEmpty = roomTwoList != null && roomTwoList.isNotEmpty()
        val isShowTitle = items.isNotEmpty()
        KLog.logInfo("isOne2OneOpen  addBanner= $isOne2OneOpen $isRoomTwoListNotEmpty $isShowTitle" )

        // 条目足够时插入到头部模块之后的第二行，否则追加到末尾
        fun addBannerItem(moduleItemCount: Int) {
            // Puts the banner after the module and two room rows; with 3 module items it goes to
            // index 5, which needs at least 6 items, otherwise it is appended.
            val position = moduleItemCount + 2
            if (items.size > position) {
                items.add(position, BannerVH( this,bannerList.toMutableList(), !isShowTitle))
            } else {
                items.add(BannerVH( this,bannerList.toMutableList(), !isShowTitle && (isOne2OneOpen || isRoomTwoListNotEmpty)))
            }
        }

        if (isOne2OneOpen || isRoomTwoListNotEmpty) {
            val module = ArrayList<VHModel>()
            var moduleItemCount = 0

            if (isOne2OneOpen) {
                moduleItemCount++
                module.add(VideoBannerVH( this))
            }

            if (isRoomTwoListNotEmpty && roomTwoList != null) {
                moduleItemCount++
                module.add(RoomTwoRecommendListVH(this, roomTwoList))
            }

            if (isShowTitle) {
                moduleItemCount++
                module.add(RoomListTitleVM( this, femaleCount))
            }

            if (items.isEmpty()) {
                items.addAll(module)
            } else {
                items.addAll(0, module)
            }

            // Without banners the module alone is shown.
            if (bannerList.isEmpty()) {
                return
            }
            addBannerItem(moduleItemCount)
        } else if (!bannerList.isEmpty()) {
            var moduleItemCount = 0
            if (items.isNotEmpty()) {
                items.add(0,RoomListTitleVM( this, this.femaleCount))
                moduleItemCount++
            }
            addBannerItem(moduleItemCount)
        }
    }

    fun updateCreateRoomVisible() {
        val currentUser = UserManager.instance.getUserInfo()
        // Shown when the one-to-one mode is on, the user may create this room type, or the profile
        // is female.
        val show = isOne2OneOpen() || currentUser?.canCreateRoomTwo == true || currentUser?.profile?.isFemale == true
        createRoomVisible.set(show.toVisibility())
    }

    /**
     * May run more than once, so registration is checked first to avoid a duplicate EventBus
     * registration; it then refreshes with the loading animation.
     */
    override fun markCleared() {
        super.markCleared()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        updateCreateRoomVisible()
        requestData(true,true)
    }

    /**
     * Unregisters before super.onDestroy so no RoomState event reaches this object afterwards.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()

    }


    /**
     * Sticky, so the last posted RoomState is delivered again right after registration in
     * markCleared.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshList(event: RoomState) {
        val change = event as? RoomState.RoomStateInfo ?: return
        // Only the first matching flag is handled, so a switch-tab event also marked as
        // create-room does not set needsRefresh.
        when {
            change.isSwitchTab -> {
                refreshIfNeeded()
            }
            change.isCreateRoom -> {
                needsRefresh = true
            }
            change.isClosed || change.isNotExist -> {
                // Ids not in the cache are ignored and nothing is rebuilt.
                val room = roomList.firstOrNull {
                    it._id == change.roomId
                } ?: return
                roomList.remove(room)
                // A copy is passed because the refresh path clears roomList before adding the
                // given list; passing roomList itself would empty it.
                buildItems(true,roomList.toMutableList(),femaleCount, roomTwoList)
            }
        }
    }

    val onClickShowCreate = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            val isFemale = UserManager.instance.getUserInfo()?.profile?.isFemale == true
            if (isFemale) {
                // Only an explicit false blocks; a null identity map or a missing FACE entry falls
                // through to opening creation.
                if (UserInfoUtils.getCurrentIdentityMap()?.get(IdentityType.FACE) == false) {
                    // With no FragmentActivity on top, the click is dropped without showing the
                    // dialog.
                    val activity = PageManager.getTopActivity() as? FragmentActivity ?: return
                    val tipsDialog = BasicDialogRepo.confirm(
                        content = "只有实名认证的用户才能开播，先去实名吧",
                        textRight = "去实名",
                        onClickRight = {
                            it.dismissAllowingStateLoss()
                            activity.startActivity(Intent(activity, PersonalInfoCertificationActivity::class.java))
                        }
                    )
                    tipsDialog.show(activity.supportFragmentManager, "tips")
                    return
                }
            }

            // The view listens for this key and opens the create-room flow.
            sendUIEvent(ValueHolder("showCreateRoom"))
        }
    }

    companion object
}
