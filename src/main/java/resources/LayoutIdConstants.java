/*
 * Gathers the layout ids of the adolescent screens and their dialog as constants, each read from
 * the generated R when the class loads.
 */
package resources;

import com.blind.date.pan.xin.R;

/** Layout resource ids, pointing at the generated R. */
public final class LayoutIdConstants {
    public static final int DIALOG_ADOLESCENT_MODEL = R.layout.dialog_adolescent_model;
    public static final int MAIN_ACTIVITY_ADOLESCENT_MODEL = R.layout.main_activity_adolescent_model;
    /**
     * The phone-code layout is separate from MAIN_ACTIVITY_ADOLESCENT_VERIFICATION_PHONE, which is
     * the layout VerificationPhoneBinding2Impl binds.
     */
    public static final int MAIN_ACTIVITY_ADOLESCENT_PHONE_CODE = R.layout.main_activity_adolescent_phone_code;
    public static final int MAIN_ACTIVITY_ADOLESCENT_VERIFICATION_CLOSE = R.layout.main_activity_adolescent_verification_close;
    public static final int MAIN_ACTIVITY_ADOLESCENT_VERIFICATION_OPEN = R.layout.main_activity_adolescent_verification_open;
    public static final int MAIN_ACTIVITY_ADOLESCENT_VERIFICATION_PHONE = R.layout.main_activity_adolescent_verification_phone;
}
