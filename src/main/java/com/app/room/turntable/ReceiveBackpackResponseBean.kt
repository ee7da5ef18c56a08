/*
 * Response of receiveBackpackGift; @SerializedName binds JSON key gift_lists to giftLists, and
 * every field is nullable.
 */
package com.app.room.turntable

import app.base2.BaseMarker
import com.app.business.user.CarDTO
import com.google.gson.annotations.SerializedName

data class ReceiveBackpackResponseBean(
    @SerializedName("gift_lists")
    val giftLists: List<ExchangeGiftBean>?,
    val car: CarDTO?,
    val coin: Int?
) : BaseMarker
