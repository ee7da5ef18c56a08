package app.basic.event;

import com.blind.date.pan.xin.R;

/** Layout resource ids, pointing at the generated R. */
public final class AppLayoutIds {
    public static final int userManageDialog = R.layout.dialog_user_manage;
}
