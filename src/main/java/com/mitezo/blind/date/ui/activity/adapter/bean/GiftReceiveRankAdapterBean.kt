package com.mitezo.blind.date.ui.activity.adapter.bean

import com.app.business.user.QueryUserResponseBean
import java.io.Serializable

/** One row of the received-gift rank: the giver and the coins given. */
class GiftReceiveRankAdapterBean : Serializable {
    var userId: String? = null
    var profile: QueryUserResponseBean.Profile? = null
    var isAdmin: Boolean = false
    var cost: Int = 0
}
