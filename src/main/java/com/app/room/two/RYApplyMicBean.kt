package com.app.room.two

import com.app.business.user.QueryUserResponseBean
import com.mitezo.blind.date.bean.rongyun.RYBaseBean

/**
 * 申请上麦
 */
class RYApplyMicBean(
    sender: QueryUserResponseBean,
    receiver: QueryUserResponseBean,
) : RYBaseBean(
    500,
    sender,
    receiver
)
