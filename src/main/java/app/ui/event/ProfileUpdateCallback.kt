/*
 * Declares one callback for submitting profile edits, taking each editable field as an optional
 * argument.
 */
package app.ui.event

import com.app.business.user.UpdateUserProfileRequestBean

interface ProfileUpdateCallback {
    /**
     * All arguments default to null except joinRecommendRoom, which defaults to false rather than
     * null.
     */
    fun updateProfile(
        sex: Int? = null,
        age: Int? = null,
        hometown: Int? = null,
        nick: String? = null,
        profileAvatar: UpdateUserProfileRequestBean.ProfileImage? = null,
        joinRecommendRoom: Boolean? = false,
    )
}
