package com.app.room.two

import com.app.business.user.QueryUserResponseBean
import com.mitezo.blind.date.bean.rongyun.RYBaseBean

/**
 * 主播允许上麦
 */
class RYAnchorAgreeApplyMicBean(
    sender: QueryUserResponseBean,
    receiver: QueryUserResponseBean,
) : RYBaseBean(
    501,
    sender,
    receiver
)
