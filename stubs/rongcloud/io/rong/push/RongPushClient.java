// Stand-in for RongCloud IM 5.x io.rong.push.RongPushClient: push housekeeping (no push service runs here).
package io.rong.push;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

public class RongPushClient {

    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    /** Reports a push click to the push server's statistics; there is none here. */
    public static void recordNotificationEvent(String pushId) {
    }

    /** Asks Huawei's HMS Core to update itself; there is no HMS Core here. */
    public static void resolveHMSCoreUpdate(Activity activity) {
    }
}
