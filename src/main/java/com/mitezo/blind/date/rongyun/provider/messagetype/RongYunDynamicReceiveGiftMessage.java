/*
 * Defines the moment-gift IM message tagged YH:CustomMomentGift, whose only payload is the
 * inherited extra string. encode wraps it as a one-key UTF-8 JSON object, and the byte[]
 * constructor unwraps it. The Parcel pair copies it across processes. The tag has the message
 * stored and counted as unread.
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
 * A gift sent on a moment; extra is the JSON of RongYunDynamicReceiveGiftMessageBean.
 */
@MessageTag(value = "YH:CustomMomentGift", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RongYunDynamicReceiveGiftMessage extends MessageContent {

    public RongYunDynamicReceiveGiftMessage() {
    }

    /**
     * A payload that is not JSON, or has no extra key, leaves extra null, so code that parses the
     * bean JSON from it must expect null.
     */
    public RongYunDynamicReceiveGiftMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            extra = null;
        }
    }

    /**
     * Reads the single string that writeToParcel writes; adding a field means adding it to both,
     * in the same order.
     */
    protected RongYunDynamicReceiveGiftMessage(Parcel in) {
        extra = ParcelUtils.readFromParcel(in);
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

    public static final Parcelable.Creator<RongYunDynamicReceiveGiftMessage> CREATOR = new Parcelable.Creator<RongYunDynamicReceiveGiftMessage>() {
        @Override
        public RongYunDynamicReceiveGiftMessage createFromParcel(Parcel source) {
            return new RongYunDynamicReceiveGiftMessage(source);
        }

        @Override
        public RongYunDynamicReceiveGiftMessage[] newArray(int size) {
            return new RongYunDynamicReceiveGiftMessage[size];
        }
    };
}
