/*
 * Holds layout resource ids; CustomDialog inflates layoutDialog, while the dialog layouts at the
 * end come from the generated R class.
 */
package app.base.fragment;

import com.blind.date.pan.xin.R;

/**
 * Layout资源ID常量类
 */
public final class LayoutIds {

    // Dialog
    public static final int layoutDialog = 2131558543;

    /**
     * These four are fixed integer literals, so they do not follow changes to the generated
     * resource ids.
     */
    public static final int layoutItem = 2131558542;
    public static final int layoutHeader = 2131558562;
    public static final int layoutFooter = 2131558487;
    public static final int layoutRow = 2131558533;

    public static final int businessNoticeRequestPermissionDialog = R.layout.business_notice_request_permission_dialog;
    public static final int dialogLoading = R.layout.dialog_loading;
    public static final int dialogRegisterWheel = R.layout.dialog_register_wheel;
    public static final int dialogRequestPermission = R.layout.dialog_request_permission;
    public static final int dialogWheel = R.layout.dialog_wheel;
}
