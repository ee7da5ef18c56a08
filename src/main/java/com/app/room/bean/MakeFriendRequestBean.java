/*
 * Request bean that carries only the target user's id, set through setUser_id.
 */
package com.app.room.bean;

import com.app.business.BaseRequestBean;

/**
 * A friend request to one user.
 */
public class MakeFriendRequestBean extends BaseRequestBean {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
