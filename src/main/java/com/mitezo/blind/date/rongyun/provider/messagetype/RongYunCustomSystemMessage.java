/*
 * Defines the system-notice IM message tagged YH:Custom, which DefaultMessageInterceptor picks out
 * of received messages. encode writes content and extra as UTF-8 JSON, and the byte[] constructor
 * parses it back. writeToParcel and the Parcel constructor carry the same pair across processes.
 * The message is stored but not counted as unread.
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
 * System notice from the server: content is the text, extra the JSON with jump_instruction and extraContent.
 */
@MessageTag(value = "YH:Custom", flag = MessageTag.ISPERSISTED)
public class RongYunCustomSystemMessage extends MessageContent {

    private String content;

    public RongYunCustomSystemMessage() {
    }

    /**
     * Malformed JSON is caught and leaves content and extra null; DefaultMessageInterceptor then
     * gets no extra from its parse and stores the notice with no jump and no visit.
     */
    public RongYunCustomSystemMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
            // extra travels as a string inside the outer JSON, so an extra of
            // {"jump_instruction":1} is encoded with its quotes escaped and is read back here
            // unchanged.
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            extra = null;
        }
    }

    protected RongYunCustomSystemMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", content);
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
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Parcelable.Creator<RongYunCustomSystemMessage> CREATOR = new Parcelable.Creator<RongYunCustomSystemMessage>() {
        @Override
        public RongYunCustomSystemMessage createFromParcel(Parcel source) {
            return new RongYunCustomSystemMessage(source);
        }

        @Override
        public RongYunCustomSystemMessage[] newArray(int size) {
            return new RongYunCustomSystemMessage[size];
        }
    };
}
