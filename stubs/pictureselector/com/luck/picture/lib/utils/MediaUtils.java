// Stand-in for PictureSelector v3 (com.luck.picture.lib.utils.MediaUtils): the MIME type of a media file.
package com.luck.picture.lib.utils;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;
import java.util.Locale;

public final class MediaUtils {

    /** From the file name's extension; null when it names no known type. */
    public static String getMimeTypeFromMediaUrl(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        String extension = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            case "heic":
                return "image/heic";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            default:
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                return type != null ? type : URLConnection.guessContentTypeFromName(path);
        }
    }
}
