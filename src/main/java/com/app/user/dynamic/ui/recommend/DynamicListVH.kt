/*
 * Represents one moment (dynamic post) in a feed list for data binding. It exposes text and
 * observable fields plus click listeners that the layout binds to. The like toggle and delete go
 * through DynamicRepo inside viewModelScope; `liked` and `dynamicBean.like_count` are the state
 * that `setLiked` turns back into the observable icon and count. A successful delete sends
 * DeleteDynamicUIEvent through the view model, and the companion `handleDeleteEvent` removes the
 * matching model from its adapter. `onBindFinished` sets icon visibility, gender styling and the
 * photo grid each time the binding is ready.
 */
package com.app.user.dynamic.ui.recommend

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import adapter.ModelAdapter
import app.base2.ListItem
import org.greenrobot.eventbus.EventBus
import app.spans.SingleClickListener
import com.app.business.app.APPModuleService
import com.app.business.user.UserNavModuleService
import com.app.user.UserDialogRepo
import com.app.user.UserManager
import com.app.user.beans.IdentityType
import app.databinding.DynamicListItemBinding2
import com.app.user.dynamic.DynamicAdapterBean
import com.app.user.dynamic.DynamicPhotoVH
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.app.user.dynamic.ui.gift.DynamicGiftPanelDF
import com.app.user.view.AvatarDecorateView
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.dialog.DialogManager
import com.basic.util.KLog
import com.basic.view.recycler_view.VHModel
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.basic.event.ViewResIds
import app.dialog2.DismissAllStrategy
import app.dialog2.IosPromptDialog
import kotlinx.coroutines.launch
import app.common.ActivityNavigator
import app.basic.toast.DrawableUtils
import app.basic.toast.ToastUtil
import app.moments.track.MomentsTracker
import app.qrcode.UserInfoUtils

class DynamicListVH(
    baseViewModel: BaseViewModel,
    private val isRecommend: Boolean,
    private val listSize: Int,
    val dynamicBean: DynamicAdapterBean?
) :
    VHModel(baseViewModel) {
    /**
     * Mirrors the server like state. The like listener reads it to choose between cancel and
     * praise, and only `setLiked` writes it.
     */
    private var liked = false
    /**
     * Holds the value copied from observableViewType when the chat icon is tapped, so
     * `postRefreshBottom` can send it.
     */
    private var position2 = 0

    /**
     * Keeps the constructor's view model as a property, because the listeners need its
     * viewModelScope and sendUIEvent after construction.
     */
    val viewModel3: BaseViewModel = baseViewModel

    // 照片图片的列表
    private val photoAdapter: ModelAdapter<VHModel> =
        DynamicPhotoVH.helper.createAdapter(baseViewModel, dynamicBean?.images)

    // 点赞状态资源
    private val drawablePraised: Drawable? by lazy { DrawableUtils.getDrawable(ViewResIds.layoutForm) }
    /**
     * Both drawables are lazy, so neither resource is loaded until setLiked or the initializer
     * below first reads it.
     */
    private val drawableUnPraise: Drawable? by lazy { DrawableUtils.getDrawable(ViewResIds.buttonClose) }
    val likeCountText: ObservableField<String> = ObservableField(dynamicBean?.like_count.toString())
    /**
     * Starts with the unliked icon. The init block replaces it with the liked icon when the bean
     * says the post is liked.
     */
    val drawableObservable = ObservableField<Drawable?> (drawableUnPraise)

    // 动态内容
    val content = dynamicBean?.content ?: ""
    val nick = dynamicBean?.owner?.profile?.nick ?: ""
    val dynamicTime = dynamicBean?.dynamicTime ?: ""
    private val profile = dynamicBean?.owner?.profile
    val avatarUrl = dynamicBean?.owner?.profile?.avatar?.url ?: ""
    /**
     * Passes VIP as true only when owner.secure.isVip is exactly true; a null owner or null flag
     * counts as not VIP.
     */
    val badge = UserInfoUtils.getProfileSummary(profile, dynamicBean?.owner?.secure?.isVip == true)

    private val dynamicRepo: DynamicRepo by lazy { DynamicRepo() }

    /**
     * This block sits after likeCountText and drawableObservable on purpose. Kotlin runs
     * initializers in declaration order, so placing it earlier would call setLiked on fields that
     * are not yet set.
     */
    init {
        setLiked(dynamicBean?.isLiked ?: false)
    }

    // 动态详情点击
    val detailClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // The detail page opens inside viewModelScope, through intentForDynamicDetail.
            intentForDynamicDetail(view?.context)
        }
    }

    // 头像点击
    val avatarClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            val context = v?.context
            if (context is FragmentActivity) {
                context.lifecycleScope.launch {
                    // A missing owner counts as not on mic, so the user-home branch is taken.
                    val onMic = dynamicBean?.owner?.isOnMic() == true
                    if (!onMic) {
                        val userId = dynamicBean?.owner?._id
                        if (userId != null) {
                            // Opens the owner's home only when an id exists; with no id, the tap
                            // does nothing.
                            NavManager.navTo(
                                v!!.context,
                                UserNavModuleService.getInstance().intentForUserHome(v.context, userId)
                            );
                        }
                    } else if (dynamicBean?.isMyself == false) {
                        // Joins the owner's room only when the owner is on mic, is not the current
                        // user and has a room. An owner who is on mic and is the current user gets
                        // no action.
                        val room = dynamicBean?.owner?.room
                        room?.let {
                            APPModuleService.getInstance().joinRoom(
                                v!!.context as FragmentActivity,
                                targetId = it
                            )
                        }
                    }
                }
            }
        }
    }

    // 点赞
    val likesClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // Toggles the like on the server. The local count and icon change only when the
            // response succeeds; on failure the view keeps its old state.
            viewModel3.viewModelScope.launch {
                if (liked) {
                    MomentsTracker.trackLikeClick(true)
                    val dynamicId = dynamicBean?._id
                    val response = dynamicRepo.clickPraiseCancel(dynamicId)
                    if (response.isSuccess) {
                        // For example, like_count 5 becomes 4, and setLiked then shows "4" with
                        // the unliked icon.
                        dynamicBean?.let { it.like_count -= 1 }
                        setLiked(false)
                    }
                    ActivityNavigator.openPageWithParams(v?.context, "LIKE_UNLIKE", hashMapOf("type" to if (liked) "like" else "unlike"))
                } else {
                    MomentsTracker.trackLikeClick(false)
                    val dynamicId = dynamicBean?._id
                    val response = dynamicRepo.clickPraise(dynamicId)
                    if (response.isSuccess) {
                        // For example, like_count 5 becomes 6, and the count text turns to "6"
                        // with the liked icon.
                        dynamicBean?.let { it.like_count += 1 }
                        setLiked(true)
                    }
                }
            }
        }
    }

    // 举报
    val moreClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            val context = view?.context
            if (context is FragmentActivity) {
                // The report dialog needs both a FragmentActivity context and a post id; if either
                // is missing, the tap is ignored.
                dynamicBean?._id?.let {
                    UserDialogRepo.showPersonReportDialog(
                        context,
                        it
                    )
                }
            }
        }
    }

    // 删除动态图标
    val deleteClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            showDeleteDynamicDialog(view?.context)
        }
    }

    // 聊天图标点击监听
    val chatUpClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            val context = v ?: return
            // Acts only on another user's post, or when the bean is null. Tapping this icon on
            // your own post does nothing.
            if (dynamicBean == null || !dynamicBean!!.isMyself) {
                ActivityNavigator.openPage(v.context, "CLICK_MOMENTS_GIFT")
                MomentsTracker.trackSendGiftClick()
                KLog.logInfo("动态tab页 - 点击搭讪 position = ${observableViewType.get()}")
                // position2 is stored before postRefreshBottom runs, because the posted event
                // carries this value.
                position2 = observableViewType.get()
                postRefreshBottom()
                // Both ids may be null here when the bean or its owner is missing; they are passed
                // to the panel unchanged.
                val giftPanelDialog = DynamicGiftPanelDF.newInstance(dynamicBean?.owner?._id, dynamicBean?._id)
                context.context.let {
                    if (it is FragmentActivity) {
                        it.lifecycleScope.launch {
                            DialogManager.show(it, giftPanelDialog, DismissAllStrategy)
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts to the default EventBus, so every registered subscriber for this key gets the current
     * position2.
     */
    private fun postRefreshBottom() {
        EventBus.getDefault().post(
            EventBusMessage(
                "REFRESH_DYNAMIC_VIEW_BOTTOM_TYPE_2",
                position2
            )
        )
    }

    // 删除动态弹窗
    private fun showDeleteDynamicDialog(context: Context?) {
        // The label set as link text fires onCancel, which performs the delete. The label set as
        // confirm text fires onConfirm, which only dismisses the dialog.
        val promptDialog = IosPromptDialog.Builder()
            .setMessage("是否确认删除动态？")
            .setTitle("温馨提示")
            .setConfirmText("取消")
            .setLinkText("确定")
            .setListener(object : IosPromptDialog.ButtonListener {
                // Dismisses first, then deletes in viewModelScope. Deletion is skipped when the
                // post has no id.
                override fun onCancel(dialog: IosPromptDialog?) {
                    dialog?.dismiss()
                    viewModel3.viewModelScope.launch {
                        val dynamicId = dynamicBean?._id
                        dynamicId?.let {
                            val response = dynamicRepo.dynamicDelete(it)
                            // On failure, the response's own message is shown and the list is left
                            // unchanged.
                            if (response.isFailure) {
                                ToastUtil.showToast(response.message)
                            } else if (response.isSuccess) {
                                // On success, DeleteDynamicUIEvent goes out through the view
                                // model; handleDeleteEvent then removes this row from the adapter.
                                ToastUtil.showToast("删除成功")
                                // 发送删除动态事件
                                viewModel3.sendUIEvent(DeleteDynamicUIEvent(dynamicId))
                            }
                        }
                    }
                    // Runs right after the coroutine is launched, without waiting for the delete
                    // result.
                    ActivityNavigator.openPage(context, "DELETE_MOMENTS")
                }

                override fun onConfirm(dialog: IosPromptDialog?) {
                    dialog?.dismiss()
                }

                override fun onDismiss() {
                }
            })
            .create()
        (context as? FragmentActivity)?.let { promptDialog.showIfActive(it) }
    }

    // 删除动态事件
    data class DeleteDynamicUIEvent(val dynamicId: String) : ListItem

    // 设置是否点赞
    private fun setLiked(like: Boolean) {
        // Updates the flag, the icon and the count text together, so the bound views always match
        // like_count.
        liked = like
        drawableObservable.set(if (liked) drawablePraised else drawableUnPraise)
        likeCountText.set(dynamicBean?.like_count.toString())
    }

    // 处理动态详情页跳转
    private fun intentForDynamicDetail(context: Context?) {
        // Does nothing when the context is null. A missing post id is passed on as an empty
        // string.
        viewModel3.viewModelScope.launch {
            if (context != null) {
                val intent: Intent =
                    APPModuleService.getInstance().intentForMoment(
                        context,
                        dynamicBean?._id ?: ""
                    )
                NavManager.navTo(context, intent)
                ActivityNavigator.openPage(context, "CLICK_MOMENTS_DETAIL");
            }
        }
    }

    override fun onBindFinished() {
        super.onBindFinished()
        // Skips all view setup when the binding is not a DynamicListItemBinding2.
        val binding = binding as? DynamicListItemBinding2
        binding?.apply {

            // Re-reads isLiked from the bean on every bind, so a rebound row shows the bean's
            // stored state rather than its previous one.
            root.context.apply {
                // 设置是否点赞
                setLiked(dynamicBean?.isLiked ?: false)
                drawableObservable.set(if (liked) drawablePraised else drawableUnPraise)
                likeCountText.set(dynamicBean?.like_count.toString())

                // 推荐动态分支
                if (isRecommend) {
                    iconFour.visibility = View.GONE
                } else {
                    // 已审批动态分支
                    if (dynamicBean?.isApproved == true) {
                        iconFour.visibility = View.GONE
                    } else {
                        iconFour.visibility = View.GONE
                    }
                }

                // 头像装饰
                dynamicBean?.owner?.apply {
                    // Updates the avatar decoration only when fromQueryUser returns a state;
                    // otherwise the view keeps whatever it had before.
                    val decorateState = AvatarDecorateView.fromQueryUser(this)
                    if (decorateState != null) {
                        avatarView.updateDecorateState(decorateState)
                    }
                }

                // 显示身份标识
                dynamicBean?.owner?.let {
                    // iconSix is shown only when the map exists and its FACE entry is true; a null
                    // map hides it.
                    val identityMap: Map<IdentityType, Boolean>? =
                        UserManager.instance.buildIdentityMap(it)
                    iconSix.visibility = if (identityMap != null) {
                        if (identityMap[IdentityType.FACE]!!) View.VISIBLE else View.GONE
                    } else {
                        View.GONE
                    }
                }

                // 根据性别设置图标
                var gender = dynamicBean?.owner?.profile?.gender ?: 0
                // A missing gender defaults to 0 before the male check picks the divider and icon
                // resources.
                if (UserInfoUtils.isMaleGender(gender)) {
                    divider.setBackgroundResource(ViewResIds.layoutTab)
                    iconTwo.setImageResource(ViewResIds.fieldZip)
                } else {
                    divider.setBackgroundResource(ViewResIds.layoutHeader)
                    iconTwo.setImageResource(ViewResIds.buttonDelete)
                }

                // 设置是否点赞
                if (dynamicBean?.isLiked == true) {
                    // Sets iconFive straight from isLiked, using the same two resources as
                    // drawablePraised and drawableUnPraise.
                    iconFive.setImageResource(ViewResIds.layoutForm)
                } else {
                    iconFive.setImageResource(ViewResIds.buttonClose)
                }

                // 关闭嵌套滑动
                srvImageList.isNestedScrollingEnabled = false

                // 图片列表
                DynamicPhotoVH.helper.setupRecyclerView(
                    srvImageList,
                    photoAdapter,
                    dynamicBean?.images
                )

                // 监听图片列表点击事件
                srvImageList.setOnTouchListener { view, motionEvent ->
                    if (MotionEvent.ACTION_UP == motionEvent.action) {
                        // Opens the detail page when a finger lifts anywhere over the photo grid.
                        intentForDynamicDetail(view?.context)
                    }
                    // Returns false so the touch is not consumed and the list still gets the
                    // event.
                    false
                }

                // The badge view is hidden on every bind.
                binding?.badgeView?.visibility = View.GONE
                // iconThree is hidden on your own posts and shown on everyone else's.
                iconThree.visibility = if (dynamicBean?.isMyself == true) View.GONE else View.VISIBLE
                // 推荐分支
                if (isRecommend) {
                    // In the recommend feed iconOne is always hidden; elsewhere it shows only on
                    // your own posts.
                    iconOne.visibility = View.GONE
                } else {
                    iconOne.visibility =
                        if (dynamicBean?.isMyself == true) View.VISIBLE else View.GONE
                }
                // Applies the pending binding changes now, so the row is drawn with these values
                // in this frame.
                executePendingBindings()
            }
        }
    }

    override fun getLayoutResId(): Int = LayoutIds.dynamicListItem

    override fun getBindingVariableId(): Int? = EventCodes.eventLoad

    companion object {
        // 处理删除动态事件
        fun handleDeleteEvent(uiEvent: ListItem, adapter: ModelAdapter<VHModel>) {
            // Ignores every event type except DeleteDynamicUIEvent.
            if (uiEvent is DeleteDynamicUIEvent) {
                val dynamicId = uiEvent.dynamicId
                adapter.models.forEachIndexed { index, model ->
                    if (model is DynamicListVH && model.dynamicBean?._id == dynamicId) {
                        // Removes only the first model whose bean id matches the deleted id.
                        adapter.removeAt(index)

                        // 如果删除的是最后一个item,通知页面重新加载数据
                        if (adapter.models.isEmpty()) {
                            // Once the last row is gone, REFRESH_DYNAMIC_LIST is posted so the
                            // page can load its data again.
                            EventBus.getDefault().post(
                                EventBusMessage<Any>(
                                    "REFRESH_DYNAMIC_LIST"
                                )
                            )
                        }
                        // Returning right after the removal ends the loop, so iteration does not
                        // continue over the list that just changed.
                        return
                    }
                }
            }
        }
    }
}
