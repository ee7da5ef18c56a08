/*
 * Holds a single integer layout resource identifier, assigned at class initialization.
 */
package app.res.id;

public final class LayoutIdHolder {
    public static final int layoutId;
    static {
        layoutId = 2131559153;
    }
}
