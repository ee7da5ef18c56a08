/*
 * Sealed selection state for rooms; only a no-selection case is defined here.
 */
package roomtype.dialog

sealed class RoomSelection {
    object RoomSelectionNone : RoomSelection()
}
