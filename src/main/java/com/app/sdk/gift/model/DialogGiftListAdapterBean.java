/*
 * Serializable row model for the gift panel, made of plain fields with getters and setters and no
 * logic. check is the only UI state it carries, and it stays false until setCheck is called.
 */
package com.app.sdk.gift.model;

import java.io.Serializable;

/**
 * One gift of the gift panel's list: the gift's id, name, price in coins, type, effect and image,
 * and whether it is the one selected.
 */
public class DialogGiftListAdapterBean implements Serializable {

    private String giftId;
    private String name;
    private int coin;
    /**
     * type and effect are bare ints whose values are not defined here, and each defaults to 0.
     */
    private int type;
    private int effect;
    private String image_url;
    /**
     * Nothing in this class keeps only one gift checked; setCheck changes this row alone.
     */
    private boolean check;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
