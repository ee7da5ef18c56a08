/*
 * Wraps a list of car entries as a single marker-typed object.
 */
package com.app.sdk.gift

import com.app.business.user.CarDTO
import app.base2.BaseMarker

data class CarListJson(val array: List<CarDTO>) : BaseMarker
