/*
 * Backs a moment detail screen. getDynamicDetail loads the moment through DynamicRepo, puts a
 * header row into the shared items list, then getDynamicLikesOwnerList adds a thumbs-up row and
 * posts the whole list as a ModelListUpdate. Later like toggles are sent as LikeStateEvent, and
 * the companion updateThumbsUpList applies them to the adapter in place, so the list is not
 * rebuilt. dynamicBean is the state the rest depends on: it sets isSelf, the two visibility
 * fields, and the ids the click listeners use.
 */
package com.app.user.dynamic.ui.detail

import events.DynamicDetailEvent.DetailEventState
import events.DynamicDetailEvent.LikeStateEvent
import adapter.ModelAdapter
import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.common.ActivityNavigator
import app.databinding.DynamicDetailBindingBase
import app.databinding.ThumbsUpListBindingBase
import app.moments.track.MomentsTracker
import app.moments.view.PageStatusHolder
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.spans.spToPxInt
import app.spans.toVisibility
import app.basic.toast.ToastUtil
import app.basic.event.EventBusMessage
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserDialogRepo
import com.app.user.dynamic.GetDynamicLikesListResponseBean
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.app.user.dynamic.ui.gift.DynamicGiftPanelDF
import com.app.user.dynamic.ui.list.DynamicBean
import com.basic.BaseViewModel
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.basic.view.page.PageStatusLayout
import com.basic.view.page.PageStatusLayout.PageStatus
import com.basic.view.recycler_view.VHModel
import java.util.ArrayList
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.app.business.user.UserNavModuleService
import com.basic.NavManager
import app.base2.ListItem
import app.base2.ModelListUpdate

/**
 * With a null momentId, getDynamicDetail and the likes load return without a request.
 */
class DynamicDetailAVM(
    val momentId: String?
) : BaseViewModel(), PageStatusHolder {

    /**
     * Null until a detail load succeeds with data, so clicks before that pass null ids.
     */
    private var dynamicBean : DynamicBean? = null

    private var likesList : GetDynamicLikesListResponseBean? = null;

    /**
     * Computed from the current moment on every read.
     */
    val isSelf: Boolean
        get() = dynamicBean?.isMyself() ?: false

    private val pageStatus = ObservableField<PageStatus>(PageStatus.SUCCESS)

    /**
     * Retry reruns the full detail load, which includes the likes load.
     */
    private val retryClickListener = PageStatusLayout.ReloadListener {
        getDynamicDetail()
    }

    /**
     * Filled in order by the two loads: header row first, then the thumbs-up row.
     */
    private val items = ArrayList<VHModel>()

    val eventLiveData = MutableLiveData<DetailEventState>()

    val headerClickListener = HeaderClickListener()

    val deleteClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // The delete runs asynchronously, so openPage is called before its result arrives.
            deleteDynamicById(v, dynamicBean?.id)
            v?.context?.let { ActivityNavigator.openPage(it, "DELETE_MOMENTS") }
        }
    }

    val chatClickListener = ChatClickListener()

    val moreClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // Nothing happens unless the view's context is a FragmentActivity and the moment id is
            // known.
            if (v?.context is FragmentActivity){
                dynamicBean?.id?.let {
                    UserDialogRepo.showPersonReportDialog(v?.context as FragmentActivity,it)
                }
            }
        }

    }

    /**
     * dynamicBean is still null at construction, so isSelf is false here; refreshVisibility
     * corrects both fields after loading.
     */
    val selfVisibility  =  ObservableField(isSelf.toVisibility())

    val notSelfVisibility  =  ObservableField((!isSelf).toVisibility())

    private val dynamicRepo by lazy { DynamicRepo() }

    /** The title bar's avatar: the owner's home page (not for my own moment). */
    inner class HeaderClickListener : SingleClickListener() {
        override fun onSingleClick(v: View) {
            val activity = v.context as? FragmentActivity ?: return
            // Returns when the bean is null or the moment is the user's own, so it only navigates
            // when isMyself() is false.
            if (dynamicBean?.isMyself() != false) return
            viewModelScope.launch {
                // Falls back to an empty id when the owner is missing.
                NavManager.navTo(activity, UserNavModuleService.getInstance().intentForUserHome(activity, dynamicBean?.owner?._id ?: ""))
            }
        }
    }

    /** The chat-up button: the gift panel for the owner (see onChatUp). */
    inner class ChatClickListener : SingleClickListener() {
        override fun onSingleClick(v: View) {
            onChatUp(v.context)
        }
    }

    fun updateTitleBar(context: Context?, detailBindingBase: DynamicDetailBindingBase?, scrollY: Int) {
        detailBindingBase?.apply {
            // The threshold is 60 sp in pixels, for example 120 px at a scale of 2. Without a
            // context the raw 60 is used.
            val distance = if (context != null) 60.spToPxInt(context) else 60

            // A scrollY equal to the threshold matches neither branch, so the bar keeps its
            // current state.
            if (scrollY > distance) {
                headerView.visibility = View.VISIBLE
                dynamicBean?.owner?.profile?.nick?.let {
                    titleText.text = it
                }
            } else if (scrollY < distance) {
                headerView.visibility = View.GONE
                titleText.text = "详情"
            }
        }
    }

    /**
     * Only sends the event. No like request is made here.
     */
    fun addOrRemoveDynamicLikesOwnerList(isLiked: Boolean) {
        viewModelScope.launch {
            sendUIEvent(LikeStateEvent(isLiked))
        }
    }

    private fun deleteDynamicById(v: View?, momentId: String?) {
        // A null id ends the call with no request and no toast.
        if (null == momentId) return
        viewModelScope.launch {
            val result = dynamicRepo.dynamicDelete(momentId)
            when {
                result.isFailure -> ToastUtil.show(result.message)
                result.isSuccess -> {
                    ToastUtil.show("删除成功")
                    // On success it asks list screens to refresh, then closes the hosting
                    // activity.
                    EventBus.getDefault().post(EventBusMessage<Any>("REFRESH_DYNAMIC_LIST"))
                    (v?.context as? FragmentActivity)?.finish()
                }
            }
        }
    }


    /**
     * The request uses momentId. dynamicId and isLiked only go to the new row.
     */
    private fun getDynamicLikesOwnerList(dynamicId: String?,isLiked : Boolean?) {
        viewModelScope.launch {
            momentId?:return@launch
            val result = dynamicRepo.getDynamicLikesOwnerList(momentId)
            if (result.isSuccess){
                // likesList is replaced by any successful result. A failed reply keeps the
                // previous value, which is null on the first load.
                likesList = result.data
            }
            // The row is added even after a failed request, built from the earlier likesList or
            // from null.
            items.add(
                DynamicDetailThumbsUpListVH(
                    this@DynamicDetailAVM,
                    likesList,
                    dynamicId,
                    isLiked
                )
            )
            sendUIEvent(ModelListUpdate(true, items))
        }
    }

    override val pageStatusField: ObservableField<PageStatus>
        get() = pageStatus

    fun refreshVisibility(){
        selfVisibility.set(isSelf.toVisibility())
        notSelfVisibility.set((!isSelf).toVisibility())
    }

    /**
     * Applies visibility first with whatever bean is held, then again after a successful load.
     */
    fun getDynamicDetail() {
        refreshVisibility()
        viewModelScope.launch {
            momentId ?:return@launch
            val result = dynamicRepo.getDynamicDetail(momentId)
            when {
                result.isFailure -> {
                    ToastUtil.show(result.message)
                    // Error code -18001 shows the empty page. Other failures go to handleResult,
                    // with a flag for whether any rows exist yet.
                    if (result.code == -18001){
                        setPageStatus(PageStatus.EMPTY)
                    }else{
                        handleResult(result,items.isEmpty())
                    }
                    return@launch
                }
                else -> {
                }
            }
            // Clearing happens only after a non-failure result, so a failed reload keeps the old
            // rows.
            items.clear()
            // A successful result with null data adds no header, but the likes load still runs
            // with null id and like state.
            if (result.isSuccess && result.data != null) {
                dynamicBean = result.data
                refreshVisibility()
                items.add(
                    DynamicDetailHeaderVH(
                        this@DynamicDetailAVM,
                        result.data,
                        eventLiveData
                    )
                )
            }
            // Appends the thumbs-up row to the same items after the header, then posts the list.
            getDynamicLikesOwnerList(result.data?.id,result.data?.isLiked)
        }
    }

    fun  onChatUp(context: Context?){

        // Logging and tracking run before the null check, so they also happen when there is no
        // context.
        KLog.logDebug("moments_log", "动态详情页 - 点击搭讪")

        MomentsTracker.trackSendGiftClick()

        if (null == context) return
        ActivityNavigator.openPage(context,"CLICK_MOMENTS_GIFT")
        val receiverId = dynamicBean?.owner?._id
        // receiverId and the moment id may be null if the detail has not loaded.
        val dynamicGiftPanelDF = DynamicGiftPanelDF.newInstance(receiverId,dynamicBean?.id)
        (context as? FragmentActivity)
            ?.lifecycleScope
            ?.launch {
                // The panel is shown only for a FragmentActivity context. Otherwise the fragment
                // is created and never shown.
                dynamicGiftPanelDF.show(context.supportFragmentManager, null)
            }
    }

    companion object {

        /**
         * Builds a one-entry likes response for the current user, used when the thumbs-up row must
         * be rebuilt from nothing.
         */
        fun createSelfLikesResponse(): GetDynamicLikesListResponseBean {
            return GetDynamicLikesListResponseBean().apply {
                array = arrayListOf(
                    GetDynamicLikesListResponseBean.DynamicLikesOwner().apply {
                        owner = QueryUserResponseBean().apply {
                            _id = UserInfoUtils.getCurrentId()
                            profile.avatar.url = UserInfoUtils.getCurrentAvatarUrl()
                        }
                    }
                )
            }
        }

        /**
         * Finds the thumbs-up row. On a like it puts the current user's item at the front of that
         * row's non-empty nested list. On an unlike it removes the row when the nested list holds
         * one or fewer items, or else the first item with the current uid. Each of these returns
         * at once.
         */
        fun updateThumbsUpList(uiEvent: ListItem, adapter: ModelAdapter<VHModel>, avm: DynamicDetailAVM?){
            when(uiEvent){
                is LikeStateEvent ->{
                    val isLiked = uiEvent.isLiked
                    adapter.models.forEachIndexed { index, viewModel ->
                        when (viewModel) {
                            is DynamicDetailThumbsUpListVH -> {
                                if (isLiked) {
                                    // With an empty nested list the like falls through to the
                                    // rebuild below.
                                    if (viewModel.adapter.models.isNotEmpty()) {
                                        viewModel.adapter.insertAt(
                                            ThumbsUpItemVH(
                                                viewModel.baseViewModel,
                                                UserInfoUtils.getCurrentId(),
                                                UserInfoUtils.getCurrentAvatarUrl()
                                            ), 0, true
                                        )
                                        (viewModel.binding as? ThumbsUpListBindingBase)?.recyclerView?.scrollToPosition(0)
                                        return
                                    }
                                } else {
                                    // With one item the whole row is removed, whatever uid that
                                    // item has.
                                    if (viewModel.adapter.models.size <= 1) {
                                        adapter.removeAt(index)
                                        return
                                    }
                                    // Example: three items with the user at index 1 leave two. If
                                    // no uid matches, the loop ends and nothing changes.
                                    viewModel.adapter.models.forEachIndexed {childIndex,childModel ->
                                        when(childModel){
                                            is ThumbsUpItemVH->{
                                                if (UserInfoUtils.getCurrentId() == childModel.uid){
                                                    viewModel.adapter.removeAt(childIndex)
                                                    (viewModel.binding as? ThumbsUpListBindingBase)
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }
                    // Reached on a like when there is no thumbs-up row, or its nested list is
                    // empty.
                    if (isLiked && avm != null){
                        val row = DynamicDetailThumbsUpListVH(avm, createSelfLikesResponse(), avm.dynamicBean?.id, true)
                        val emptyIndex = adapter.models.indexOfFirst { it is DynamicDetailThumbsUpListVH }
                        if (emptyIndex >= 0) adapter.removeAt(emptyIndex)
                        // An existing row is replaced at the same index. Otherwise the new row is
                        // appended at the end.
                        adapter.insertAt(row, if (emptyIndex >= 0) emptyIndex else adapter.models.size, true)
                    }
                }
            }
        }
    }
}
