package adolescent

import android.content.Context
import android.content.Intent
import app.basic.toast.AppContextHolder
import com.app.business.user.UpdateUserProfileRequestBean
import com.app.business.user.YoungSters
import com.app.user.UserManager
import com.app.user.UserRepo
import com.basic.network.NetworkResult
import com.teltarex.entry.AdolescentModelActivity

/**
 * Teen mode of the logged-in user: whether it is on, its PIN, turning it on with a PIN and off
 * again (with the PIN or an SMS code sent to a phone). The state is the user's
 * profile.youngsters ({password, status}, status 1 = on), kept by the backend and cached with the
 * user info.
 */
object AdolescentModeHolder {
    private const val STATUS_OPEN = 1
    private const val STATUS_CLOSED = 0

    /** The visible id of the logged-in user, shown on the teen-mode screens. */
    val userId: String
        get() = UserManager.instance.getUserInfo()?.visible_id ?: ""

    fun isOpen(): Boolean =
        UserManager.instance.getUserInfo()?.profile?.youngsters?.status == STATUS_OPEN

    /** The teen-mode PIN, or null when none has been set. */
    fun getPassword(): String? = UserManager.instance.getUserInfo()?.profile?.youngsters?.password

    /** The app's name as the launcher shows it. */
    fun platformName(): String {
        val context = AppContextHolder.context
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    /** Turns teen mode on with this PIN; true when the backend has stored it. */
    suspend fun openMode(password: String): Boolean = updateMode(YoungSters(password, STATUS_OPEN))

    /** Turns teen mode off; the PIN is dropped. */
    suspend fun closeMode(): Boolean = updateMode(YoungSters(null, STATUS_CLOSED))

    suspend fun sendSmsCode(phone: String): NetworkResult<Any> = UserRepo().sendSmsCode(phone)

    suspend fun checkSmsCode(phone: String, code: String): NetworkResult<Any> =
        UserRepo().checkSmsCode(phone, code)

    fun createIntent(context: Context): Intent = AdolescentModelActivity.createIntent(context)

    private suspend fun updateMode(youngsters: YoungSters): Boolean {
        val request = UpdateUserProfileRequestBean()
        request.youngsters = youngsters
        val result = UserRepo().updateProfile(request)
        val user = result.data
        if (result.isSuccess && user != null) {
            UserManager.instance.saveUserInfo(user)
        }
        return result.isSuccess
    }
}
