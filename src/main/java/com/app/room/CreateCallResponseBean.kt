/*
 * Same shape as AcceptCallResponseBean: a nullable CallBean and a nullable token string.
 */
package com.app.room

import app.base2.BaseMarker

data class CreateCallResponseBean(
	 val call: CallBean?,
	 val token: String?
) : BaseMarker
