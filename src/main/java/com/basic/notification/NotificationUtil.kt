/*
 * Builds and posts notifications from channel beans: each builder starts with the channel's small
 * icon and priority, and the channel is registered on Android O and later before the builder is
 * returned. A caller-supplied block then configures the builder before it is built, and
 * showNotification posts the result through a compat manager that is created lazily from the app
 * context. The object also opens the system notification settings and hands out descending request
 * codes.
 */
package com.basic.notification

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.basic.toast.AppContextHolder
import app.notification.ChannelImportance
import app.notification.NotificationChannelBean
import com.blind.date.pan.xin.R

object NotificationUtil {

    var defaultChannel = NotificationChannelBean(
        "123",
        R.mipmap.ic_launcher,
        "Notification",
        "",
        ChannelImportance.IMPORTANCE_DEFAULT
    )

    var requestCode = Int.MAX_VALUE / 2

    /**
     * Created on first access, so AppContextHolder.context must be set before this or
     * areNotificationsEnabled is first read.
     */
    val manager by lazy {
        NotificationManagerCompat.from(AppContextHolder.context)
    }

    /**
     * Queries the manager on every read, so it reflects changes the user makes in settings.
     */
    val areNotificationsEnabled get() = manager.areNotificationsEnabled()

    // Counts down and starts over once it has fallen to 100000
    fun nextRequestCode(): Int {
        if (requestCode <= 100000) requestCode = Int.MAX_VALUE / 2
        // Returns the value before decrementing it: 1073741823 first, then 1073741822; after
        // 100001 is returned, the next call resets and returns 1073741823 again.
        return requestCode--
    }

    fun createChannel(channel: NotificationChannelBean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val notificationManager =
            AppContextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A channel already registered under this id is left as it is, so changed fields in the
        // bean do not reach it.
        if (notificationManager.getNotificationChannel(channel.channelId) != null) {
            return
        }
        notificationManager.createNotificationChannel(channel.toNotificationChannel())
    }

    fun openNotificationSettings(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                putExtra(Settings.EXTRA_CHANNEL_ID, activity.applicationInfo.uid)
            }
            activity.startActivity(intent)
        } else {
            val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                putExtra("app_package", activity.packageName)
                putExtra("app_uid", activity.applicationInfo.uid)
            }
            activity.startActivity(intent)
        }
    }

    fun createBaseBuilder(channel: NotificationChannelBean): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(AppContextHolder.context, channel.channelId)
        builder.setSmallIcon(channel.logoRes)
        builder.setPriority(channel.channelPriority)
        // Registers the channel before any notification built from this builder can be posted to
        // it.
        createChannel(channel)
        return builder
    }


    inline fun buildNotification(
        channel: NotificationChannelBean,
        builder: NotificationCompat.Builder.() -> Unit
    ): Notification {
        // The caller's block runs after the base settings, so it can override the icon or
        // priority.
        return createBaseBuilder(channel).apply(builder).build()
    }

    fun showNotification(notificationId: Int, notification: Notification) {
        manager.notify(notificationId, notification)
    }



}
