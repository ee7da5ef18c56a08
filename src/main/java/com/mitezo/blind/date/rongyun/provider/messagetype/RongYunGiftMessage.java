/*
 * Defines the private-chat gift IM message tagged YH:CustomGift. Only extra is carried: encode
 * wraps it in a one-key UTF-8 JSON object and the byte[] constructor unwraps it. The Parcel
 * constructor and writeToParcel copy it when the message is passed between processes. The message
 * is stored and also counted as unread.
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
 * A gift sent in a private chat; extra is the JSON of RongYunGiftMessageBean.
 */
@MessageTag(value = "YH:CustomGift", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RongYunGiftMessage extends MessageContent {

    public RongYunGiftMessage() {
    }

    /**
     * On invalid JSON the message keeps a null extra rather than failing to build.
     */
    public RongYunGiftMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            extra = null;
        }
    }

    protected RongYunGiftMessage(Parcel in) {
        extra = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt leaves the key out when extra is null, so a message with no extra encodes as
            // {} and decodes back to a null extra.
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

    public static final Parcelable.Creator<RongYunGiftMessage> CREATOR = new Parcelable.Creator<RongYunGiftMessage>() {
        @Override
        public RongYunGiftMessage createFromParcel(Parcel source) {
            return new RongYunGiftMessage(source);
        }

        @Override
        public RongYunGiftMessage[] newArray(int size) {
            return new RongYunGiftMessage[size];
        }
    };
}
