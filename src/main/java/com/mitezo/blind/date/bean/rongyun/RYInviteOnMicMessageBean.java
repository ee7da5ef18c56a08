package com.mitezo.blind.date.bean.rongyun;

/**
 * Type 209: the matchmaker invites the receiver, or (isInviteAll 1) every user of inviteGender, to mic.
 */
public class RYInviteOnMicMessageBean extends RYBaseBean {

    private int isInviteAll;
    private int inviteGender;

    public int getIsInviteAll() {
        return isInviteAll;
    }

    public void setIsInviteAll(int isInviteAll) {
        this.isInviteAll = isInviteAll;
    }

    public int getInviteGender() {
        return inviteGender;
    }

    public void setInviteGender(int inviteGender) {
        this.inviteGender = inviteGender;
    }
}
