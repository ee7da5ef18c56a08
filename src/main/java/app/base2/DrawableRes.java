package app.base2;

/**
 * Drawable resource ids. Being compile-time constants, they are copied into callers.
 */
public final class DrawableRes {
    public static final int drawable2131165290 = 2131165290;

    public static final int drawable2131166467 = 2131166467;

}
