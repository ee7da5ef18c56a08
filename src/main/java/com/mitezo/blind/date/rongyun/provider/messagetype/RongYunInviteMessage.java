/*
 * Defines the room-invitation IM message tagged YH:CustomInvite, stored and counted as unread.
 * Only extra moves: encode puts it in a one-key UTF-8 JSON object, and the byte[] constructor
 * takes it back out. writeToParcel and the Parcel constructor copy it between processes. obtain
 * returns an empty message.
 */
package com.mitezo.blind.date.rongyun.provider.messagetype;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * An invitation into a room; extra is the JSON of RongYunInviteMessageBean.
 */
@MessageTag(value = "YH:CustomInvite", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RongYunInviteMessage extends MessageContent {

    public RongYunInviteMessage() {
    }

    /**
     * Invalid JSON leaves extra null instead of throwing.
     */
    public RongYunInviteMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            extra = null;
        }
    }

    /**
     * Must read exactly what writeToParcel writes, here one string.
     */
    protected RongYunInviteMessage(Parcel in) {
        extra = ParcelUtils.readFromParcel(in);
    }

    /**
     * Same as the no-argument constructor: extra stays null until set, and encode then writes {}.
     */
    public static RongYunInviteMessage obtain() {
        return new RongYunInviteMessage();
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("extra", extra);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Parcelable.Creator<RongYunInviteMessage> CREATOR = new Parcelable.Creator<RongYunInviteMessage>() {
        @Override
        public RongYunInviteMessage createFromParcel(Parcel source) {
            return new RongYunInviteMessage(source);
        }

        @Override
        public RongYunInviteMessage[] newArray(int size) {
            return new RongYunInviteMessage[size];
        }
    };
}
