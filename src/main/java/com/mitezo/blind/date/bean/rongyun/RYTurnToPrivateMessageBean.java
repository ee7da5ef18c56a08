package com.mitezo.blind.date.bean.rongyun;

/**
 * Type 205: a request to turn the room exclusive, or its answer (agree).
 */
public class RYTurnToPrivateMessageBean extends RYBaseBean {

    private boolean agree;

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }
}
