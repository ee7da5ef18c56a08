package com.app.user.gift.dynamic_gift_panel

/**
 * One row of a moment's received-gift list, filled by
 * GetDynamicReceiveGiftListResponseBean.getDynamicReceiveGiftListAdapterBeanList and shown by GiftItemVH.
 */
class DynamicReceiveGiftListAdapterBean {
    var senderUserId: String? = null
    var avatarUrl: String? = null
    var senderNick: String? = null
    var receiverNick: String? = null
    var giftCount: Int = 0
    var giftName: String? = null
    var giftUrl: String? = null
    var date: String? = null
}
