package com.app.room.bean;

import com.app.business.BaseRequestBean;

/**
 * A guest on mic asks the other guest to be friends: from whom, to whom.
 */
public class RoomAddFriendRequestBean extends BaseRequestBean {

    private String from_id;
    private String to_id;

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }
}
