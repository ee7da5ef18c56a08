/*
 * Abstract binding of the open-VIP guide row: it exposes vipButton as a final view field and keeps
 * the PersonalInfoOpenVipGuideVH variable, which a subclass stores through setViewModel and
 * callers read back with getViewModel.
 */
package com.app.user.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.user.member.ui.member.guide.PersonalInfoOpenVipGuideVH;

/** The views and variable of layout user_personal_info_guide_open_vip_vh. */
public abstract class UserPersonalInfoGuideOpenVipVhBinding extends ViewDataBinding {
    /**
     * Null until setViewModel runs.
     */
    protected PersonalInfoOpenVipGuideVH viewModel;

    public final android.widget.TextView vipButton;

    protected UserPersonalInfoGuideOpenVipVhBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView vipButton) {
        super(bindingComponent, root, localFieldCount);
        this.vipButton = vipButton;
    }

    public abstract void setViewModel(PersonalInfoOpenVipGuideVH viewModel);

    public PersonalInfoOpenVipGuideVH getViewModel() {
        return viewModel;
    }
}
