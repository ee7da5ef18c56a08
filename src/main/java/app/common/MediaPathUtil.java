/*
 * Chooses one path for a picked media item in the order cropped, compressed, sandbox copy,
 * original; null media gives null.
 */
package app.common;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 获取优先级路径
 */
public class MediaPathUtil {
    public static String getMediaPath(LocalMedia media) {
        if (media == null) return null;
        if (media.isCut()) return media.getCutPath();
        if (media.isCompressed()) return media.getCompressPath();
        if (media.isToSandboxPath()) return media.getSandboxPath();
        return media.getPath();
    }
}
