package profile

import androidx.lifecycle.viewModelScope
import com.app.business.user.UpdateUserProfileRequestBean
import com.app.user.UserRepo
import com.basic.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Saves the edited profile (PATCH users/profile) and tells the screen how it went.
 */
open class PersonalInfoSettingViewModel : BaseViewModel() {
    private val userRepo by lazy { UserRepo() }
    private var callback: PersonalInfoSettingCallback? = null

    /** The screen that hears how saving went. */
    fun getActionListener(callback: PersonalInfoSettingCallback) {
        this.callback = callback
    }

    fun updateProfile(request: UpdateUserProfileRequestBean) {
        viewModelScope.launch {
            val result = userRepo.updateProfile(request)
            val user = result.data
            if (result.isSuccess && user != null) {
                callback?.onSaveSuccess(user)
            } else {
                callback?.onError(result.message)
            }
        }
    }
}
