/*
 * Request body that names, by user_id, the user to mute.
 */
package com.app.room.two

import app.base2.BaseMarker

data class RoomTwoMuteUserRequestBean(//禁麦用户的显数字ID
    val user_id :String
) : BaseMarker
