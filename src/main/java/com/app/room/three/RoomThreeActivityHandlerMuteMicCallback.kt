/*
 * Holds a labeled callback taking a room network result; its lambda performs no action.
 */
package com.app.room.three

import com.app.business.room.RoomBean
import com.basic.network.NetworkResult

val roomThreeActivityHandlerMuteMicCallback: (NetworkResult<RoomBean>) -> Unit =
    RoomThreeActivityHandlerMuteMicCallback@{
    }
