/*
 * Holds a single int constant, resId, and no methods or state.
 */
package app.resources2;

public final class LayoutResourceIds {
    public static final int resId = 2131364157;
}
