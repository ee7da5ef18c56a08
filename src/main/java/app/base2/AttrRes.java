/*
 * Holds int constants used as Android layout resource IDs. Some are fixed literals, and the rest
 * copy entries from R.layout, so they follow the generated R class. The second group of R-based
 * fields repeats layouts already listed above under other names; for example, confirmDialogLayout
 * and ui_xml_confirm_dialog hold the same ID. IosPromptDialog.getLayoutId returns dialogLayout, so
 * the layout it resolves to must contain every view ID that the dialog looks up.
 */
package app.base2;

import com.blind.date.pan.xin.R;

public final class AttrRes {
    /**
     * Literal value fixed in source; unlike the R-based fields below, it does not change when the
     * generated R class reassigns IDs.
     */
    public static final int attr2131558817 = 2131558817;

    public static final int attr2131558819 = 2131558819;

    public static final int attr2131558818 = 2131558818;

    public static final int attr2131558815 = 2131558815;

    public static final int attr2131558480 = 2131558480;

    public static final int attr2131558816 = 2131558816;

    public static final int attr2131559154 = 2131559154;

    public static final int attr2131558479 = 2131558479;

    public static final int attr2131559087 = 2131559087;

    public static final int attr2131558489 = 2131558489;

    public static final int attr2131558820 = 2131558820;

    public static final int attr2131558477 = 2131558477;

    public static final int attr2131558532 = 2131558532;

    public static final int attr2131558492 = 2131558492;

    public static final int attr2131558493 = 2131558493;

    public static final int attr2131558478 = 2131558478;

    /**
     * Returned by IosPromptDialog.getLayoutId. The layout must hold titleView, messageView,
     * confirmButton, linkContainer, linkView and dividerView, or findViewById returns null and
     * bindViews throws NullPointerException on the first call made on that view.
     */
    public static final int dialogLayout = 2131558531;

    /**
     * These values come straight from R.layout, so a renamed or removed layout breaks compilation
     * here rather than at runtime.
     */
    public static final int basic_dialog_common_center = R.layout.basic_dialog_common_center;
    public static final int basic_list_menu_bottom_dialog = R.layout.basic_list_menu_bottom_dialog;
    public static final int basic_list_menu_vh = R.layout.basic_list_menu_vh;
    public static final int basic_loading_dialog = R.layout.basic_loading_dialog;
    public static final int customactivityoncrash_default_error_activity = R.layout.customactivityoncrash_default_error_activity;
    public static final int default_pull_down_view = R.layout.default_pull_down_view;
    public static final int default_pull_up_view = R.layout.default_pull_up_view;
    public static final int dialog_ios_prompt = R.layout.dialog_ios_prompt;
    public static final int dialog_list_bottom = R.layout.dialog_list_bottom;
    public static final int page_empty = R.layout.page_empty;
    public static final int page_error = R.layout.page_error;
    public static final int page_loading = R.layout.page_loading;
    public static final int page_network_no = R.layout.page_network_no;
    public static final int page_network_weak = R.layout.page_network_weak;
    public static final int ui_xml_confirm_dialog = R.layout.ui_xml_confirm_dialog;
    public static final int vh_list_bottom_item = R.layout.vh_list_bottom_item;
    /**
     * Aliases: each one repeats an R.layout reference exposed above, so two names resolve to one
     * layout.
     */
    public static final int confirmDialogLayout = R.layout.ui_xml_confirm_dialog;
    public static final int errorActivityLayout = R.layout.customactivityoncrash_default_error_activity;
    public static final int itemMenu = R.layout.basic_list_menu_vh;
    public static final int listBottomDialog = R.layout.dialog_list_bottom;
    public static final int listBottomItem = R.layout.vh_list_bottom_item;
    public static final int listMenuDialogLayout = R.layout.basic_list_menu_bottom_dialog;
    public static final int loadingDialogLayout = R.layout.basic_loading_dialog;
    public static final int pageError = R.layout.page_error;
    public static final int pageNetworkNo = R.layout.page_network_no;
    public static final int pageNetworkWeak = R.layout.page_network_weak;
}
