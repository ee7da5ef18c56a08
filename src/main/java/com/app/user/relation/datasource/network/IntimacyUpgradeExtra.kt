/*
 * Upgrade message payload. The JSON key tips maps to message.
 */
package com.app.user.relation.datasource.network

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

data class IntimacyUpgradeExtra(
    @SerializedName("tips") var message: String?,
) : BaseMarker
