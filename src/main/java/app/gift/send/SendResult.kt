package app.gift.send

import com.app.business.user.QueryUserResponseBean
import com.app.sdk.gift.model.GiftBean

/**
 * The outcome of one gift send from the gift panel: what went to whom, from which source
 * (GiftSourceType), and whether the server took it.
 */
data class SendResult(
    val gift: GiftBean,
    val number: Int,
    val receiver: QueryUserResponseBean,
    val sourceType: Int,
    val isSuccess: Boolean,
    val message: String?
)
