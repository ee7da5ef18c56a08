/*
 * Owned vehicle entry that adds a pack id and an expiry time to the car fields.
 */
package com.app.business.user

import com.app.business.network.ServiceTimeManager
import com.google.gson.annotations.SerializedName

/**
 * 用户座驾 数据模型
 */
class CarPackDTO(
    @SerializedName("pack_id")
    var packId: String? = null,
    @SerializedName("expired_at")
    var expiredAt: Long = 0
) : CarDTO() {

    /**
     * Zero expiry means permanent; otherwise true only while expiredAt exceeds server time, and
     * equal means expired.
     */
    fun isHasCar(): Boolean {
        return expiredAt == 0L || expiredAt - ServiceTimeManager.getServiceTimeMillis() > 0
    }

    override fun toString(): String {
        return "{id:$id, name:$name, expiredAt:$expiredAt}"
    }

}
