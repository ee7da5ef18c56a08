/*
 * Sealed room type with exactly two singleton cases, SINGLE and MULTI.
 */
package roomtype.dialog

sealed class RoomType {
    object SINGLE : RoomType()
    object MULTI : RoomType()
}
