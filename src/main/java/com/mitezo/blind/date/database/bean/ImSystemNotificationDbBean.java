/*
 * Plain holder for one row of the system notice table, set and read through its accessors.
 */
package com.mitezo.blind.date.database.bean;

/**
 * One row of the im_system_notification table.
 */
public class ImSystemNotificationDbBean {
    /**
     * The app user the notice was stored for; DefaultMessageInterceptor stores it under the
     * current user id at insert time.
     */
    private String userId;
    /**
     * The stored notice JSON, such as the Gson form of SystemNotificationMessageBean that
     * DefaultMessageInterceptor inserts.
     */
    private String content;
    private int rowsId;
    private long timeMillis;
    private boolean notificationIsRead;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRowsId() {
        return rowsId;
    }

    public void setRowsId(int rowsId) {
        this.rowsId = rowsId;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setNotificationIsRead(boolean notificationIsRead) {
        this.notificationIsRead = notificationIsRead;
    }
}
