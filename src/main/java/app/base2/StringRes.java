package app.base2;

/**
 * String resource ids. Being compile-time constants, they are copied into callers.
 */
public final class StringRes {
    public static final int string2131886193 = 2131886193;

    public static final int string2131886192 = 2131886192;

    public static final int string2131886194 = 2131886194;

    public static final int string2131886190 = 2131886190;

    public static final int string2131886196 = 2131886196;

    public static final int string2131886191 = 2131886191;

}
