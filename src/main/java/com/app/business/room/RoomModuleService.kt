/*
 * Empty room module service interface, its implementation named by the annotation string.
 */
package com.app.business.room

import app.module.ModuleAnnotation
import com.basic.ModuleService

@ModuleAnnotation(moduleClassName = "com.app.room.RoomModuleServiceImpl")
interface RoomModuleService : ModuleService {
}
