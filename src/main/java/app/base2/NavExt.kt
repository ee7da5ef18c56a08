/*
 * Lets an Intent start an activity for a result by delegating to NavManager.navToForResult.
 */
package app.base2

import android.app.Activity
import android.content.Intent
import com.basic.NavManager

suspend fun Intent.startActivityForResultSuspend(activity: Activity, requestCode: Int) {
    NavManager.navToForResult(activity, this, requestCode)
}
