/*
 * Wires one gift event queue to one normal-gift view slot and one full-screen gift handler, so
 * incoming gift messages become events on a shared GiftEventManager. Both handlers get the same
 * dispatcher when they are built. startAll starts the dispatcher and then each handler, and
 * onDestroy shuts the dispatcher down before calling onAnimationCompleted on each handler.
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
 * 礼物控制器 (Controller).
 */
class BasicGiftController(
    activity: FragmentActivity,
    binding: AvatarItemBinding,
) : Destroyable {
    /**
     * Shared by both handlers below; dispatch does nothing more than submit to it.
     */
    private val dispatcher = GiftEventManager()
    private val giftHandler = NormalGiftUIHandler(binding, dispatcher, giftType = GiftType.TYPE_NORMAL, priority = 10)
    private val fullScreenHandler = FullScreenGiftUIHandler(activity, dispatcher, GiftType.TYPE_FULL_SCREEN)

    override fun onDestroy() {
        dispatcher.shutdown()
        giftHandler.onAnimationCompleted()
        fullScreenHandler.onAnimationCompleted()

    }

    fun dispatch(event: GiftEvent) {
        dispatcher.submitEvent(event)
    }

    /**
     * Converts the message with rongGiftToEvent and submits whatever it returns through dispatch.
     */
    fun onGiftMessage(giftBean: RYGiftMessageBean) {
        val giftEvent = giftBean.rongGiftToEvent()
        dispatch(giftEvent)
    }

    fun startAll() {
        dispatcher.start()
        giftHandler.startHandling()
        fullScreenHandler.startHandling()
    }

}
