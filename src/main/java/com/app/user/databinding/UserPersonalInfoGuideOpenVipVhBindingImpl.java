/*
 * Concrete binding of the open-VIP guide row. It finds vipButton by id and keeps a dirty-flag
 * word: bit 0x1 means the variable was set, and bit 0x2 means everything was invalidated. Each
 * change asks for a rebind. Because executeBindings only clears the word, a rebind changes no
 * view, and hasPendingBindings reports true until that clear has run.
 */
package com.app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.user.member.ui.member.guide.PersonalInfoOpenVipGuideVH;

/** Binds layout user_personal_info_guide_open_vip_vh; the variable only rebinds, no expression reads it. */
public class UserPersonalInfoGuideOpenVipVhBindingImpl extends UserPersonalInfoGuideOpenVipVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the vipButton id at slot 1 of the bindings array; slot 0 is the root FrameLayout.
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.vipButton, 1);
    }

    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * replaces the word with 0x2.
     */
    private long mDirtyFlags = -1;

    public UserPersonalInfoGuideOpenVipVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UserPersonalInfoGuideOpenVipVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((PersonalInfoOpenVipGuideVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PersonalInfoOpenVipGuideVH viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
