/*
 * Turns a Uri into a file system path. Document Uris are dispatched by provider authority:
 * external-storage ids are mapped under the external storage directory, while download and media
 * ids are looked up through the _data column. Other content Uris are queried directly, and file
 * Uris give their own path. Null means no path was found.
 */
package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathResolver {
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * Returns the _data value of the first row, or null when there is no cursor or no row. The
     * cursor is closed on every path, including when getColumnIndexOrThrow throws, and the error
     * is then rethrown.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                cursor.close();
                return path;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            throw e;
        }
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static String getFilePath(Context context, Uri uri) {
        Uri contentUri;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // The id has the form volume:relative path, so "primary:DCIM/a.jpg" becomes the
                // external storage directory followed by "/DCIM/a.jpg". Other volumes fall through
                // to null.
                String[] idParts = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(idParts[0])) {
                    return String.format("%s/%s", Environment.getExternalStorageDirectory().getPath(), idParts[1]);
                }
            } else if (isDownloadsDocument(uri)) {
                // The document id is parsed as a long, so a non-numeric id throws
                // NumberFormatException.
                return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
            } else {
                if (isMediaDocument(uri)) {
                    // An id such as "image:42" is looked up as _id 42 in the images table. Types
                    // other than image, video and audio return null.
                    String[] idParts = DocumentsContract.getDocumentId(uri).split(":");
                    String type = idParts[0];
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = null;
                        if ("audio".equals(type)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                    }
                    if (contentUri == null) {
                        return null;
                    }
                    return queryDataColumn(context, contentUri, "_id=?", new String[]{idParts[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // For the photos provider, the last path segment is returned instead of running a
            // query.
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            return queryDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Reached for unknown document authorities, non-primary storage volumes and other schemes.
        return null;
    }
}
