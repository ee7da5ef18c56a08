/*
 * Runs three normal-gift view slots and one full-screen gift handler from a single
 * GiftEventManager, so each submitted gift event goes into a queue shared by all four handlers. It
 * matches GiftPanelController, minus the VIP-entry slot and the user-entry path. startAll starts
 * the dispatcher and then the four handlers. onDestroy shuts the dispatcher down first and then
 * calls onAnimationCompleted on each handler.
 */
package app.room.gift

import androidx.fragment.app.FragmentActivity
import app.databinding2.AvatarItemBinding
import app.gift.event.GiftEvent
import app.gift.event.GiftEventManager
import app.lifecycle.Destroyable
import com.app.room.gift_ui_handler.FullScreenGiftUIHandler
import com.app.room.gift_ui_handler.NormalGiftUIHandler
import com.app.room.gift_ui_handler.rongGiftToEvent
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean

/**
 * 多并发礼物队列控制器 — 支持 3 路普通礼物的并发展示。
 */
class MultiGiftController(
    activity: FragmentActivity,
    topViews: AvatarItemBinding,
    midViews: AvatarItemBinding,
    botViews: AvatarItemBinding,
) : Destroyable {
    private val dispatcher = GiftEventManager()
    /**
     * The three slots differ only in their binding and priority value: top 10, middle 5, bottom 1.
     */
    private val topGiftHandler = NormalGiftUIHandler(topViews, dispatcher, giftType = GiftType.TYPE_NORMAL, priority = 10)
    private val midGiftHandler = NormalGiftUIHandler(midViews, dispatcher, giftType = GiftType.TYPE_NORMAL, priority = 5)
    private val botGiftHandler = NormalGiftUIHandler(botViews, dispatcher, giftType = GiftType.TYPE_NORMAL, priority = 1)
    private val fullScreenHandler = FullScreenGiftUIHandler(activity, dispatcher, GiftType.TYPE_FULL_SCREEN)


    override fun onDestroy() {
        dispatcher.shutdown()
        topGiftHandler.onAnimationCompleted()
        midGiftHandler.onAnimationCompleted()
        botGiftHandler.onAnimationCompleted()
        fullScreenHandler.onAnimationCompleted()
    }

    fun dispatch(event: GiftEvent) {
        dispatcher.submitEvent(event)
    }

    /**
     * Converts the message with rongGiftToEvent and submits the result with no null check, unlike
     * a user entry in GiftPanelController.
     */
    fun onGiftMessage(giftBean: RYGiftMessageBean) {
        val giftEvent = giftBean.rongGiftToEvent()
        dispatch(giftEvent)
    }

    fun startAll() {
        dispatcher.start()
        topGiftHandler.startHandling()
        midGiftHandler.startHandling()
        botGiftHandler.startHandling()
        fullScreenHandler.startHandling()
    }
}
