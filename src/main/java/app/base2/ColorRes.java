package app.base2;

/**
 * Color resource ids. Being compile-time constants, they are copied into callers.
 */
public final class ColorRes {
    public static final int color2131820544 = 2131820544;

    public static final int color2131820545 = 2131820545;

}
