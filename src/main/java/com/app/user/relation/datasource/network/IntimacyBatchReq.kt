/*
 * Request body for the batch call, sent under the key to_user_ids.
 */
package com.app.user.relation.datasource.network

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

data class IntimacyBatchReq(@SerializedName("to_user_ids") val toUserIds: List<String>) :
    BaseMarker
