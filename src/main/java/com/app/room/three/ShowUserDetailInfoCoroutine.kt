/*
 * Fetches guest details for the given user's id and, on success, shows them together with the user
 * in a user detail dialog.
 */
package com.app.room.three

import com.app.business.user.QueryUserResponseBean
import com.app.room.RoomRepo
import com.app.room.three.dialog.UserDetailDialog

class ShowUserDetailInfoCoroutine(private val user: QueryUserResponseBean,
    private val activity: RoomThreeActivity
) {
    suspend operator fun invoke() {
        val roomRepo = RoomRepo()
        val res = roomRepo.getGuestDetails(user._id)
        // On failure nothing is shown and no error is reported.
        if (res.isSuccess) {
            val dialog = UserDetailDialog.newInstance()
            dialog.guestDetails = res.data
            dialog.userInfo = user
            dialog.show(activity.supportFragmentManager, "userDetailDialog")
        }
    }
}
