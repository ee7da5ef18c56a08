/*
 * Empty RoomModuleService implementation that declares no members of its own.
 */
package com.app.room

import com.app.business.room.RoomModuleService

class RoomModuleServiceImpl : RoomModuleService {

}
