package com.app.room

import com.app.business.room.RoomNavModuleService

/** The room module's navigation service, found by RoomNavModuleService's @ModuleAnnotation. */
class RoomNavModuleServiceImpl : RoomNavModuleService
