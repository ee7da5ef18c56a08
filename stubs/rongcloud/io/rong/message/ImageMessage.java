// Stand-in for RongCloud IM 5.x io.rong.message.ImageMessage: an image message ("RC:ImgMsg").
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MediaMessageContent {

    private Uri thumUri;
    private boolean isFull;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            mediaUrl = parse(json.optString("imageUri", null));
            isFull = json.optBoolean("isFull");
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            mediaUrl = null;
        }
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localPath = localUri;
        message.isFull = isFull;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localPath;
    }

    public Uri getRemoteUri() {
        return mediaUrl;
    }

    public boolean isFull() {
        return isFull;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Unlike the library, which also sends the thumbnail Base64-encoded under "content",
            // this stub sends no thumbnail, so on the receiving side thumUri stays null.
            json.putOpt("imageUri", text(mediaUrl));
            json.put("isFull", isFull);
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, text(mediaUrl));
        ParcelUtils.writeToParcel(dest, extra);
    }

    @Override
    public String toString() {
        return "ImageMessage(" + (mediaUrl != null ? mediaUrl : localPath) + ")";
    }
}
