/*
 * Each constant copies one R.layout id for the teen-mode screens, so callers can name those
 * layouts without reading R.
 */
package adolescent;

import com.blind.date.pan.xin.R;

/** Layout resource ids, pointing at the generated R. */
public final class LayoutIdConstants {
    public static final int ADOLESCENT_MODEL = R.layout.main_activity_adolescent_model;
    public static final int ADOLESCENT_VERIFICATION_CLOSE = R.layout.main_activity_adolescent_verification_close;
    public static final int VERIFICATION_PHONE = R.layout.main_activity_adolescent_verification_phone;
    /**
     * Camel-case and upper-case names are mixed here, but each of the five points at a different
     * layout.
     */
    public static final int adolescentPhoneCode = R.layout.main_activity_adolescent_phone_code;
    public static final int adolescentVerificationOpen = R.layout.main_activity_adolescent_verification_open;
}
