/*
 * Supplies the fixed log text for kicking an audience member from an exclusive room.
 */
package com.app.room.three

object PrivateRoomKickMessage : () -> String {

    override fun invoke(): String {
        return "自己是观众，但房间是专属房，5s后如果观众还在房间，则踢观众出房间"
    }
}
