// Stand-in for RongCloud IM 5.x io.rong.message.MediaMessageContent: a message with a local file and its uploaded address.
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {

    protected Uri localPath;
    protected Uri mediaUrl;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    static Uri parse(String value) {
        return value == null || value.isEmpty() ? null : Uri.parse(value);
    }

    static String text(Uri uri) {
        return uri == null ? null : uri.toString();
    }
}
