/*
 * Binds an entry layout with no variables and no expressions: the constructor maps ten views,
 * passes nine to the parent in its own parameter order and keeps the root ConstraintLayout here.
 * Each binding pass only clears the single dirty flag, and nothing is observed, so only
 * invalidateAll makes a pass pending again.
 */
package app.databinding;

import android.view.View;

import app.databinding.ViewIds;

public class VipEnterBgBinding extends VipEnterBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 come from view ids; slot 0 is the root and is not listed.
        sViewsWithIds.put(ViewIds.contentLayout, 1);
        sViewsWithIds.put(ViewIds.vipEnterBg, 2);
        sViewsWithIds.put(ViewIds.roundLayout, 3);
        sViewsWithIds.put(ViewIds.vipIcon, 4);
        sViewsWithIds.put(ViewIds.infoLayout, 5);
        sViewsWithIds.put(ViewIds.descText, 6);
        sViewsWithIds.put(ViewIds.actionImage, 7);
        sViewsWithIds.put(ViewIds.headerText, 8);
        sViewsWithIds.put(ViewIds.titleText, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VipEnterBgBinding(androidx.databinding.DataBindingComponent bindingComponent,
     View root) {
        // 10 slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root
        , 10, sIncludes, sViewsWithIds));
    }
    public VipEnterBgBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
     Object[] bindings) {
        // 0 observer slots; the casts are ordered by the parent's parameters, so slot numbers jump
        // around.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.app.business.view.VipEnterBgImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.app.business.view.circle.RCRelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the one flag; the field initializer has
                // already run, since it runs right after super.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots exist, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view gets a value here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
