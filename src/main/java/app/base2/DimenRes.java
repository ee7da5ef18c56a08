/*
 * Holds four int constants given as fixed literals, with no reference to the generated R class.
 */
package app.base2;

public final class DimenRes {
    public static final int dimen2131101128 = 2131101128;

    public static final int dimen2131101006 = 2131101006;

    public static final int dimen2131100416 = 2131100416;

    public static final int dimen2131100998 = 2131100998;

}
