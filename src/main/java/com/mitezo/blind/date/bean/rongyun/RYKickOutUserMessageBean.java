package com.mitezo.blind.date.bean.rongyun;

/**
 * Type 202: a user was kicked out of the room; the room's user count after it.
 */
public class RYKickOutUserMessageBean extends RYBaseBean {

    private int active_user_count;

    public int getActive_user_count() {
        return active_user_count;
    }

    public void setActive_user_count(int active_user_count) {
        this.active_user_count = active_user_count;
    }
}
