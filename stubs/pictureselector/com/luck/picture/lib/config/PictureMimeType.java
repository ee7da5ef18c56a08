// Stand-in for PictureSelector v3 (com.luck.picture.lib.config.PictureMimeType): the kind of a MIME type.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return SelectMimeType.TYPE_IMAGE;
    }

    /** Video for video/*, else image, the gallery's default kind. */
    public static int getMimeType(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) {
            return SelectMimeType.TYPE_VIDEO;
        }
        return SelectMimeType.TYPE_IMAGE;
    }
}
