/*
 * Serializable wrapper that holds one QueryUserResponseBean for a row and hands it back exactly as
 * it was set.
 */
package com.app.room.bean;

import com.app.business.user.QueryUserResponseBean;

import java.io.Serializable;

/**
 * One row of the room's online users list.
 */
public class DialogRoomActiveUserAdapterBean implements Serializable {

    private QueryUserResponseBean userInfo;

    public QueryUserResponseBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(QueryUserResponseBean userInfo) {
        this.userInfo = userInfo;
    }
}
