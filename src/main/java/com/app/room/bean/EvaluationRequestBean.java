package com.app.room.bean;

import com.app.business.BaseRequestBean;

/**
 * A guest's rating of the matchmaker of a room: 1 good, other values as the server defines.
 */
public class EvaluationRequestBean extends BaseRequestBean {

    private String room_id;
    private String broker_id;
    private int result;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
