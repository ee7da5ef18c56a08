/*
 * Wraps a non-null list of BackpackGiftBean entries held in the field named array.
 */
package com.app.room

import app.base2.BaseMarker

data class BackpackGiftJson(
	 val array: List<BackpackGiftBean>
) : BaseMarker
