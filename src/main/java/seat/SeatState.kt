package seat

/**
 * A two-person room's privacy (Public or Private) and the current user's seat in it (OnMic, Owner).
 */
sealed class SeatState {
    object Public : SeatState()
    object Private : SeatState()
    object OnMic : SeatState()
    object Owner : SeatState()
}
