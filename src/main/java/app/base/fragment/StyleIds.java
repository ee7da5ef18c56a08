/*
 * Two style resource ids written as fixed integer literals rather than R lookups.
 */
package app.base.fragment;

/**
 * Style资源ID常量类
 */
public final class StyleIds {

    public static final int styleDialog = 2131951852;
    public static final int styleFullscreen = 2131952661;
}
