package com.mitezo.blind.date.bean.rongyun;

import java.io.Serializable;

/**
 * Pushed when the user is banned: why, and the server time in milliseconds at which the ban ends.
 */
public class RYForbiddenBean implements Serializable {

    private String reason;
    private long active_time;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getActive_time() {
        return active_time;
    }

    public void setActive_time(long active_time) {
        this.active_time = active_time;
    }
}
