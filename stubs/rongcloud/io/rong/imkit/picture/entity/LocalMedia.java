// Stand-in for RongCloud IM 5.x io.rong.imkit.picture.entity.LocalMedia: one picked picture.
package io.rong.imkit.picture.entity;

public class LocalMedia {

    private final String path;
    private final boolean original;

    public LocalMedia(String path, boolean original) {
        this.path = path;
        this.original = original;
    }

    public String getPath() {
        return path;
    }

    public boolean isOriginal() {
        return original;
    }
}
