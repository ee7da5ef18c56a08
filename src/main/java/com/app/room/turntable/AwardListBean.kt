package com.app.room.turntable

import app.base2.BaseMarker
import com.app.sdk.gift.model.GiftBean

/**
 * 奖池数据详情
 */
data class AwardListBean(
    val gifts: List<GiftBean>?
) : BaseMarker
