/*
 * Shows full-screen gift or vehicle effects as a dialog, but only while the bound activity is the
 * top page. The gift event manager drives it through the overridden callbacks. The queue and
 * dismiss callbacks complete at once. The show callback picks a dialog by the type of the event's
 * extra data and reports completion when that dialog is dismissed. Once onAnimationCompleted runs,
 * the activity reference is gone and every later show reports false.
 */
package com.app.room.gift_ui_handler

import androidx.fragment.app.FragmentActivity
import com.app.business.user.QueryUserResponseBean
import com.app.room.three.gift.full_screen_gift.FullScreenGiftDialog
import com.app.sdk.gift_event.GiftUIHandler
import com.basic.PageManager
import com.basic.util.KLog
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean
import app.gift.event.GiftEvent
import app.gift.event.GiftEventManager

class FullScreenGiftUIHandler(
    _activity: FragmentActivity,
    giftEventManager: GiftEventManager,
    giftType: Int
) : GiftUIHandler(giftEventManager, giftType, 10) {

    /**
     * Nullable so onAnimationCompleted can drop the reference.
     */
    private var fragmentActivity: FragmentActivity? = _activity

    /**
     * 连发礼物不处理，直接回调 false
     */
    override fun queueGiftEvent(giftEvent: GiftEvent, sub: Int, onCompletedWhenAnim: (Boolean) -> Unit) {
        onCompletedWhenAnim.invoke(false)
        KLog.logInfo("GiftEventManager") { "连发" }
    }

    override fun showGiftEvent(giftEvent: GiftEvent, sub: Int, onCompletedWhenAnim: (Boolean) -> Unit) {
        val gift = giftEvent.gift.extraData
        val curActivity = PageManager.getTopActivity()
        // When both are null the inequality is false, so the null check is what stops that case.
        if (curActivity != fragmentActivity || fragmentActivity == null) {
            KLog.logError("GiftEventManager") { "当前Activity不是绑定activity，不展示特效礼物,curActivity:$curActivity fragmentA:$fragmentActivity" }
            onCompletedWhenAnim.invoke(false)
            return
        }
        if (gift is RYGiftMessageBean) {
            KLog.logInfo("GiftEventManager") { "全屏礼物" }
            val dialog = FullScreenGiftDialog.createForGift(gift)
            // Completion is reported only on dismiss, so the caller waits until the effect closes.
            dialog.addOnDismissListener {
                onCompletedWhenAnim.invoke(false)
            }
            // The !! depends on the null check above.
            dialog.show(
                fragmentActivity!!.supportFragmentManager, "FullGift"
            )
        } else if (gift is QueryUserResponseBean) {
            KLog.logInfo("GiftEventManager") { "全屏座驾" }
            val dialog = FullScreenGiftDialog.createForCar(gift)
            dialog.addOnDismissListener {
                onCompletedWhenAnim.invoke(false)
            }
            dialog.show(
                fragmentActivity!!.supportFragmentManager, "FullGift"
            )
        } else {
            // Extra data of any other type completes at once with no dialog.
            onCompletedWhenAnim.invoke(false)
            KLog.logError("GiftEventManager") { "未绑定任何礼物数据 $giftEvent" }
        }
    }

    override fun dismissGiftEvent(giftEvent: GiftEvent, onCompletedWhenAnim: (Boolean) -> Unit) {
        // Only this callback reports true.
        onCompletedWhenAnim.invoke(true)
        KLog.logInfo("GiftEventManager") { "礼物结束" }
    }

    override fun onAnimationCompleted() {
        // After this, showGiftEvent always takes the early false path.
        fragmentActivity = null
        super.onAnimationCompleted()
    }
}
