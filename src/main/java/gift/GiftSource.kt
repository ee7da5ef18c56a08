/*
 * Contract for a room entry plus a times count; the times type defaults to null.
 */
package gift

import com.app.room.manager.TurntableTimesType
import app.user.nav.RoomEntry

interface GiftSource {

    val helper: RoomEntry

    val times: Int
    val timesType: TurntableTimesType?
        get() = null

}
