/*
 * Holds a user's password-login flag, status code and optional jail details.
 */
package com.app.user

import app.base2.BaseMarker

data class UserStatusBean(
    val can_password_login: Boolean,
    val user_status: Int,
    val in_jail_info: JailInfo?
) : BaseMarker {
    data class JailInfo(
        val active_time: Long,
        val reason: String,
        var visible_id: String
    ) : BaseMarker

    /**
     * Status -2 alone is not enough; jail info must also be present.
     */
    fun isUserBan(): Boolean {
        return in_jail_info != null && user_status == -2
    }

    fun isPermanentlyBan(): Boolean {
        return user_status == -3
    }
}
