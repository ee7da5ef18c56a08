package com.mitezo.blind.date.bean.rongyun;

import java.util.List;

/**
 * A call's payer is running out of coins: the notice for the users in receiverList.
 */
public class RYBalanceNotEnoughMessageBean extends RYBaseBean {

    private String title;
    private String content;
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
