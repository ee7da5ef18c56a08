/*
 * Request body sent to the API when saving the call price.
 */
package com.app.room.service

import app.base2.BaseMarker

data class VideoCallChargePriceBean(val min_coin_amount: Int) : BaseMarker
