package com.app.user.member.ui.member.center

import app.base2.BaseMarker
import com.app.business.user.QueryUserResponseBean

/**
 * One page of GET users/:id/visitors: who visited me and when.
 */
class RecentVisitorResponseBean : BaseMarker {
    var array: List<Visit>? = null

    class Visit : BaseMarker {
        var visitor: QueryUserResponseBean? = null
        var time: String? = null
    }
}
