// Stand-in for RongCloud IM 5.x io.rong.push.notification.PushNotificationMessage: what a push notification carries.
package io.rong.push.notification;

/**
 * Keeps three strings from construction and returns each unchanged.
 */
public class PushNotificationMessage {

    private final String pushData;
    private final String extra;
    private final String notificationId;

    public PushNotificationMessage(String pushData, String extra, String notificationId) {
        this.pushData = pushData;
        this.extra = extra;
        this.notificationId = notificationId;
    }

    public String getPushData() {
        return pushData;
    }

    public String getExtra() {
        return extra;
    }

    public String getNotificationId() {
        return notificationId;
    }
}
