/*
 * Builds and shows the room screen's dialogs from one object: complaint and rating forms, end-live
 * and exit prompts, mic application and cancellation prompts, recharge and generic confirm
 * prompts, friend invites, match results and room sharing. Most entry points take a
 * FragmentActivity, build a dialog through its builder and show it on that activity. The user's
 * choice then goes back through caller lambdas, or to RoomRepo inside the activity's
 * lifecycleScope. The nested listener classes map the two buttons of an IosPromptDialog to a
 * dismiss plus an optional callback, and they differ in which button fires the callback. Several
 * flows record a fixed page key through ActivityNavigator.openPage right after acting, whatever
 * the outcome.
 */
package com.app.room

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.room.bean.DialogEvaluationAdapterBean
import com.app.user.UserManager
import com.app.user.beans.GetFriendListResponseBean
import com.basic.NavManager
import com.basic.PageManager
import com.basic.dialog.BasicDialog
import com.basic.dialog.BasicDialogRepo
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mitezo.blind.date.ui.dialog.adapter.bean.DialogComplaintAdapterBean
import com.mitezo.blind.date.wxapi.WeChatLoginManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.launch
import callbacks.ActivityLifecycleAdapter
import app.match.dialog.AddFriendSuccessDialog
import app.match.dialog.ComplaintDialog
import app.match.dialog.EvaluationDialog
import app.match.dialog.RoomInviteFriendDialog
import app.match.dialog.ShareDialog
import app.match.dialog.UserInfoAdminDialog
import app.match.dialog.UserInfoDialog
import app.common.ActivityNavigator
import app.dialog2.IosPromptDialog
import app.util.WeChatShareHelper
import app.spans.TextLink
import app.spans.TextSpanStyle
import app.spans.styleFirstMatch
import app.spans.toSpannable
import app.basic.toast.DrawableUtils
import app.basic.toast.ToastUtil
import price.VipPriceFormatter
import wechat.WeChatEventListener

object RoomDialogRepo {
    /** 不能通过返回键或点击外部关闭 */
    val styleConfigurator: (app.dialog2.DialogConfig) -> app.dialog2.DialogConfig = {
        it.copy(isCanCancelForBackKey = false, isCanceledOnTouchOutside = false)
    }


    /**
     * Shows the complaint form for a room user with four fixed reasons, and only the first reason
     * is created with the true flag. The form's listener passes the dialog and the entered text to
     * showComplaint. The COMPLAINT_USER page key is recorded as soon as the form is shown, before
     * anything is submitted.
     */
    fun showComplaintDialog(activity: FragmentActivity, roomId: String, userMedium: QueryUserResponseBean) {
        val reasons = ArrayList<DialogComplaintAdapterBean>()
        reasons.add(DialogComplaintAdapterBean("要礼物频繁", true))
        reasons.add(DialogComplaintAdapterBean("主持能力差", false))
        reasons.add(DialogComplaintAdapterBean("人不在麦上", false))
        reasons.add(DialogComplaintAdapterBean("态度差", false))
        ComplaintDialog.Builder()
            .setReasons(reasons)
            .setAvatarUrl(userMedium.profile.avatar.url)
            .setNickname(userMedium.profile.nick)
            .setListener { dialog, content ->
                showComplaint(activity, roomId, userMedium, dialog, content)
            }
            .build()
            .showDialog(activity)
        ActivityNavigator.openPage(activity, "COMPLAINT_USER")
    }

    private fun showComplaint(activity: FragmentActivity, roomId: String, userMedium: QueryUserResponseBean, dialog: ComplaintDialog, content: String?) {
        // The form is dismissed before the request starts, so it closes even when the complaint
        // later fails.
        dialog.dismiss()
        activity.lifecycleScope.launch {
            val repo = RoomRepo()
            // A null text is sent as an empty string, and the complaint names the user's _id
            // within roomId.
            val result = repo.complains(roomId, userMedium._id, content?:"")
            // Only success shows a toast. A failed Result is dropped without any message.
            if (result.isFailure.not()) {
                ToastUtil.show("投诉成功")
            }
        }
    }


    /**
     * Asks before ending a live broadcast. SureDismissListener runs sure only from onConfirm,
     * after dismissing, so the other button just closes the prompt.
     */
    fun showEndLiveConfirm(activity: FragmentActivity, sure: () -> Unit) {
        IosPromptDialog.Builder()
            .setTitle("结束直播")
            .setMessage("观众正在赶来的路上\n确定结束直播吗？")
            .setConfirmText("确定")
            .setLinkText("暂不结束")
            .setListener(SureDismissListener(sure))
            .create()
            .showIfActive(activity)
    }

    /**
     * Has the same shape as the end-live prompt, with exit texts. ExitRoomListener also runs sure
     * only after onConfirm dismisses the prompt.
     */
    fun showExitRoomDialog(activity: FragmentActivity, sure: () -> Unit) {
        IosPromptDialog.Builder()
            .setTitle("退出直播间")
            .setMessage("主播正在准备精彩内容\n确定退出直播间吗？")
            .setConfirmText("确定")
            .setLinkText("暂不退出")
            .setListener(ExitRoomListener(sure))
            .create()
            .showIfActive(activity)
    }


    /**
     * Shows the mic-application notice and calls sure only when the right button is pressed, after
     * dismissing. With isFreeCount the message is plain text about spending one mic card.
     * Otherwise the price comes from the runtime parameters, formatted by VipPriceFormatter for
     * members and shown raw for others. Parts of the message are coloured, and non-members also
     * get a link to open membership.
     */
    fun showApplyMicAlertDialog(activity: FragmentActivity, isFreeCount:Boolean, sure: () -> Unit) {
        // Declared before the message so the link's click handler can capture it. It is assigned
        // at the confirm call below, so by the time a user can tap the link it holds the shown
        // dialog.
        var dialog: BasicDialog<*>? = null
        val message: CharSequence
        if (isFreeCount){
            message = "当前正在申请与主播连麦\n申请成功后将消耗1张连麦卡"
        }else{
            val coins = RuntimeParametersUtil.getRuntimeParameter().getCoinTwoRoomUpMic()
            val isVip = UserManager.instance.getMemberManager().isMember()
            // For a non-member with a runtime coin value of 20, price stays 20 and send reads 20
            // followed by the per-use unit. For members the shown value is whatever
            // VipPriceFormatter returns for that number.
            val price = if (isVip) VipPriceFormatter.format(coins) else coins
            val send = "${price}心意/次"
            val half = if (isVip) "已享受会员半价特权" else "开通会员享半价"
            val join = if (isVip) "" else "去开通"
            val content = "当前正在申请与主播连麦\n申请成功后将消耗${send}\n$half  $join"
            // Each call wraps the previous spannable, so the price, membership line and link
            // styles build up on one CharSequence. styleFirstMatch styles only the first place its
            // text occurs in content.
            var spannable = content.toSpannable(
                TextSpanStyle(send, fontColor = Color.parseColor("#FF6685"))
            )
            spannable = spannable.styleFirstMatch(
                content,
                TextSpanStyle(half, fontColor = Color.parseColor("#FF6685"))
            )
            spannable = spannable.styleFirstMatch(
                content,
                TextSpanStyle(join, fontColor = DrawableUtils.getColor(R.color.c_ff7334ff),link = object :TextLink{
                    override fun onClick(view: View) {
                        activity.lifecycleScope.launch {
                            // The membership page is opened first, then the current notice is
                            // closed. dismissAllowingStateLoss does not throw if the activity has
                            // already saved its state, which can happen once the new page covers
                            // it.
                            val intent = UserManager.instance.getMemberManager().buildOpenIntent(activity)
                            NavManager.navTo(activity, intent)
                            dialog?.dismissAllowingStateLoss()

                            // Show the alert again once the user is back on this activity
                            activity.getApplication().registerActivityLifecycleCallbacks(object :
                                ActivityLifecycleAdapter() {
                                // Every activity resume in the app reaches this callback. Only the
                                // original activity's resume re-shows the alert, and the callback
                                // unregisters itself at that point or when that activity is
                                // destroyed, so one link tap gives at most one re-show.
                                override fun onActivityResumed(a: Activity) {
                                    super.onActivityResumed(a)
                                    if (a == activity) {
                                        // The re-show calls this method again, so the price and
                                        // membership status are read afresh. A member who joined
                                        // on the other page therefore sees member pricing.
                                        showApplyMicAlertDialog(activity, isFreeCount, sure)
                                        activity.getApplication()
                                            .unregisterActivityLifecycleCallbacks(this)
                                    }
                                }

                                override fun onActivityDestroyed(a: Activity) {
                                    super.onActivityDestroyed(a)
                                    if (a == activity) {
                                        activity.getApplication()
                                            .unregisterActivityLifecycleCallbacks(this)
                                    }
                                }
                            });


                        }
                    }
                }))
            message = spannable
        }
        // Only the right button gets a handler here: it dismisses and then calls sure.
        // Gravity.START left-aligns the multi-line message.
        dialog = BasicDialogRepo.confirm(
            "上麦提醒",
            message,
            Gravity.START,
            "我再想想",
            "好的",
            onClickRight = {
                it.dismissAllowingStateLoss()
                sure()
            })
        // Shown with the tag upMicTips through the activity's supportFragmentManager, unlike the
        // other prompts, which use showIfActive.
        dialog.show(activity.supportFragmentManager, "upMicTips")
    }

    /**
     * Asks before cancelling the mic link. SureConfirmListener runs sure from onCancel and only
     * dismisses from onConfirm, which is the opposite button to the end-live and exit prompts.
     */
    fun showCancelMicDialog(activity: FragmentActivity, sure: () -> Unit) {
        IosPromptDialog.Builder()
            .setMessage("确定取消连麦吗？")
            .setConfirmText("暂不取消")
            .setLinkText("确定")
            .setListener(SureConfirmListener(sure))
            .create()
            .showIfActive(activity)
    }


    /**
     * Shows the host rating dialog with three choices, listed as neutral, good and bad, carrying
     * the codes 1, 2 and 0. Only the good entry is created with the true flag. The chosen item's
     * code reaches showEvaluationMedium as resultCode.
     */
    fun showEvaluationDialog(activity: FragmentActivity, roomId: String?, roomOwnerId: String?, profile: QueryUserResponseBean.Profile?) {
        val evaluationBeans = java.util.ArrayList<DialogEvaluationAdapterBean>()
        evaluationBeans.add(DialogEvaluationAdapterBean("中评", 1, false))
        evaluationBeans.add(DialogEvaluationAdapterBean("好评", 2, true))
        evaluationBeans.add(DialogEvaluationAdapterBean("差评", 0, false))
        EvaluationDialog.EvaluationDialogBuilder()
            .setEvaluationItems(evaluationBeans)
            .setProfile(profile)
            .setListener { dialog, resultCode -> showEvaluationMedium(activity, roomId, roomOwnerId, dialog, resultCode) }
            .build()
            .showIfActive(activity)
    }



    private fun showEvaluationMedium(activity: FragmentActivity,roomId: String?,roomOwnerId: String?, dialog: EvaluationDialog, resultCode: Int) {
        // The request runs in lifecycleScope, while the dismiss and the EVALUATION_USER page
        // record below do not wait for it, so both happen whether or not the rating succeeds.
        activity.lifecycleScope.launch {
            // Null room or owner ids are sent as empty strings.
            val result = RoomRepo().evaluationMedium(roomId ?: "", roomOwnerId ?: "", resultCode)
            // On failure the coroutine returns silently. Only success shows a toast.
            if (result.isFailure){
                return@launch
            }

            ToastUtil.show("评价成功")
        }
        dialog.dismiss()
        ActivityNavigator.openPage(activity, "EVALUATION_USER")
    }

    /**
     * Shows content in a one-button prompt on whatever activity is on top when this runs. If that
     * activity is not a FragmentActivity, nothing is shown. Every button callback only dismisses.
     */
    private fun showToast(content: String) {
        val activity = PageManager.getTopActivity() as? FragmentActivity ?: return
        IosPromptDialog.Builder()
            .setMessage(content)
            .setConfirmText("知道了")
            .setListener(object : IosPromptDialog.ButtonListener{
                override fun onCancel(dialog: IosPromptDialog) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: IosPromptDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {
                }
            })
            .create()
            .showIfActive(activity)
    }

    /**
     * Waits 1000 ms on PageManager's handler before calling showToast, so the top activity is
     * looked up after the delay, not at call time.
     */
    fun showToastDelayed(content: String) {
        PageManager.getHandler().postDelayed({
            showToast(content)
        }, 1000)
    }





    /**
     * Shows the insufficient-balance prompt. RechargeListener calls goRecharge from onCancel and
     * only dismisses from onConfirm, recording a different page key for each.
     */
    fun showRechargeDialog(activity: FragmentActivity, goRecharge:()->Unit) {
        IosPromptDialog.Builder()
            .setMessage("心意不足，去充值")
            .setConfirmText("取消")
            .setLinkText("去充值")
            .setListener(RechargeListener(activity, goRecharge))
            .create()
            .showIfActive(activity)
    }

    /**
     * Builds the prompt but does not show it, so the caller must display it. textCancel becomes
     * the confirm text and textConfirm the link text, and ConfirmCancelListener receives both
     * click handlers. By default each handler dismisses with state loss allowed.
     */
    fun buildConfirmDialog(
        content: String,
        textCancel:String = "知道了",
        textConfirm:String = "",
        clickCancel: (BasicDialog<*>) -> Unit = { it.dismissAllowingStateLoss() },
        clickConfirm: (BasicDialog<*>) -> Unit = { it.dismissAllowingStateLoss() }
    ): IosPromptDialog {

        return IosPromptDialog.Builder()
            .setMessage(content)
            .setConfirmText(textCancel)
            .setLinkText(textConfirm)
            .setListener(ConfirmCancelListener(clickCancel,clickConfirm))
            .create()
    }

    /**
     * Shows the friend picker with mediumId as its title and the given list, which may be null.
     * Picking a user goes through inviteUser.
     */
    fun showInviteFriendDialog(
        activity: FragmentActivity,
        mediumId: String,
        data: GetFriendListResponseBean?,
        invite: (user: QueryUserResponseBean) -> Unit
    ) {
        RoomInviteFriendDialog.Builder()
            .setTitle(mediumId)
            .setFriendList(data)
            .setListener { dialog, user -> inviteUser(invite, dialog, user) }
            .build()
            .showDialog(activity)
    }

    /**
     * The caller's invite runs before the picker is dismissed. A null dialog skips only the
     * dismiss.
     */
    private fun inviteUser(invite: (user: QueryUserResponseBean) -> Unit, dialog: RoomInviteFriendDialog?, user: QueryUserResponseBean) {
        invite(user)
        dialog?.dismiss()
    }


    /**
     * Reads the share data from runtime parameters and, when it is null, shows a toast and opens
     * no dialog. The dialog offers in-app sharing to friends through shareToFriends and two WeChat
     * targets, chat and friend circle. Each target dismisses the dialog first.
     */
    fun shareRoom(activity: FragmentActivity, shareToFriends: () -> Unit) {
        val info = RuntimeParametersUtil.mobileWechatShare
        if (info == null) {
            ToastUtil.show("获取分享数据异常，请稍后重试")
            return
        }
        ShareDialog.ShareDialogBuilder()
            .setListener(object : ShareDialog.ShareDialogListener {
                override fun onCancel(dialog: ShareDialog) {
                    dialog.dismiss()
                }

                override fun onFriendShare(dialog: ShareDialog) {
                    shareToFriends()
                    dialog.dismiss()
                }

                @SuppressLint("CheckResult")
                override fun onWxShare(dialog: ShareDialog) {
                    dialog.dismiss()
                    // Loads the share image as a Drawable with submit(100, 100), which asks for a
                    // 100 by 100 load. On success the listener sends the chat share with the
                    // image's bitmap. On failure it sends the same share with the launcher icon
                    // decoded from resources, so a request goes out either way.
                    Glide.with(activity)
                        .asDrawable()
                        .load(info.image_url)

                        .listener(object :RequestListener<Drawable>{
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                KLog.logError("Morgan","分享图片下载成功....");
                                val bitmap = (resource as BitmapDrawable).getBitmap()
                                WeChatLoginManager.getInstance(activity).sendRequestWithListener(
                                    WeChatShareHelper.buildWebpageShareRequest(
                                        "SHARE_TYPE_CHAT",
                                        info.redirect_url,
                                        info.title,
                                        info.content,
                                        bitmap
                                    ),
                                    object : WeChatEventListener() {
                                        // Both share callbacks are empty, so nothing here acts on
                                        // the result of the WeChat request.
                                        override fun onReq(baseReq: BaseReq) {
                                        }

                                        override fun onResp(baseResp: BaseResp) {
                                        }
                                    }
                                );

                                // Returning false lets Glide go on to deliver the result to its
                                // target as usual.
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                KLog.logError("Morgan","分享图片下载失败....");
                                val bitmap =
                                    BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher)
                                WeChatLoginManager.getInstance(activity).sendRequestWithListener(
                                    WeChatShareHelper.buildWebpageShareRequest(
                                        "SHARE_TYPE_CHAT",
                                        info.redirect_url,
                                        info.title,
                                        info.content,
                                        bitmap
                                    ),
                                    object : WeChatEventListener() {
                                        override fun onReq(baseReq: BaseReq) {
                                        }

                                        override fun onResp(baseResp: BaseResp) {
                                        }
                                    }
                                )


                                return false
                            }


                        })
                        .submit(100, 100);

                    // The page key is recorded once the load has started, before the image or the
                    // share result is known.
                    ActivityNavigator.openPage(activity, "INVITE_APPMESSAGE_ROOM")
                }

                @SuppressLint("CheckResult")
                override fun onFriendCircleShare(dialog: ShareDialog) {
                    dialog.dismiss()
                    // The friend-circle path loads a Bitmap directly, so on success the resource
                    // itself goes into the request. On failure it falls back to the launcher icon,
                    // as the chat path does.
                    Glide.with(activity)
                        .asBitmap()
                        .load(info.image_url)

                        .listener(object :RequestListener<Bitmap>{
                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any,
                                target: Target<Bitmap>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                KLog.logError("Morgan","分享图片下载成功..22..");

                                WeChatLoginManager.getInstance(activity).sendRequestWithListener(
                                    WeChatShareHelper.buildWebpageShareRequest(
                                        "SHARE_TYPE_FRIEND_CIRCLE",
                                        info.redirect_url,
                                        info.title,
                                        info.content,
                                        resource
                                    ),
                                    object : WeChatEventListener() {
                                        override fun onReq(baseReq: BaseReq) {
                                        }

                                        override fun onResp(baseResp: BaseResp) {
                                        }
                                    }
                                );

                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                KLog.logError("Morgan","分享图片下载失败...222.");
                                val bitmap =
                                    BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher)
                                WeChatLoginManager.getInstance(activity).sendRequestWithListener(
                                    WeChatShareHelper.buildWebpageShareRequest(
                                        "SHARE_TYPE_FRIEND_CIRCLE",
                                        info.redirect_url,
                                        info.title,
                                        info.content,
                                        bitmap
                                    ),
                                    object : WeChatEventListener() {
                                        override fun onReq(baseReq: BaseReq) {
                                        }

                                        override fun onResp(baseResp: BaseResp) {
                                        }
                                    }
                                )


                                return false
                            }


                        })
                        .submit(100, 100);

                    // Recorded when the load starts, as in the chat path, under its own key.
                    ActivityNavigator.openPage(activity, "INVITE_TIMELINE_ROOM")
                }

            })
            .build()
            .showDialog(activity)
    }

    /**
     * A missing profile, nick or avatar for either user falls back to an empty string before the
     * result dialog is built. isFriend is passed through unchanged.
     */
    fun showMatchDialog(activity: FragmentActivity, isFriend: Boolean, userMale: QueryUserResponseBean, userFemale: QueryUserResponseBean) {
        val maleName = userMale.profile?.nick ?:""
        val maleAvatar = userMale.profile?.avatar?.url ?:""
        val femaleName = userFemale.profile?.nick ?:""
        val femaleAvatar = userFemale.profile?.avatar?.url ?:""
        AddFriendSuccessDialog.AddFriendSuccessDialogBuilder()
            .setFriend(isFriend)
            .setMaleName(maleName)
            .setMaleAvatar(maleAvatar)
            .setFemaleName(femaleName)
            .setFemaleAvatar(femaleAvatar)
            .build()
            .showIfActive(activity)
    }


    /**
     * On onCancel it dismisses, calls goRecharge and records the confirm-click key. On onConfirm
     * it only dismisses and records the cancel-click key. The dialog parameter is nullable here,
     * so a null dialog skips the dismiss while the rest still runs.
     */
    class RechargeListener(private val activity: FragmentActivity, private val goRecharge: () -> Unit) : IosPromptDialog.ButtonListener {

        override fun onCancel(dialog: IosPromptDialog?) {
            dialog?.dismiss()
            goRecharge()
            ActivityNavigator.openPage(activity, "CLICK_INSUFFICIENT_BALANCE_COMFIRM")
        }

        override fun onConfirm(dialog: IosPromptDialog?) {
            dialog?.dismiss()

            ActivityNavigator.openPage(activity, "CLICK_INSUFFICIENT_BALANCE_CANCEL")
        }

        override fun onDismiss() {

        }

    }
    /**
     * Runs sure before dismissing, and only from onCancel. onConfirm just dismisses.
     */
    class SureConfirmListener(private val sure: () -> Unit) : IosPromptDialog.ButtonListener {

        override fun onCancel(dialog: IosPromptDialog) {
            sure()
            dialog.dismiss()
        }

        override fun onConfirm(dialog: IosPromptDialog) {
            dialog.dismiss()
        }

        override fun onDismiss() {

        }

    }

    // Buttons are wired crosswise: onCancel runs clickConfirm, onConfirm runs clickCancel
    class ConfirmCancelListener(private val clickCancel: (BasicDialog<*>) -> Unit, private val clickConfirm: (BasicDialog<*>) -> Unit) : IosPromptDialog.ButtonListener{

        override fun onCancel(dialog: IosPromptDialog) {
            clickConfirm(dialog)
        }

        override fun onConfirm(dialog: IosPromptDialog) {
            clickCancel(dialog)
        }

        override fun onDismiss() {

        }

    }


    /**
     * Dismisses on either button and runs sure afterwards only from onConfirm, which matches
     * SureDismissListener.
     */
    class ExitRoomListener(private val sure: () -> Unit) : IosPromptDialog.ButtonListener {

        override fun onCancel(dialog: IosPromptDialog) {
            dialog.dismiss()
        }

        override fun onConfirm(dialog: IosPromptDialog) {
            dialog.dismiss()
            sure()
        }

        override fun onDismiss() {

        }
    }

    class SureDismissListener(private val sure: () -> Unit) : IosPromptDialog.ButtonListener {

        override fun onCancel(dialog: IosPromptDialog) {
            dialog.dismiss()
        }

        override fun onConfirm(dialog: IosPromptDialog) {
            dialog.dismiss()
            sure()
        }

        /**
         * Nothing runs from onDismiss, so sure depends only on onConfirm being called.
         */
        override fun onDismiss() {

        }

    }

}
