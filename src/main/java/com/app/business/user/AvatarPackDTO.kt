/*
 * Avatar pendant that also carries a pack id and an expiry time, checked against server time.
 */
package com.app.business.user

import com.app.business.network.ServiceTimeManager
import com.google.gson.annotations.SerializedName

/**
 * 用户头像挂件 数据模型
 */
class AvatarPackDTO(
    @SerializedName("pack_id")
    var packId: String? = null,
    @SerializedName("expired_at")
    var expiredAt: Long = 0
) : AvatarPendantDTO() {

    /**
     * Zero means it never expires; otherwise it is active only while expiry is later than server
     * time, e.g. 5000 vs 4000 is true.
     */
    fun isHasAvatarDecorate(): Boolean {
        return expiredAt == 0L || expiredAt - ServiceTimeManager.getServiceTimeMillis() > 0
    }

    override fun toString(): String {
        return "{id:$id name:$name, expiredAt:$expiredAt, imageUrl:$imageUrl}"
    }

}
