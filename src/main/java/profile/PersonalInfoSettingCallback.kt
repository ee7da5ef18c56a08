package profile

import com.app.business.user.QueryUserResponseBean

/**
 * The edit-profile screen, as its view model tells it how saving went.
 */
interface PersonalInfoSettingCallback {
    /** Saved: the user as the server now holds it. */
    fun onSaveSuccess(queryUserResponseBean: QueryUserResponseBean)

    /** Not saved: the server's message. */
    fun onError(message: String)
}
