package util

import android.app.Activity

object ActivityUtils {

    /** True once the activity's onDestroy has run, so a late result must not touch its views. */
    @JvmStatic
    fun isDestroyed(activity: Activity): Boolean = activity.isDestroyed
}
