package permission

import android.content.Context
import android.provider.Settings

/**
 * Whether the app may draw windows over other apps (the floating call window).
 */
object FloatPermissionUtil {
    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)
}
