/*
 * Data holder with one nullable to_user_id field, tagged as BaseMarker.
 */
package com.app.room

import app.base2.BaseMarker

data class AcceptCallRequestBean(
	 val to_user_id: String?
) : BaseMarker
