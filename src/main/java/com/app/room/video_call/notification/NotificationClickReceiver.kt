/*
 * Handles the broadcast sent when a call-invitation notification is tapped, logging the tap and
 * passing the context to MainActivity.handleCallInvitation.
 */
package com.app.room.video_call.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.basic.util.KLog
import com.mitezo.blind.date.ui.activity.MainActivity

class NotificationClickReceiver : BroadcastReceiver() {

    companion object {}

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        // Any other action, a null intent or a null context is ignored without logging.
        if(intent.action == "Notification.Receiver.Video") {
            if (context != null) {
                openCallInvitation(context)
            }
        }
    }

    fun openCallInvitation(context: Context) {
        KLog.logInfo("NotificationLog", "点击了通话邀请通知")
        MainActivity.handleCallInvitation(context)
    }

}
