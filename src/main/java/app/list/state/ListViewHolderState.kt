/*
 * Sealed list holder states; the only one, room closed, carries its holder.
 */
package app.list.state

import com.app.room.two.list.RoomTwoListVH

sealed class ListViewHolderState {
    data class RoomIsClosed(val vh: RoomTwoListVH) : ListViewHolderState()
}
