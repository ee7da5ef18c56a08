/*
 * Request body holding text and its type; Gson writes targetId under the key to_user_id.
 */
package com.app.sdk

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

data class ShuMeiIdentifyRequestBean(
    val text: String?,
    /**
     * 文本类型
     */
    val type: Int,
    /**
     * 	接收人id
     */
    @SerializedName("to_user_id")
    val targetId: String? = null
) : BaseMarker
