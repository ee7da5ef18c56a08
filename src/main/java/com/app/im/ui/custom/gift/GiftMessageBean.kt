/*
 * Gift message payload: count defaulting to 1, gift, sender and receiver, with a fixed
 * serialVersionUID for Java serialization compatibility.
 */
package com.app.im.ui.custom.gift

import com.app.business.user.QueryUserResponseBean
import com.app.sdk.gift.model.GiftBean
import java.io.Serializable

data class GiftMessageBean(
    var gift_count: Int = 1,
    var gift: GiftBean? = null,
    var sender_user: QueryUserResponseBean? = null,
    var receiver_user: QueryUserResponseBean? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = 42L
    }
}
