/*
 * Feeds one shared GiftEventManager from gift messages, user entries and directly dispatched
 * events, and attaches five UI handlers to it: three normal-gift slots, a VIP-entry slot and a
 * full-screen gift handler. Each handler is built with the same dispatcher, so all five draw from
 * one queue. The three normal slots differ only in their view binding and their priority value,
 * which is 10, 5 and 1 from top to bottom. startAll starts the dispatcher before the handlers, and
 * onDestroy shuts it down before calling onAnimationCompleted on all five.
 */
package app.room.gift

import androidx.fragment.app.FragmentActivity
import app.databinding2.AvatarItemBinding
import app.databinding2.VipEnterBinding
import app.gift.event.GiftEvent
import app.gift.event.GiftEventManager
import app.lifecycle.Destroyable
import com.app.room.gift_ui_handler.FullScreenGiftUIHandler
import com.app.room.gift_ui_handler.NormalGiftUIHandler
import com.app.room.gift_ui_handler.VipEnterGiftUIHandler
import com.app.room.gift_ui_handler.rongGiftToEvent
import com.app.room.gift_ui_handler.toGiftEvent
import com.app.user.gift.UserEnterBean
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean

/**
 * 直播间礼物事件控制器：3 路普通礼物、VIP 进场与全屏礼物。
 *
 * 对外提供：
 * - dispatch()              : 投递礼物事件
 * - onGiftMessage()         : 礼物消息转换为事件后投递
 * - onUserEnter(UserEnterBean): 用户进场转换为事件后投递
 */
class GiftPanelController(
    activity: FragmentActivity,
    topViews: AvatarItemBinding,
    midViews: AvatarItemBinding,
    botViews: AvatarItemBinding,
    vipViews: VipEnterBinding,

    ) : Destroyable {
    private val dispatcher = GiftEventManager()
    private val topGiftHandler =
        NormalGiftUIHandler(topViews, dispatcher, giftType = GiftType.TYPE_NORMAL, priority = 10)
    private val midGiftHandler =
        NormalGiftUIHandler(midViews, dispatcher, giftType = GiftType.TYPE_NORMAL, priority = 5)
    private val botGiftHandler =
        NormalGiftUIHandler(botViews, dispatcher, giftType = GiftType.TYPE_NORMAL, priority = 1)
    /**
     * Built with the VIP gift type and the value 10 as its fourth argument.
     */
    private val vipHandler = VipEnterGiftUIHandler(vipViews, dispatcher, giftType = GiftType.TYPE_VIP, 10)
    private val fullScreenHandler = FullScreenGiftUIHandler(activity, dispatcher, GiftType.TYPE_FULL_SCREEN)


    override fun onDestroy() {
        dispatcher.shutdown()
        topGiftHandler.onAnimationCompleted()
        midGiftHandler.onAnimationCompleted()
        botGiftHandler.onAnimationCompleted()
        vipHandler.onAnimationCompleted()
        fullScreenHandler.onAnimationCompleted()

    }

    fun dispatch(event: GiftEvent) {
        dispatcher.submitEvent(event)
    }

    fun onGiftMessage(giftBean: RYGiftMessageBean) {
        val giftEvent = giftBean.rongGiftToEvent()
        dispatch(giftEvent)
    }

    /**
     * toGiftEvent may return null, and such an entry submits nothing, so only entries that convert
     * to an event reach the queue.
     */
    fun onUserEnter(userEnterBean: UserEnterBean) {
        val vipEvent = userEnterBean.toGiftEvent()
        vipEvent?.let {
            dispatch(vipEvent)
        }
    }


    /**
     * Starts every handler created above; a handler added later must also be started here and
     * completed in onDestroy.
     */
    fun startAll() {
        dispatcher.start()
        topGiftHandler.startHandling()
        midGiftHandler.startHandling()
        botGiftHandler.startHandling()
        vipHandler.startHandling()
        fullScreenHandler.startHandling()
    }
}
