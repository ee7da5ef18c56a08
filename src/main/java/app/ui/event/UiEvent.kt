/*
 * Models UI outcomes as a closed set of four states, so a when over UiEvent can be exhaustive
 * without an else branch.
 */
package app.ui.event

import com.app.business.room.RoomBean

sealed class UiEvent {
    object Idle : UiEvent()
    /**
     * isRegisterFail defaults to false, so a failure can be built from its message alone.
     */
    data class RegisterFail(val message: String, val isRegisterFail: Boolean = false) : UiEvent()
    data class GetRecommendRoomFail(val message: String) : UiEvent()
    data class GetRecommendRoomSuccess(val exclusiveRoom: RoomBean? = null) : UiEvent()
}
