/*
 * Holds one user's coin amount from the batch endpoint. It derives the degree the same way, so 7
 * gives 0.7.
 */
package com.app.user.relation.datasource.network

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

data class IntimacyBatchBean(
    @SerializedName("coin_amount") val coinAmount: Int = 0,
    @SerializedName("to_user") val targetUserId: String?,
) : BaseMarker {
    val localDegree: Float
        get() {
            return coinAmount / 10.0f
        }
}
