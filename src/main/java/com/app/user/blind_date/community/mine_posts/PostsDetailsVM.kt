/*
 * Backs the detail screen of a single post. getPostsDetails loads the post through UserRepo and
 * stores it in bean, then updateUi copies bean into the observable fields and sends the photo rows
 * as a list update. Whether the logged-in user owns the post decides the visibility flags and
 * whether onClickPreStep offers delete or report. deleteClickListener runs requestChat, which
 * needs a loaded bean and may show a VIP dialog instead of opening chat. A failed load and the
 * retry button both emit ItemKindDefault on events.
 */
package com.app.user.blind_date.community.mine_posts

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import util.ChatLauncher
import com.app.user.CommunityEvvaNixBean
import com.app.user.UserDialogRepo
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.beans.IdentityType
import com.app.user.blind_date.community.dialog.BlindVipDialog
import com.app.user.view.AvatarDecorateView
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.dialog.BasicDialog
import com.basic.dialog.BasicDialogRepo
import app.basic.event.EventBusMessage
import common.R
import app.evvanix.describe.EvvaNixDescriber
import kotlinx.coroutines.launch
import app.base2.ModelListUpdate
import app.common.HometownFormatter
import app.value.Level
import app.ui.posts.ItemKind
import app.moments.track.AccountTracker
import app.spans.SingleClickListener
import app.spans.toVisibility
import app.qrcode.UserInfoUtils
import app.basic.toast.DrawableUtils

class PostsDetailsVM : BaseViewModel() {

    /**
     * Null until a load succeeds; the click handlers return early while it or the ids they need
     * are null.
     */
    private var bean: CommunityEvvaNixBean? = null
    /**
     * Only ItemKindDefault is posted here: after a failed or null load, and from
     * retryClickListener.
     */
    val events = MutableLiveData<ItemKind>()

    var title = ObservableField("详情")

    var ownerVisibility = ObservableField(View.GONE)
    var chatVisibility = ObservableField(View.GONE)
    var onlineVisibility = ObservableField(View.GONE)

    var lastOnline = ObservableField("")
    var avatarUrl = ObservableField<String>()
    var avatarDecorate = ObservableField<AvatarDecorateView.AvatarDecorate?>()
    var nickname = ObservableField("")
    val realNameVerified = ObservableField(View.GONE)
    val faceVerified = ObservableField(View.GONE)
    val mobileVerified = ObservableField(View.GONE)
    val wechatVerified = ObservableField(View.GONE)

    // Background of the review status badge: pending / rejected
    val passDrawable: Drawable? = DrawableUtils.getDrawable(R.drawable.shape_pending_bg_05_stroke_6_corners)
    val failDrawable: Drawable? = DrawableUtils.getDrawable(R.drawable.shape_rejected_bg_05_stroke_6_corners)
    var statusText = ObservableField("")
    val statusColor = ObservableField<Int>()
    val statusBackground = ObservableField<Drawable?>()
    /**
     * Reset to GONE on each updateUi call and made VISIBLE only for status -1 or 0.
     */
    var statusBadgeVisibility = ObservableField(View.GONE)

    var summary = ObservableField<String?>()
    var location = ObservableField<String?>()
    var hometown = ObservableField<String?>()
    var profileLabel = ObservableField<String?>()
    var tags = ObservableField<String?>()
    var interests = ObservableField<String?>()
    var occupation = ObservableField<String?>()
    var registerTime = ObservableField<String?>()
    var lastVisit = ObservableField<String?>()
    /**
     * Starts at "0", and updateUi also falls back to "0" when visit_count is null.
     */
    val visitCount = ObservableField("0")

    val photoVisibility = ObservableField<Int>(View.GONE)
    val photoCount = ObservableField<Int>(0)

    /**
     * Ownership is checked at click time by comparing the owner id with the logged-in user's id.
     * Owners get the delete dialog for the post id, with a tracking callback and onViewClicked as
     * the second callback. Everyone else gets the report dialog. Nothing happens without a loaded
     * post id and a top activity.
     */
    val onClickPreStep = object : SingleClickListener(){
        override fun onSingleClick(view: View) {
            bean?._id?.let { id ->
                PageManager.getTopActivity()?.let { activity ->
                    if (bean?.owner?._id == UserManager.instance.getUserInfo()?._id){
                        //删除帖子
                        UserDialogRepo.showDelPostsDialog(
                            activity as FragmentActivity,
                            id,
                            { AccountTracker.MyMeetDetailsTracker.trackDeleteClick() },
                            { onViewClicked() }
                        )
                    } else {
                        // This id shadows the outer post id, so reports target the owner, not the
                        // post.
                        bean?.owner?._id?.let { id ->
                            //举报
                            UserDialogRepo.showPersonReportDialog(
                                activity as FragmentActivity,
                                id,
                                { AccountTracker.MyMeetDetailsTracker.trackReportClick() }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits the same event as a failed load.
     */
    val retryClickListener = object : SingleClickListener(){
        override fun onSingleClick(view: View) {
            events.value = ItemKind.ItemKindDefault
        }
    }

    /**
     * Starts the chat flow through requestChat and tracks a chat click.
     */
    val deleteClickListener = object : SingleClickListener(){
        override fun onSingleClick(view: View) {
            requestChat()
            AccountTracker.MyMeetDetailsTracker.trackPChatClick()
        }
    }

    /**
     * Created on first use by getPostsDetails or requestChat.
     */
    val userRepo by lazy { UserRepo() }

    companion object{

    }

    /**
     * On success, bean is replaced before updateUi runs, and the post is then posted on EventBus
     * under REFRESH_COMMUNITY_BLIND_DATE_LIST_DATA. A failed response or null data leaves bean and
     * the fields unchanged and emits ItemKindDefault.
     */
    fun getPostsDetails(postsId : String){
        viewModelScope.launch {
            val response = userRepo.getEvvaNix(postsId)
            if (response.isSuccess && response.data != null){
                bean = response.data
                updateUi()
                EventBus.getDefault().post(EventBusMessage("REFRESH_COMMUNITY_BLIND_DATE_LIST_DATA", response.data))
            }else{
                events.value = ItemKind.ItemKindDefault
            }
        }
    }

    private fun requestChat(){
        viewModelScope.launch {
            // The post's own _id, not the owner's, is sent to clickChatFromEvvaNix; nothing
            // happens until a post has been loaded.
            val uid = bean?._id ?: return@launch
            // The loading dialog exists only when the top activity is a FragmentActivity;
            // otherwise the request runs without one, and the dismiss below does nothing through
            // the safe call.
            var dialog:BasicDialog<*>? = null
            (PageManager.getTopActivity() as? FragmentActivity)?.supportFragmentManager?.let {
                dialog = BasicDialogRepo.loading()
                dialog?.show(it, "clickChatLoading")
            }
            val r = userRepo.clickChatFromEvvaNix(uid)
            // Dismissed before branching, so it closes on success and failure alike.
            dialog?.dismissAllowingStateLoss()
            // Success opens chat with the owner's id. Code -23004 without a valid VIP shows the
            // VIP chat dialog. Any other failure shows nothing.
            if (r.isSuccess){
                PageManager.getTopActivity()?.let { activity ->
                    bean?.owner?.let { owner ->
                        ChatLauncher.startChat(activity, owner._id, null)
                    }
                }
            }else if (r.code == -23004 && !UserInfoUtils.isVipValid()){
                (PageManager.getTopActivity() as? FragmentActivity)?.let { a ->
                    UserDialogRepo.showBlindVipDialog(a, BlindVipDialog.DialogType.FOR_VIP_CHAT, Level.community())
                }
            }
        }
    }

    /**
     * Called by getPostsDetails right after bean is replaced; every field is read from bean
     * through safe calls.
     */
    fun updateUi(){
        // Computed once per call; it gates the chat, online and photo visibility below.
        val isOwner = bean?.owner?._id == UserManager.instance.getUserInfo()?._id
        val statusMap = UserInfoUtils.getIdentityMap(bean?.owner)
        bean?.owner?.let {
            // avatarDecorate is set only when a decoration is found, so an earlier decoration
            // stays when the new owner has none.
            AvatarDecorateView.fromQueryUser(it)?.let { decorate ->
                avatarDecorate.set(decorate)
            }
        }
        avatarUrl.set(bean?.owner?.profile?.avatar?.url)
        nickname.set(bean?.owner?.profile?.nick)
        realNameVerified.set((bean?.owner?.isRealName() == true).toVisibility())
        faceVerified.set((statusMap?.get(IdentityType.FACE) == true).toVisibility())
        mobileVerified.set((statusMap?.get(IdentityType.MOBILE) == true).toVisibility())
        wechatVerified.set((statusMap?.get(IdentityType.WECHAT) == true).toVisibility())
        // Reset first so a reload whose status is neither -1 nor 0, or is null, hides a badge left
        // by the previous post. statusText, statusColor and statusBackground keep their old values
        // in that case.
        statusBadgeVisibility.set(View.GONE)
        when(bean?.status){
            -1 -> {
                statusText.set("审核不通过")
                statusColor.set(Color.parseColor("#FB325A"))
                statusBackground.set(failDrawable)
                statusBadgeVisibility.set(View.VISIBLE)
            }
            0 -> {
                statusText.set("待审核")
                statusColor.set(Color.parseColor("#666CFF"))
                statusBackground.set(passDrawable)
                statusBadgeVisibility.set(View.VISIBLE)
            }
            else -> {}
        }
        // For a non-owner exactly one of these two flags is true: online shows the chat entry,
        // while offline or null shows the online row. For the owner both get false.
        chatVisibility.set((!isOwner && bean?.owner?.isOnline==true).toVisibility())
        onlineVisibility.set((!isOwner && bean?.owner?.isOnline!=true).toVisibility())
        lastOnline.set(EvvaNixDescriber.describeOnlineStatus(bean?.owner?.last_online_at))

        summary.set("${bean?.owner?.profile?.sexDesc} · ${bean?.age}岁")
        location.set("现居${bean?.location}")
        // Set only when present, so a post without a hometown keeps the previous value.
        bean?.hometown?.let{
            hometown.set("老家" + HometownFormatter.format(it.toInt()))
        }
        registerTime.set(EvvaNixDescriber.describeSelf(bean))
        lastVisit.set(EvvaNixDescriber.describeSpouseExpectation(bean))
        visitCount.set(bean?.visit_count?.toString() ?: "0")
        photoVisibility.set((!isOwner).toVisibility())
        // Photos without a url are dropped, so indexes follow pList, not photos. For example,
        // photos [a, no url, c] give pList [a, c] and rows with index 0 and 1, each row also
        // holding the whole list.
        val pList = arrayListOf<String>()
        bean?.photos?.forEach { it.url?.let { url -> pList.add(url) } }
        sendUIEvent(ModelListUpdate(true, pList.mapIndexed{ index, url ->
            PostsPhotoListVH(this, pList, url, index)}))
    }
}
