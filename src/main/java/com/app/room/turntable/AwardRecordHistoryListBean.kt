package com.app.room.turntable

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

/**
 * 幸运礼物中奖记录-历史中奖记录
 */
data class AwardRecordHistoryListBean(
    @SerializedName("array") val history: List<AwardRecordHistoryBean>?,
) : BaseMarker
