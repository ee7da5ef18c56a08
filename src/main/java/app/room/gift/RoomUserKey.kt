/*
 * Identifies a user in a room by roomId and userId. The time field appears only in toString and
 * takes no part in equals or hashCode.
 */
package app.room.gift

import app.basic.toast.formatDate

class RoomUserKey(val roomId: String?, val userId: String?, var time: Long) {

    override fun equals(other: Any?): Boolean {
        if (other !is RoomUserKey) {
            return false
        }
        // A key whose roomId and userId are both null is never equal to any key.
        if (roomId == null && userId == null) {
            return false
        }
        return this.roomId == other.roomId && this.userId == other.userId
    }

    override fun hashCode(): Int {
        val roomIdHash = roomId?.hashCode() ?: 0
        val userIdHash = userId?.hashCode() ?: 0
        // Summing the two hashes keeps equal keys on equal hashes, and a null id counts as 0.
        return roomIdHash + userIdHash
    }

    override fun toString(): String {
        return "{ roomId:" + roomId + " ,userId:" + userId + " ,time:" + time.formatDate(
            "yyyy-MM-dd HH:mm:ss"
        ) + " }"
    }

}
