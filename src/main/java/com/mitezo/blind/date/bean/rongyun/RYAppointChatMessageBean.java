package com.mitezo.blind.date.bean.rongyun;

import java.util.List;

/**
 * Type 2: a chat line meant only for the users in receiverList.
 */
public class RYAppointChatMessageBean extends RYBaseBean {

    private String text;
    private List<String> receiverList;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getReceiverList() {
        return receiverList;
    }

    public void setReceiverList(List<String> receiverList) {
        this.receiverList = receiverList;
    }
}
