package app.gift

import com.app.im.ui.custom.gift.GiftMessageBean
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean

/**
 * A gift seen in a private chat, in the form the room gift animation plays.
 */
object GiftMessageConverter {
    fun toGift(bean: GiftMessageBean): RYGiftMessageBean = RYGiftMessageBean().apply {
        gift = bean.gift
        gift_count = bean.gift_count
        sender = bean.sender_user
        receiver = bean.receiver_user
    }
}
