package com.mitezo.blind.date.bean.rongyun;

/**
 * Type 203: a user entered (action 1) or left (action 0); the room's user count after it.
 */
public class RYUserJoinOrLeftMessageBean extends RYBaseBean {

    private int action;
    private int active_user_count;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getActive_user_count() {
        return active_user_count;
    }

    public void setActive_user_count(int active_user_count) {
        this.active_user_count = active_user_count;
    }
}
