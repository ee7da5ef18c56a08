/*
 * Wraps one QueryUserResponseBean per row. Java serialization of this object succeeds only if the
 * held user is itself serializable or null.
 */
package com.app.user.beans;

import com.app.business.user.QueryUserResponseBean;

import java.io.Serializable;

/**
 * One friend row of the room's invite-friends list.
 */
public class DialogRoomInviteFriendAdapterBean implements Serializable {

    private QueryUserResponseBean userInfo;

    public QueryUserResponseBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(QueryUserResponseBean userInfo) {
        this.userInfo = userInfo;
    }
}
