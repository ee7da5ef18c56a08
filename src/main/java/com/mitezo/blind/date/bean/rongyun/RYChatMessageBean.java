package com.mitezo.blind.date.bean.rongyun;

/**
 * Type 1: a chat line in a room.
 */
public class RYChatMessageBean extends RYBaseBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
