/*
 * Links a from user and a to user. Only status and elapsed_seconds can change after construction,
 * and the timestamps stay as raw strings.
 */
package com.app.room

import com.app.business.user.QueryUserResponseBean
import app.base2.BaseMarker

data class CallBean(
	 val _id: String = "",
	 val name: String? = null,
	 val from: QueryUserResponseBean? = null,
	 val to: QueryUserResponseBean? = null,
	 var status: Int? = null,
	 var elapsed_seconds: Int = 0,
	 val created_at: String? = null,
	 val updated_at: String? = null
) : BaseMarker
