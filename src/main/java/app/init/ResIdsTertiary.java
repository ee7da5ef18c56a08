/*
 * Holds five integer resource identifiers for loading, empty-text, stub and error icons and a
 * retry button, each assigned once when the class initializes.
 */
package app.init;

public final class ResIdsTertiary {
    public static final int loadingLayoutId;
    public static final int emptyTextId;
    public static final int stubIconId;
    public static final int errorIconId;
    public static final int retryButtonId;
    static {
        stubIconId = 2131232320;
        emptyTextId = 2131231112;
        errorIconId = 2131232581;
        loadingLayoutId = 2131231106;
        retryButtonId = 2131231111;
    }
}
