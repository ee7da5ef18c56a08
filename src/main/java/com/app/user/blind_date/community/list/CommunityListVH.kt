/*
 * Binds one community blind-date post to a list row. The constructor derives observable fields
 * from the CommunityEvvaNixBean for owner badges, online state, photos, location and texts, and
 * the layout reads them. While the row is bound it is registered with EventBus, so a refresh
 * message carrying the same post id updates the bean and re-runs refreshData. refreshData also
 * runs once binding finishes, re-setting photos, status styling, visit count and online fields.
 * Click listeners open the post detail, show report or delete dialogs, or request a chat, which
 * may end in a VIP dialog.
 */
package com.app.user.blind_date.community.list

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.basic.event.ViewResIds
import util.ChatLauncher
import com.app.business.user.UserNavModuleService
import com.app.user.CommunityEvvaNixBean
import com.app.user.UserDialogRepo
import com.app.user.UserRepo
import com.app.user.beans.IdentityType
import com.app.user.blind_date.community.dialog.BlindVipDialog
import com.app.user.databinding.ItemCommunityListBinding
import com.app.user.view.AvatarDecorateView
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.PageManager
import com.basic.dialog.BasicDialogRepo
import com.basic.dialog.BindingDialog
import com.basic.view.recycler_view.VHModel
import app.evvanix.describe.EvvaNixDescriber
import app.basic.toast.DrawableUtils
import app.common.HometownFormatter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagetype.ItemAdapter
import app.moments.track.AccountTracker
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.spans.toVisibility
import app.value.Level

/**
 * isLastItem and isReviewMode are only compared with true, so null behaves like false. pageType
 * picks the tracker on chat clicks and the dialog level when the chat request fails.
 */
class CommunityListVH(
    baseViewModel: BaseViewModel,
    val evvaNix: CommunityEvvaNixBean,
    private val isLastItem: Boolean? = null,
    private val isReviewMode: Boolean? = null,
    var pageType: ItemAdapter? = null
) : VHModel(baseViewModel) {

    /**
     * Returns null when there are no photos or the index is past the end. For example, with two
     * photos, index 2 gives null.
     */
    fun getPhotoUrl(index: Int): String? {
        val photos = evvaNix.photos
        return if (photos != null && index < photos.size) photos[index].url else null
    }

    /**
     * Navigation runs inside the view model's coroutine scope, so nothing happens if viewModel is
     * null. A post with no _id is ignored.
     */
    val evvaNixClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            viewModel?.viewModelScope?.launch {
                v?.let {
                    evvaNix._id?.let { evvaNixID ->
                        // 单个详情页
                        val intent = UserNavModuleService.getInstance().intentForPostDetail(
                            it.context,
                            evvaNixID
                        )
                        NavManager.navTo(v.context, intent)
                    }
                }
            }
        }
    }
    /**
     * Tracking is recorded before the request starts. Pages other than the community and VIP lists
     * skip tracking but still request the chat.
     */
    val chatClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            when (pageType) {
                is ItemAdapter.CommunityPage -> {
                    //社区-大相亲
                    AccountTracker.CommunityTracker.trackPChatClick()
                }
                is ItemAdapter.VipListPage -> {
                    //VIP的列表
                    AccountTracker.VipListTracker.trackPChatClick()
                }
                else -> {
                    //其它列表(忽略追踪)
                }
            }
            requestChat()
        }
    }
    /**
     * The view's context is cast to FragmentActivity to host the report dialog. Nothing is shown
     * when the owner or the owner's _id is missing.
     */
    val ownerClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            if (null != v) {
                 evvaNix.owner?._id?.let {
                    UserDialogRepo.showPersonReportDialog(v.context as FragmentActivity, it)
                }
            }
        }
    }
    /**
     * The lambda passed to showDelPostsDialog records the delete tracking event. When that lambda
     * runs is decided by UserDialogRepo.
     */
    val deleteClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            if (null != v) {
                val evvaNixID = evvaNix._id
                evvaNixID?.let { it ->
                    UserDialogRepo.showDelPostsDialog(v.context as FragmentActivity, it, {
                        AccountTracker.MyMeetTracker.trackDeleteClick()
                    })
                }
            }
        }
    }
    /**
     * The repository is created on first use, which only happens in requestChat.
     */
    private val userRepoLazy = lazy { UserRepo() }
    private val userRepo: UserRepo get() = userRepoLazy.value

    // state
    val ownerVisibility = ObservableField(
        evvaNix.owner?.let {
            // Shown only for an owner whose VIP is valid. With no owner the badge stays GONE.
            UserInfoUtils.isVipValid(it).toVisibility()
        } ?: View.GONE
    )
    /**
     * The face, mobile and WeChat badges test one bit of the owner's identity mask each. A badge
     * is shown unless an owner is present whose identity lacks that bit. For example, identity 0
     * hides all three.
     */
    val faceVisibility =
        // 人脸没有过不显示标识
        ObservableField((!(evvaNix.owner?.let { (it.identity and IdentityType.FACE.type) == 0 }
            ?: false)).toVisibility())
    val mobileVisibility =
        // 手机没有过不显示标识
        ObservableField((!(evvaNix.owner?.let { (it.identity and IdentityType.MOBILE.type) == 0 }
            ?: false)).toVisibility())
    val wechatVisibility =
        // 微信没有过不显示标识
        ObservableField((!(evvaNix.owner?.let { (it.identity and IdentityType.WECHAT.type) == 0 }
            ?: false)).toVisibility())
    val nick = ObservableField(evvaNix.owner?.profile?.nick ?: "")
    val avatarUrl = ObservableField(evvaNix.owner?.profile?.avatar?.url ?: "")
    val avatarDecoration = evvaNix.owner?.let { AvatarDecorateView.fromQueryUser(it) }

    /** 是否在线 */
    val onlineVisible: ObservableField<Int> = ObservableField((evvaNix.owner?.isOnline == true
            && isReviewMode != true).toVisibility())
    /** 是否离线 */
    val offlineVisible: ObservableField<Int> = ObservableField((evvaNix.owner?.isOnline != true
            && isReviewMode != true).toVisibility())
    /** 在线状态文字 */
    val lastOnlineText = ObservableField(
        EvvaNixDescriber.describeOnlineStatus(evvaNix.owner?.last_online_at)
    )
    /**
     * Chosen by refreshData according to evvaNix.status: rejectedBackground for -1 and
     * pendingBackground for 0.
     */
    private val pendingBackground: Drawable? = DrawableUtils.getDrawable(ViewResIds.imageBanner)
    private val rejectedBackground: Drawable? = DrawableUtils.getDrawable(ViewResIds.buttonOk)

    /**
     * The status fields start empty and are only filled by refreshData for status -1 or 0. For any
     * other status they keep whatever values they already had.
     */
    val statusText = ObservableField("")
    val statusTextColor = ObservableField<Int>()
    val statusBackground = ObservableField<Drawable>()
    val statusVisibility = ObservableField(View.GONE)
    val genderAgeText = ObservableField("${evvaNix.owner?.profile?.sexDesc} · ${evvaNix.age}岁")
    /**
     * Hides the location row when location is null, since locationText interpolates it regardless.
     */
    val locationVisibility = ObservableField((evvaNix.location != null).toVisibility())
    val locationText = ObservableField("现居${evvaNix.location}")
    /**
     * Empty when hometown is null. Otherwise the formatted hometown follows the prefix.
     */
    val hometownText = ObservableField(evvaNix.hometown?.let { "老家${HometownFormatter.format(it)}" } ?: "")
    val extraInfo1 = ObservableField(EvvaNixDescriber.describeSelf(evvaNix))
    val extraInfo2 = ObservableField(EvvaNixDescriber.describeSpouseExpectation(evvaNix))
    /**
     * These are set once here and set again in refreshData, but only when photos is non-null.
     */
    val photo1Url = ObservableField(getPhotoUrl(0))
    val photo2Url = ObservableField(getPhotoUrl(1))
    val photo3Url = ObservableField(getPhotoUrl(2))
    /**
     * A missing visit count shows as "0", the same fallback refreshData uses.
     */
    val visitCountText = ObservableField(evvaNix.visit_count?.toString() ?: "0")

    /**
     * The review flags pair up: one set of fields is visible outside review mode and the other
     * inside it. notReviewInvisible uses the placeholder variant of toVisibility.
     */
    val notReviewVisibility = ObservableField((isReviewMode != true).toVisibility())
    val reviewVisibility = ObservableField((isReviewMode == true).toVisibility())
    val notReviewInvisible = ObservableField((isReviewMode != true).toVisibility(isPlaceholder = true))
    /**
     * Hidden when the row is the last item.
     */
    val lastItemVisibility = ObservableField((isLastItem != true).toVisibility())

    /**
     * Delivered on the main thread because it sets observable fields. It only arrives between
     * onBind and unbind, while the row is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_COMMUNITY_BLIND_DATE_LIST_DATA" == msg.msgId) {
            val msgData = msg.data
            // Null data passes this check but is then skipped by the next one, so only a
            // CommunityEvvaNixBean can update the row.
            if (msgData == null || msgData is CommunityEvvaNixBean) {
                val msgDataBean = msg.data
                if (msgDataBean != null) {
                    msgDataBean as CommunityEvvaNixBean
                    // Every bound row receives the broadcast; only the row with the same post id
                    // copies fields. A missing owner availability becomes 0.
                    if (msgDataBean._id == evvaNix._id) {
                        //只更新相关的
                        evvaNix.visit_count = msgDataBean.visit_count
                        evvaNix.owner?.available = msgDataBean.owner?.available ?: 0
                        evvaNix.owner?.last_online_at = msgDataBean.owner?.last_online_at
                        //重新更新到界面
                        refreshData()
                    }
                }
            }
        }
    }

    /**
     * The isRegistered check avoids a second registration when the same row is bound again, which
     * EventBus rejects with an exception.
     */
    override fun onBind() {
        super.onBind()
        // EventBus
        EventBus.getDefault()?.let { bus ->
            if (!bus.isRegistered(this)) {
                bus.register(this)
            }
        }
    }

    /**
     * refreshData runs only when the binding is an ItemCommunityListBinding.
     */
    override fun onBindFinished() {
        super.onBindFinished()
        val binding = binding as? ItemCommunityListBinding
        if (binding != null) {
            refreshData()
        }
    }

    override fun getLayoutResId(): Int = LayoutIds.communityListItem

    override fun getBindingVariableId(): Int? = EventCodes.eventLoad

    /**
     * Unregisters before super.unbind so a detached row stops receiving refresh messages and is no
     * longer held by the bus.
     */
    override fun unbind() {
        // EventBus
        EventBus.getDefault()?.let { bus ->
            if (bus.isRegistered(this)) {
                bus.unregister(this)
            }
        }
        super.unbind()
    }

    /**
     * Re-applies the fields that refresh messages can change, and is also called after binding. It
     * uses getOrNull, so a short photo list clears the missing slots.
     */
    fun refreshData() {
        evvaNix.photos?.let { photos ->
            photo1Url.set(photos.getOrNull(0)?.url)
            photo2Url.set(photos.getOrNull(1)?.url)
            photo3Url.set(photos.getOrNull(2)?.url)
        }
        // 审核状态
        when (evvaNix.status) {
            -1 -> {
                statusText.set("审核不通过")
                statusTextColor.set(Color.parseColor("#FB325A"))
                statusBackground.set(rejectedBackground)
            }
            0 -> {
                statusText.set("待审核")
                statusTextColor.set(Color.parseColor("#666CFF"))
                statusBackground.set(pendingBackground)
            }
        }
        visitCountText.set(evvaNix.visit_count?.toString() ?: "0")
        // Uses let rather than ?.let, so a null owner still runs the block. Both online and
        // offline are then computed as if the owner were offline.
        evvaNix.owner.let {
            // 是否在线
            onlineVisible.set((it?.isOnline == true
                    && isReviewMode != true).toVisibility())
            // 是否离线
            offlineVisible.set((it?.isOnline != true
                    && isReviewMode != true).toVisibility())
            // 在线状态文字
            lastOnlineText.set(EvvaNixDescriber.describeOnlineStatus(it?.last_online_at))
        }
    }

    /**
     * Shows a loading dialog only if the top activity is a FragmentActivity, then awaits the
     * request and dismisses the dialog whatever the result.
     */
    private fun requestChat() {
        viewModel?.viewModelScope?.launch {
            val evvaNixID = evvaNix._id ?: return@launch
            var loadingDialog: BindingDialog<*>? = null
            val context = PageManager.getTopActivity()
            if (context is FragmentActivity) {
                val fragmentManager = context.supportFragmentManager
                if (fragmentManager != null) {
                    // Loading
                    loadingDialog = BasicDialogRepo.loading()
                    loadingDialog?.show(fragmentManager, "clickChatLoading")
                }
            }
            // Request
            val result = userRepo.clickChatFromEvvaNix(evvaNixID)
            // Dismissal allows state loss because the activity may have saved its state while the
            // request was pending.
            loadingDialog?.dismissAllowingStateLoss()
            if (result.isSuccess) {
                // The top activity is read again after the request, since it may have changed
                // while waiting. The chat opens with the owner's id.
                PageManager.getTopActivity()?.let { activity ->
                    evvaNix.owner?.let {
                       ChatLauncher.startChat(activity, it._id, null)
                    }
                }
            }
            // Error code
            else if (result.code == -23004) {
                // 没有vip了
                if (!UserInfoUtils.isVipValid())
                    // VIP权益弹框
                    PageManager.getTopActivity()?.takeIf { it is FragmentActivity }?.let{
                            activity ->
                        val dialogType: BlindVipDialog.DialogType = BlindVipDialog.DialogType.FOR_VIP_CHAT
                        // The VIP dialog level follows the list type, and unknown lists use the
                        // community level. The dialog only appears for this one error code when
                        // the current user's VIP is not valid; other failures show nothing.
                        val level = when (pageType) {
                            is ItemAdapter.CommunityPage -> Level.community()
                            is ItemAdapter.VipListPage ->  Level.vipList()
                            // 其它列表默认社区中的弹框
                            else ->  Level.community()
                        }
                        UserDialogRepo.showBlindVipDialog(activity as FragmentActivity,
                            dialogType, level)

                    }
            }
        }
    }
}
