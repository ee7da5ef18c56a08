package app.navigation

import androidx.fragment.app.FragmentActivity
import com.app.business.user.UserNavModuleService

/**
 * Opens other users' pages.
 */
object NavigationUtils {
    /** The home page of [userId]. */
    fun launchUserInfoActivity(activity: FragmentActivity, userId: String, nick: String?) {
        activity.startActivity(UserNavModuleService.getInstance().intentForUserHome(activity, userId))
    }
}
