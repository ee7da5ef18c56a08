/*
 * Request bean of four fields, each behind a getter and a setter. The report type is a bare int
 * whose values are not defined here.
 */
package com.app.room.bean;

import com.app.business.BaseRequestBean;

/**
 * A report: the room and user reported, the details and the report type.
 */
public class ExposeRequestBean extends BaseRequestBean {

    private String to_room;
    private String to_user;
    private String details;
    /**
     * This stays 0 if setType is never called.
     */
    private int type;

    public String getTo_room() {
        return to_room;
    }

    public void setTo_room(String to_room) {
        this.to_room = to_room;
    }

    public String getTo_user() {
        return to_user;
    }

    public void setTo_user(String to_user) {
        this.to_user = to_user;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
