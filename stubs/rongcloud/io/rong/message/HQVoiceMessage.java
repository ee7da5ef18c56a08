// Stand-in for RongCloud IM 5.x io.rong.message.HQVoiceMessage: a voice message sent as an uploaded file ("RC:HQVCMsg").
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HQVoiceMessage extends MediaMessageContent {

    private int duration;

    public HQVoiceMessage() {
    }

    public HQVoiceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            mediaUrl = parse(json.optString("remoteUrl", null));
            duration = json.optInt("duration");
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            mediaUrl = null;
        }
    }

    public static HQVoiceMessage obtain(Uri localUri, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
        message.localPath = localUri;
        message.duration = duration;
        return message;
    }

    public Uri getFileUrl() {
        return mediaUrl;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("remoteUrl", text(mediaUrl));
            json.put("duration", duration);
            json.putOpt("extra", extra);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the remote address, duration and extra, but unlike the library class this stub has no
     * CREATOR, so a parcel of it can't be read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, text(mediaUrl));
        dest.writeInt(duration);
        ParcelUtils.writeToParcel(dest, extra);
    }

    @Override
    public String toString() {
        return "HQVoiceMessage(" + (mediaUrl != null ? mediaUrl : localPath) + ", " + duration + "s)";
    }
}
