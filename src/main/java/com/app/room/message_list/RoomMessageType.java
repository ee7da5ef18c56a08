/*
 * One entry in the room message list, tagged with one of five type constants. getItemType returns
 * that tag, so a multi-item list adapter can pick a layout for each entry. The constructors fill
 * different fields for each kind: a text with its sender, a sender alone, or a gift with its
 * receiver and count. The text-only and type-only forms default the sender to the current user.
 */
package com.app.room.message_list;

import app.qrcode.UserInfoUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.app.business.user.QueryUserResponseBean;
import com.app.sdk.gift.model.GiftBean;

import java.io.Serializable;

public class RoomMessageType implements MultiItemEntity, Serializable {

    /** 通知 */
    public static final int TYPE_NOTICE = 0;

    /** 自己进房间 */
    public static final int TYPE_SELF_ENTER = 1;

    /** 别人进房间 */
    public static final int TYPE_OTHER_ENTER = 2;

    /** 文字消息 */
    public static final int TYPE_MESSAGE = 3;

    /** 礼物消息 */
    public static final int TYPE_GIFT = 4;

    /**
     * The type is not validated, so any int reaches getItemType unchanged.
     */
    private int type;
    private String message;
    private QueryUserResponseBean sender;
    private QueryUserResponseBean receiver;
    private GiftBean gift;
    private int giftCount;

    /**
     * Fields a constructor does not set keep their defaults. For example, a text message has a
     * null gift and a giftCount of 0.
     */
    public RoomMessageType(int type, String message, QueryUserResponseBean sender) {
        this.type = type;
        this.message = message;
        this.sender = sender;
    }

    public RoomMessageType(int type, QueryUserResponseBean sender) {
        this.type = type;
        this.sender = sender;
    }

    public RoomMessageType(int type, QueryUserResponseBean sender, QueryUserResponseBean receiver, GiftBean gift, int giftCount) {
        this.type = type;
        this.sender = sender;
        this.receiver = receiver;
        this.gift = gift;
        this.giftCount = giftCount;
    }

    /**
     * The sender is read from UserInfoUtils.getCurrentUser once, when the message is built. A
     * later change of the current user does not alter existing messages.
     */
    public RoomMessageType(int type, String message) {
        this.type = type;
        this.message = message;
        sender = UserInfoUtils.getCurrentUser();
    }

    public RoomMessageType(int type) {
        this.type = type;
        sender = UserInfoUtils.getCurrentUser();
    }

    public GiftBean getGift() {
        return gift;
    }

    public int getGiftCount() {
        return giftCount;
    }

    /**
     * The value returned here is the same int as getType and follows any setType call.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public QueryUserResponseBean getReceiver() {
        return receiver;
    }

    public QueryUserResponseBean getSender() {
        return sender;
    }

    public int getType() {
        return type;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceiver(QueryUserResponseBean receiver) {
        this.receiver = receiver;
    }

    public void setSender(QueryUserResponseBean sender) {
        this.sender = sender;
    }

    /**
     * Changes the value that getItemType reports afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }
}
