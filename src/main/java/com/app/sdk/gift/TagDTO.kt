/*
 * Gson maps the JSON keys "type" and "text" onto TagBean's icon fields, and the class is
 * Serializable.
 */
package com.app.sdk.gift

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TagDTO(
    @SerializedName("type")
    override val icon_type: String?,
    @SerializedName("text")
    override val icon_text: String?
) : TagBean, Serializable
