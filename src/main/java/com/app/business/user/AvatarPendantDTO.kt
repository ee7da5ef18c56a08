package com.app.business.user

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

/**
 * 用户头像挂件 数据模型
 */
open class AvatarPendantDTO(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("__v")
    var v: Int? = null,
    @SerializedName("status")
    var status: Int? = null,
) : BaseMarker
