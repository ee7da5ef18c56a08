/*
 * Supplies the fixed text roomId=null each time it is invoked.
 */
package com.app.room.three

object RoomIdNullMessage : () -> String {
    override fun invoke() = "roomId=null"
}
