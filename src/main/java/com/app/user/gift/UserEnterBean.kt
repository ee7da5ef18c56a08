/*
 * Serializable record pairing a nullable room id and nullable user with a timestamp.
 */
package com.app.user.gift

import com.app.business.network.ServiceTimeManager
import com.app.business.user.QueryUserResponseBean
import java.io.Serializable

/**
 * The time default is read at each construction unless the caller passes one.
 */
data class UserEnterBean(
    val roomId: String?,
    val user: QueryUserResponseBean?,
    val time: Long = ServiceTimeManager.getServiceTimeMillis(),
) : Serializable
