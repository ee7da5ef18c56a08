package com.mitezo.blind.date.bean.rongyun;

/**
 * Type 204: a user was muted (action 1) or unmuted.
 */
public class RYBanUserInputMessageBean extends RYBaseBean {

    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
