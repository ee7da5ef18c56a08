/*
 * Copies thirteen R.id view ids. R.id is app-wide, so ivIcon and recyclerView here equal
 * ViewIds.ivIcon and AppBindingIds.ResourceIds.recyclerView, which read the same R fields.
 */
package app.chat.message2;

import com.blind.date.pan.xin.R;

/** View ids, pointing at the generated R. */
public final class IdRes {
    public static final int callLogHeader = R.id.callLogHeader;
    public static final int callLogList = R.id.callLogList;
    public static final int callLogStatusBar = R.id.callLogStatusBar;
    /**
     * The six header-prefixed ids are separate R.id values, so each one names its own view.
     */
    public static final int headerIcon = R.id.headerIcon;
    public static final int headerLabelText = R.id.headerLabelText;
    public static final int headerSubtitleText = R.id.headerSubtitleText;
    public static final int headerTipText = R.id.headerTipText;
    public static final int headerTitleText = R.id.headerTitleText;
    public static final int headerValueText = R.id.headerValueText;
    public static final int itemBackground = R.id.itemBackground;
    public static final int ivIcon = R.id.ivIcon;
    public static final int recyclerView = R.id.recyclerView;
    public static final int tvHint = R.id.tvHint;
}
