package com.mitezo.blind.date.bean.rongyun;

import com.app.sdk.gift.model.GiftBean;

/**
 * A gift sent in a room or call: the gift, how many, and the room's income after it.
 */
public class RYGiftMessageBean extends RYBaseBean {

    private GiftBean gift;
    private int gift_count;
    private int live_room_income;
    private String reason;

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public int getGift_count() {
        return gift_count;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public int getLive_room_income() {
        return live_room_income;
    }

    public void setLive_room_income(int live_room_income) {
        this.live_room_income = live_room_income;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
