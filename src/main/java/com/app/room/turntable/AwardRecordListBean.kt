package com.app.room.turntable

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

/**
 * 幸运礼物中奖记录
 */
data class AwardRecordListBean(
    @SerializedName(value = "history", alternate = ["array"]) val history: List<AwardRecordBean>?
) : BaseMarker
