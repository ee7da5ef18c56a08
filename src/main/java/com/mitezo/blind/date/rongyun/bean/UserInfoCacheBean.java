package com.mitezo.blind.date.rongyun.bean;

/**
 * Nick and avatar of a chat user as the IM user-info cache holds them.
 */
public class UserInfoCacheBean {
    private String ryUserId;
    private String nick;
    private String avatar;

    public String getRyUserId() {
        return ryUserId;
    }

    public void setRyUserId(String ryUserId) {
        this.ryUserId = ryUserId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
