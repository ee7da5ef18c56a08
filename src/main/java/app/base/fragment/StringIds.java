/*
 * Two string resource ids kept as fixed integer literals, not R references.
 */
package app.base.fragment;

/**
 * String资源ID常量类
 */
public final class StringIds {

    public static final int strTitle = 2131689563;

    public static final int strCancel = 2131689564;
}
