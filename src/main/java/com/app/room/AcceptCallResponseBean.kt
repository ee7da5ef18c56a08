/*
 * Pairs a nullable CallBean with a nullable token string, and either may be null.
 */
package com.app.room

import app.base2.BaseMarker

data class AcceptCallResponseBean(
	 val call: CallBean?,
	 val token: String?
) : BaseMarker
