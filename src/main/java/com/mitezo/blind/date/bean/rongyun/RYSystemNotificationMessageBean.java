/*
 * Plain holder for a room system notice, filled field by field through setters and read back
 * through getters; the message fields shared with other room notices sit in RYBaseBean.
 */
package com.mitezo.blind.date.bean.rongyun;

import java.util.List;

/**
 * Type 210: a system notice for the users in receiverList.
 */
public class RYSystemNotificationMessageBean extends RYBaseBean {

    private String title;
    private String content;
    /**
     * Null until set; the getter returns this same list object, so a caller that changes the
     * returned list changes the bean.
     */
    private List<String> receiverList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getReceiverList() {
        return receiverList;
    }

    public void setReceiverList(List<String> receiverList) {
        this.receiverList = receiverList;
    }
}
