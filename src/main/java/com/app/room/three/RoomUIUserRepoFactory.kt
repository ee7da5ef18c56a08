/*
 * Supplies a factory lambda that creates a new UserRepo on each call.
 */
package com.app.room.three

import com.app.user.UserRepo

private fun RoomUIUserRepoFactory() = { UserRepo() }
