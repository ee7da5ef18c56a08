/*
 * Copies five R.id view ids. R.id is one app-wide namespace, so each id matches that view in
 * whichever layout declares it.
 */
package app.base.fragment;

import com.blind.date.pan.xin.R;

/** View ids, pointing at the generated R. */
public final class ViewIds {
    public static final int dialogImage = R.id.dialogImage;
    public static final int ivIcon = R.id.ivIcon;
    public static final int tvTitle = R.id.tvTitle;
    public static final int txtCancel = R.id.txtCancel;
    public static final int txtRecord = R.id.txtRecord;
}
