/*
 * Wraps the charge option list under call_min_coin_configs, which may be null.
 */
package com.app.room.service

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

data class VideoCallChargeConfigJson(
    @SerializedName("call_min_coin_configs")
    val array: List<VideoCallChargeBean>?) : BaseMarker
