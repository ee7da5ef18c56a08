/*
 * Serializable row model of one gift receiver, made of plain fields with getters and setters. Its
 * only logic is getIdentityText, which turns the numeric seat identity into a display label.
 */
package com.app.room.bean;

import com.app.business.user.QueryUserResponseBean;

import java.io.Serializable;

/**
 * One user a gift can go to in a room: who, and the seat they hold (identity 3 matchmaker, 2 female
 * guest, 1 male guest, 0 none); sortId orders the list.
 */
public class DialogGiftReceiverAdapterBean implements Serializable {

    private String userId;
    private String visible_id;
    private QueryUserResponseBean.Profile profile;
    private int identity;
    /**
     * Nothing here sorts by this value; it is only stored for whoever orders the list.
     */
    private int sortId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVisible_id() {
        return visible_id;
    }

    public void setVisible_id(String visible_id) {
        this.visible_id = visible_id;
    }

    public QueryUserResponseBean.Profile getProfile() {
        return profile;
    }

    public void setProfile(QueryUserResponseBean.Profile profile) {
        this.profile = profile;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    /**
     * Identities 3, 2 and 1 each return their own label, so identity 2 returns the female guest
     * label. Identity 0 and any value not listed fall to the default and return an empty string.
     * The result is therefore never null.
     */
    public String getIdentityText() {
        switch (identity) {
            case 3:
                return "红娘";
            case 2:
                return "女嘉宾";
            case 1:
                return "男嘉宾";
            default:
                return "";
        }
    }
}
