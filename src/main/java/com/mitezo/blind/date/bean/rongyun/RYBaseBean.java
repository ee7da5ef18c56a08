package com.mitezo.blind.date.bean.rongyun;

import com.app.business.user.QueryUserResponseBean;

import java.io.Serializable;

/**
 * An IM message of a room or call, sent as JSON in a text message: its type (1 chat, 2 appointment,
 * 200-212 room events, 500-501 mic applications), who sent it and to whom.
 */
public class RYBaseBean implements Serializable {

    private int type;
    private QueryUserResponseBean sender;
    private QueryUserResponseBean receiver;

    public RYBaseBean() {
    }

    public RYBaseBean(int type, QueryUserResponseBean sender, QueryUserResponseBean receiver) {
        this.type = type;
        this.sender = sender;
        this.receiver = receiver;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public QueryUserResponseBean getSender() {
        return sender;
    }

    public void setSender(QueryUserResponseBean sender) {
        this.sender = sender;
    }

    public QueryUserResponseBean getReceiver() {
        return receiver;
    }

    public void setReceiver(QueryUserResponseBean receiver) {
        this.receiver = receiver;
    }
}
