/*
 * Accepts a room network result and performs no action with it.
 */
package com.app.room.three

import com.app.business.room.RoomBean
import com.basic.network.NetworkResult

object ImConnectionStatusCallback : (NetworkResult<RoomBean>) -> Unit {
    override fun invoke(it: NetworkResult<RoomBean>) {}
}
