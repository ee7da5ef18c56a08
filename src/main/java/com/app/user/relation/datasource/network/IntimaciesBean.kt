/*
 * Models one intimacy record between an owner and a target user, parsed by Gson. It also carries a
 * mutable level and a derived degree.
 */
package com.app.user.relation.datasource.network

import app.base2.BaseMarker
import com.app.business.user.QueryUserResponseBean
import com.google.gson.annotations.SerializedName

data class IntimaciesBean(
    val owner: QueryUserResponseBean?,
    @SerializedName("to_user")
    val targetUser: QueryUserResponseBean?,
    @SerializedName("coin_amount")
    val coinAmount: Int = 0,

    @SerializedName("unlock_option")
    val unlockOption: Long?,
) : BaseMarker {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var level = 0

    val localDegree: Float
        get() {
            // Recomputed on every read: coinAmount 25 gives 2.5.
            return coinAmount / 10.0f
        }
}
