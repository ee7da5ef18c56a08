/*
 * Gson maps a paged list response onto these beans: "array" holds the entries and "count" is a
 * separate number sent beside them. Each entry nests an owner with a profile nick, and may carry a
 * car and an avatar pendant. Every field defaults to null, so a key missing from the JSON leaves
 * its property null and is not an error.
 */
package com.app.user.beans

import com.app.business.BaseResponseBean
import com.app.business.user.AvatarPendantDTO
import com.app.business.user.CarDTO
import com.google.gson.annotations.SerializedName

class TalmeTraResonseBean : BaseResponseBean() {
    /**
     * The list and each of its elements are nullable, so callers must skip null entries as well as
     * a null list.
     */
    @SerializedName("array")
    var `array`: List<ArrayDTO?>? = null

    @SerializedName("count")
    var count: Int? = null

    class ArrayDTO : BaseResponseBean() {

        @SerializedName("_id")
        var id: String? = null

        @SerializedName("type")
        var type: Int? = null

        @SerializedName("status")
        var status: Int? = null

        @SerializedName("owner")
        var owner: OwnerDTO? = null

        @SerializedName("car")
        var car: CarDTO? = null

        @SerializedName("avatar_pendant")
        var avatarPendant: AvatarPendantDTO? = null

        /**
         * The created/updated times are kept as raw strings, but the availability and expiry
         * fields below are Longs, so the two groups need different parsing.
         */
        @SerializedName("created_at")
        var createdAt: String? = null

        @SerializedName("updated_at")
        var updatedAt: String? = null

        @SerializedName("__v")
        var v: Int? = null

        @SerializedName("available_after")
        var availableAfter: Long? = null

        @SerializedName("available_before")
        var availableBefore: Long? = null

        @SerializedName("expired_at")
        var expiredAt: Long? = null

        class OwnerDTO : BaseResponseBean() {
            @SerializedName("_id")
            var id: String? = null

            @SerializedName("visible_id")
            var visibleId: Int? = null

            @SerializedName("profile")
            var profile: ProfileDTO? = null

            class ProfileDTO : BaseResponseBean() {
                @SerializedName("nick")
                var nick: String? = null
            }
        }

    }
}
