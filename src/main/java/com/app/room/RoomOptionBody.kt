/*
 * Request body for updateRoomOption, carrying the room option as one Long.
 */
package com.app.room

import app.base2.BaseMarker

data class RoomOptionBody(val option: Long) : BaseMarker
