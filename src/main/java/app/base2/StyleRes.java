/*
 * Holds int style IDs: three fixed literals, then four fields copied from R.style. Three of those
 * rename their entries; DefaultDialogTheme keeps its name.
 */
package app.base2;

import com.blind.date.pan.xin.R;

public final class StyleRes {
    public static final int style2131952133 = 2131952133;

    public static final int style2131951841 = 2131951841;

    public static final int style2131951849 = 2131951849;

    public static final int DefaultDialogTheme = R.style.DefaultDialogTheme;
    public static final int bottomMenuDialogStyle = R.style.BottomMenuDialogStyle;
    public static final int bottomSheetTheme = R.style.BottomSheetTheme;
    public static final int errorTheme = R.style.ErrorTheme;
}
