/*
 * Holds int string-resource IDs: six fixed literals and six fields copied from R.string.
 */
package app.base2;

import com.blind.date.pan.xin.R;

public final class StringRes {
    public static final int string2131886193 = 2131886193;

    public static final int string2131886192 = 2131886192;

    public static final int string2131886194 = 2131886194;

    public static final int string2131886190 = 2131886190;

    public static final int string2131886196 = 2131886196;

    public static final int string2131886191 = 2131886191;

    /**
     * Each field aliases one R.string entry under a camelCase name; the field holds only the ID,
     * and the text itself needs a Context or Resources lookup.
     */
    public static final int clipLabel = R.string.clip_label;
    public static final int closeButton = R.string.close_button;
    public static final int copySuccessMessage = R.string.copy_success_message;
    public static final int errorDetailsTitle = R.string.error_details_title;
    public static final int restartButton = R.string.restart_button;
    public static final int restartNeutral = R.string.restart_neutral;
}
