/*
 * Vehicle model whose fields Gson fills from the JSON keys named in each annotation; CarPackDTO
 * extends it with ownership data.
 */
package com.app.business.user

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

/**
 * 用户座驾 数据模型
 */
open class CarDTO(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("effect_url")
    var effectUrl: String? = null,
    @SerializedName("banner_url")
    var bannerUrl: String? = null,
    @SerializedName("banner_icon_url")
    var bannerIconUrl: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null
) : BaseMarker {
    /**
     * Prints only id, name and effect URL, so the banner and image URLs stay out of this text.
     */
    override fun toString(): String {
        return "{id:$id name:$name, effectUrl:$effectUrl}"
    }
}
