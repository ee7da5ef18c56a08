/*
 * Starts the messages screen using the intent that the user navigation service builds.
 */
package com.app.room.three

import android.app.Activity
import com.app.business.user.UserNavModuleService

suspend fun openComplaintMessages(activity: Activity) {
    activity.startActivity(UserNavModuleService.getInstance().intentForMessages(activity))
}
