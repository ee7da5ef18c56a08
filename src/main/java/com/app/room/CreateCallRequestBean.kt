/*
 * Carries nullable from_user_id and to_user_id values and is tagged as BaseMarker.
 */
package com.app.room

import app.base2.BaseMarker

data class CreateCallRequestBean(
	 val from_user_id: String?,
	 val to_user_id: String?
) : BaseMarker
