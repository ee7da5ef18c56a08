package com.app.user.dynamic

import app.base2.BaseMarker
import com.app.business.BaseResponseBean
import com.app.business.user.QueryUserResponseBean

/**
 * The likes of one moment (GET api/v1/moments/{id}/likes), each with the user who liked it.
 */
class GetDynamicLikesListResponseBean : BaseResponseBean() {
    var array: ArrayList<DynamicLikesOwner>? = null

    class DynamicLikesOwner : BaseMarker {
        var _id: String? = null
        var owner: QueryUserResponseBean = QueryUserResponseBean()
    }
}
