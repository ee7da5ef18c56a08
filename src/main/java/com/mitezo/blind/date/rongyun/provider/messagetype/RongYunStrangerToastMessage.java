/*
 * Defines the stranger safety-notice IM message tagged YH:CustomStrangerToast, stored but not
 * counted as unread. It is built through setContent and setTimeMillis. encode writes content,
 * timeMillis and extra as UTF-8 JSON, and the byte[] constructor reads the three back. The Parcel
 * pair copies them in one fixed order.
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
 * Safety notice shown in a chat with a stranger; inserted locally as an outgoing message.
 */
@MessageTag(value = "YH:CustomStrangerToast", flag = MessageTag.ISPERSISTED)
public class RongYunStrangerToastMessage extends MessageContent {

    private String content;
    private long timeMillis;

    public RongYunStrangerToastMessage() {
    }

    public RongYunStrangerToastMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
            // optLong gives 0 when the key is missing or not a number, so a decoded message
            // without a time has timeMillis 0.
            timeMillis = json.optLong("timeMillis");
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            // Invalid JSON fails before any field is read, leaving content null and timeMillis 0.
            extra = null;
        }
    }

    protected RongYunStrangerToastMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        // The long sits between the two strings, as in writeToParcel; reading it out of place
        // would shift every later value.
        timeMillis = in.readLong();
        extra = ParcelUtils.readFromParcel(in);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", content);
            // put, not putOpt, so timeMillis is written every time, 0 included, while a null
            // content or extra is left out.
            json.put("timeMillis", timeMillis);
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
        ParcelUtils.writeToParcel(dest, content);
        dest.writeLong(timeMillis);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Parcelable.Creator<RongYunStrangerToastMessage> CREATOR = new Parcelable.Creator<RongYunStrangerToastMessage>() {
        @Override
        public RongYunStrangerToastMessage createFromParcel(Parcel source) {
            return new RongYunStrangerToastMessage(source);
        }

        @Override
        public RongYunStrangerToastMessage[] newArray(int size) {
            return new RongYunStrangerToastMessage[size];
        }
    };
}
