/*
 * Plain holder for a mic status change: action and upMicDesc tell what happened and what to show,
 * two flags give the private-minute and evaluation state, and room holds the room as the message
 * sends it.
 */
package com.mitezo.blind.date.bean.rongyun;

import com.app.business.room.RoomBean;

/**
 * Type 201: a user went on (action 1) or off mic, with the text to show.
 */
public class RYTurnMicStatusMessageBean extends RYBaseBean {

    /**
     * An int rather than a boolean, so values other than 0 and 1 are kept as they arrive.
     */
    private int action;
    private String upMicDesc;
    private boolean is_finished_private_minute;
    private boolean can_evaluate;
    /**
     * Null until set; nothing in this class fills it or checks it against action.
     */
    private RoomBean room;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getUpMicDesc() {
        return upMicDesc;
    }

    public void setUpMicDesc(String upMicDesc) {
        this.upMicDesc = upMicDesc;
    }

    public boolean isIs_finished_private_minute() {
        return is_finished_private_minute;
    }

    public void setIs_finished_private_minute(boolean is_finished_private_minute) {
        this.is_finished_private_minute = is_finished_private_minute;
    }

    public boolean isCan_evaluate() {
        return can_evaluate;
    }

    public void setCan_evaluate(boolean can_evaluate) {
        this.can_evaluate = can_evaluate;
    }

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }
}
