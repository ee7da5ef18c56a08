/*
 * Combines the WrapperBase and RoomInviteBase contracts and requires implementers to expose a
 * WrapperSource.
 */
package app.room.source

import app.common.wrapper.WrapperBase
import app.common.wrapper.WrapperSource
import app.roominvite.base.RoomInviteBase

interface RoomDataSource : WrapperBase, RoomInviteBase {
    val source: WrapperSource
}
