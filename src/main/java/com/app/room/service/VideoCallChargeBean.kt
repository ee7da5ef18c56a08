/*
 * Gson model of one call charge option, mapping snake_case JSON keys to fields.
 */
package com.app.room.service

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

data class VideoCallChargeBean(
    val title: String?,
    @SerializedName("coin_amount")
    val coinAmount: Int = 0,
    @SerializedName("is_default")
    val isDefault: Boolean = false,
):  BaseMarker
