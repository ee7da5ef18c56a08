package app.base.fragment;

/**
 * Layout资源ID常量类
 */
public final class LayoutIds {

    // Dialog
    public static final int layoutDialog = 2131558543;

    /**
     * Literal resource IDs; they must stay equal to the IDs the build generates.
     */
    public static final int layoutItem = 2131558542;
    public static final int layoutHeader = 2131558562;
    public static final int layoutFooter = 2131558487;
    public static final int layoutRow = 2131558533;
}
