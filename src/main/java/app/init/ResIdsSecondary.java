/*
 * Holds one integer item layout resource identifier, assigned at class initialization.
 */
package app.init;

public final class ResIdsSecondary {
    public static final int itemLayoutId;
    static {
        itemLayoutId = 2131364219;
    }
}
