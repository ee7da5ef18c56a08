/*
 * Copies eight view ids from the generated R class into constants of the same names. Each value is
 * whatever R assigns, so the two stay equal on every build.
 */
package res;

import com.blind.date.pan.xin.R;

/** View ids, pointing at the generated R. */
public final class Ids {
    public static final int avatar_image = R.id.avatar_image;
    public static final int cardLayout = R.id.cardLayout;
    public static final int countdown_text = R.id.countdown_text;
    public static final int icon_image = R.id.icon_image;
    public static final int pay_result_background = R.id.pay_result_background;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int title_text = R.id.title_text;
    public static final int verification_code_edit = R.id.verification_code_edit;
}
