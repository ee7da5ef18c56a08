/*
 * Carries one nullable from_user_id value and is tagged as BaseMarker.
 */
package com.app.room

import app.base2.BaseMarker

data class CancelCallRequestBean(
	 val from_user_id: String?
) : BaseMarker
