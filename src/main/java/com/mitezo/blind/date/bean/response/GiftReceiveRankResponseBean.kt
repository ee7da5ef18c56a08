/*
 * Holds one page of rank entries and maps them to new adapter beans each time
 * giftReceiveRankAdapterBeanList is read.
 */
package com.mitezo.blind.date.bean.response

import com.app.business.BaseResponseBean
import com.app.business.user.QueryUserResponseBean
import com.mitezo.blind.date.ui.activity.adapter.bean.GiftReceiveRankAdapterBean

/** One page of the rank of who gave a user the most gifts (GET presentations/users/:id/received/rank). */
class GiftReceiveRankResponseBean : BaseResponseBean() {
    var array: List<Rank> = emptyList()

    val giftReceiveRankAdapterBeanList: List<GiftReceiveRankAdapterBean>
        get() = array.map { rank ->
            GiftReceiveRankAdapterBean().also {
                it.userId = rank.user?._id
                it.profile = rank.user?.profile
                // A missing user leaves userId and profile null and isAdmin false, since == true
                // turns the nullable result into a plain Boolean.
                it.isAdmin = rank.user?.isAdmin() == true
                it.cost = rank.cost
            }
        }

    class Rank : BaseResponseBean() {
        var user: QueryUserResponseBean? = null
        var cost: Int = 0
    }
}
