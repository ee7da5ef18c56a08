package com.mitezo.blind.date.bean.rongyun;

/**
 * Type 200: the room was closed; close_type 2 means by an administrator, with the reason.
 */
public class RYCloseRoomMessageBean extends RYBaseBean {

    private int close_type;
    private String reason;

    public int getClose_type() {
        return close_type;
    }

    public void setClose_type(int close_type) {
        this.close_type = close_type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
