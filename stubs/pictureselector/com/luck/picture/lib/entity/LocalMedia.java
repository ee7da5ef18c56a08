// Stand-in for PictureSelector v3 (com.luck.picture.lib.entity.LocalMedia): one chosen media file and what
// the gallery made of it (compressed copy; cut and sandbox copies are not made by the stand-in).
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only the path, MIME type, size, dimensions and the compress, cut and sandbox results, and
 * parcels just those. The library's LocalMedia keeps more fields than these, such as the video
 * duration and the real path.
 */
public class LocalMedia implements Parcelable {
    private String path;
    private String mimeType;
    private long size;
    private int width;
    private int height;
    private String compressPath;
    private boolean compressed;
    private String cutPath;
    private boolean cut;
    private String sandboxPath;
    private boolean toSandboxPath;

    public LocalMedia() {
    }

    public LocalMedia(String path, String mimeType, long size, int width, int height) {
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        mimeType = in.readString();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
        compressPath = in.readString();
        compressed = in.readByte() != 0;
        cutPath = in.readString();
        cut = in.readByte() != 0;
        sandboxPath = in.readString();
        toSandboxPath = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(compressPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeString(cutPath);
        dest.writeByte((byte) (cut ? 1 : 0));
        dest.writeString(sandboxPath);
        dest.writeByte((byte) (toSandboxPath ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cut;
    }

    public String getSandboxPath() {
        return sandboxPath;
    }

    public boolean isToSandboxPath() {
        return toSandboxPath;
    }
}
