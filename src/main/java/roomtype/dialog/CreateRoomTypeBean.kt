/*
 * Mutable holder pairing a room type's label and description with its RoomType value.
 */
package roomtype.dialog

data class CreateRoomTypeBean(
    var roomType: String? = null,
    var roomDesc: String? = null,
    var createRoomType: RoomType? = null
)
