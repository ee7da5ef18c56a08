/*
 * Supplies a factory lambda that creates a new RoomRepo on each call.
 */
package com.app.room.three

import com.app.room.RoomRepo

private fun RoomUIRoomRepoFactory() = { RoomRepo() }
