/*
 * Builds the confirm dialog that invites a user to go on mic or into a private room, with the
 * price text chosen by room type, gender, mic card and membership. The dialog is returned unshown,
 * so the caller must show it. For non-members, a link dismisses it, opens the member center, and
 * shows a rebuilt copy when the original activity resumes. A shared holder lets the link and the
 * rebuilt copy reach the current dialog.
 */
package com.app.room.three

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserManager
import com.basic.NavManager
import com.basic.PageManager
import com.basic.dialog.BasicDialog
import com.basic.dialog.BasicDialogRepo
import com.blind.date.pan.xin.R
import app.basic.toast.DrawableUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import callbacks.ActivityLifecycleAdapter
import member.toMemberPrice
import app.spans.TextLink
import app.spans.TextSpanStyle
import app.spans.styleFirstMatch
import app.spans.toSpannable

class InviteDialog {

    //-邀请dialog
    fun showInviteDialog(
        scope: CoroutineScope,
        price: Int,
        isUpMic: Boolean,
        isPrePrivate: Boolean,
        isExitUpMicCard: Boolean,
        sender: QueryUserResponseBean?,
        receiver: QueryUserResponseBean?,
        newDialogCallback: (dialog: BasicDialog<*>) -> Unit,
        onClickAgree: () -> Unit,
        onClickRefuse: () -> Unit,
    ): BasicDialog<*> {

        // Mutable holder so the nested function and click lambda can reach a dialog that only
        // exists later; it stays null until the value is stored before return.
        val ref: Ref.ObjectRef<BasicDialog<*>> = Ref.ObjectRef<BasicDialog<*>>()

        // Opens the member center, then shows the invite dialog again once that activity is resumed
        suspend fun navToMemberCenter() {
            val activity = PageManager.getTopActivity()
            // If the top page is not a FragmentActivity, returns before navigating, since the
            // dialog could not be re-shown without a support fragment manager.
            val topActivity = if (activity is FragmentActivity) activity else return
            val navIntent = UserManager.instance.getMemberManager().buildOpenIntent(activity)
            NavManager.navTo(activity, navIntent)
            // Registered on the application, so it sees every activity and stays until one of the
            // two branches below removes it.
            activity.application.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {

                override fun onActivityResumed(activity: Activity) {
                    super.onActivityResumed(activity)

                    // Only the page the user left re-shows the dialog; resumes of the member
                    // center or other pages are ignored.
                    if (activity == topActivity) {
                        // Rebuilt with identical arguments, so the copy picks its text from
                        // membership state at that moment, and a user who just joined sees member
                        // pricing.
                        val dialog = InviteDialog().showInviteDialog(
                            scope,
                            price,
                            isUpMic,
                            isPrePrivate,
                            isExitUpMicCard,
                            sender,
                            receiver,
                            newDialogCallback,
                            onClickAgree,
                            onClickRefuse
                        )
                        ref.element = dialog
                        // Unlike the first dialog, this copy is shown here, so the caller learns
                        // of it only through this callback.
                        newDialogCallback.invoke(dialog)
                        val fragmentManager = topActivity.supportFragmentManager
                        dialog.show(fragmentManager, "inviteTurnPrivate")
                        // Removed after the first matching resume so later returns to the page
                        // don't stack more copies.
                        activity.application.unregisterActivityLifecycleCallbacks(this)
                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    // The opening activity is gone, so there is nothing left to show the dialog on.
                    if (activity == topActivity) {
                        activity.application.unregisterActivityLifecycleCallbacks(this)
                    }
                }
            })
        }

        // Per use for going on mic outside pre-private mode, otherwise per minute; e.g. price 20
        // in private mode reads 20 per minute.
        val unit = if (isUpMic && !isPrePrivate) "次" else "分钟"
        var title = "${sender?.profile?.nick}邀请你${if (isUpMic) "上麦" else "进入专属房"}"
        val topActivity = PageManager.getTopActivity()
        val isRoomThree = topActivity is RoomThreeActivity
        val isFemale = (UserManager.instance.getUserInfo()?.profile?.isFemale ?: false)
        // First matching branch wins. A female user invited on mic in RoomThreeActivity gets a
        // blank title and the invitation as body, ahead of the card and price cases.
        val subTitle = when {
            isRoomThree && isUpMic && isFemale -> {
                title = ""
                "${sender?.profile?.nick}邀请你上麦"
            }

            // With a mic card, the body says one card is spent and shows no price.
            isUpMic && isExitUpMicCard && !isPrePrivate -> {
                "当前正在申请与主播连麦\n申请成功后将消耗1张连麦卡"
            }

            UserManager.instance.getMemberManager().isMember() -> {
                val original = "当前：${price.toMemberPrice()}心意/${unit}"
                val preText = "原价：${price}心意/${unit}"
                val newText = "$original(会员专享)\n$preText"
                // Colours the member-only tag, then applies strike-through to the first occurrence
                // of the original-price line.
                newText.toSpannable(
                    TextSpanStyle(
                        text = "(会员专享)",
                        fontColor = DrawableUtils.getColor(R.color.c_ff7334ff)
                    )
                ).styleFirstMatch(
                    allText = newText,
                    TextSpanStyle(
                        text = preText,
                        fontColor = DrawableUtils.getColor(R.color.c_cccccc),
                        strikeThrough = true
                    )
                )
            }

            else -> {
                val original = "当前：${price}心意/${unit}"
                val preText = "开通会员享半价(${price.toMemberPrice()}心意/${unit})"
                // Two spaces separate the offer text from the link word so they read as distinct
                // pieces.
                val newText = "$original\n$preText  去看看"
                newText.toSpannable(
                    TextSpanStyle(
                        text = preText,
                        fontColor = Color.parseColor("#FF6685")
                    )
                ).styleFirstMatch(
                    newText,
                    TextSpanStyle(
                        text = "去看看",
                        fontColor = DrawableUtils.getColor(R.color.c_ff7334ff),
                        typeface = Typeface.BOLD,
                        link = object : TextLink {
                            override fun onClick(view: View) {
                                // Navigation runs first, then the dialog held at click time is
                                // dismissed.
                                scope.launch {
                                    navToMemberCenter()
                                    ref.element?.dismissAllowingStateLoss()
                                }

                            }
                        }
                    )
                )
            }
        }
        // Each button runs the caller's action before dismissing; dismissAllowingStateLoss avoids
        // failing when the activity state is already saved.
        val inviteDialog = BasicDialogRepo.confirm(
            title = title,
            content = subTitle,
            textLeft = "拒绝",
            textRight = "确认",
            gravity = Gravity.START,
            onClickLeft = {
                onClickRefuse.invoke()
                it.dismissAllowingStateLoss()
            },
            onClickRight = {
                onClickAgree.invoke()
                it.dismissAllowingStateLoss()
            }
        )
        // Stored before returning so a tap on the member link can dismiss this dialog.
        ref.element = inviteDialog
        return inviteDialog
    }

}
