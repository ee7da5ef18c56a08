/*
 * Holds one integer dialog layout resource identifier, assigned at class initialization.
 */
package app.init;

public final class ResIdsPrimary {
    public static final int dialogLayoutId;
    static {
        dialogLayoutId = 2131558678;
    }
}
