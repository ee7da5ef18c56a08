/*
 * Holds a static layout of two images, three texts and a Guideline inside a ConstraintLayout, with
 * no variables or observed fields to bind. The constructor locates the views, and the rebind cycle
 * only clears its single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.basic.event.AppBindingIds;

public class GuidelineBinding extends GuidelineBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of the six non-root views and their slots 1 to 6 in the array from mapBindings; slot 0
     * is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppBindingIds.ResourceIds.guideStartImage, 1);
        sViewsWithIds.put(AppBindingIds.ResourceIds.guideFirstText, 2);
        sViewsWithIds.put(AppBindingIds.ResourceIds.guideSecondText, 3);
        sViewsWithIds.put(AppBindingIds.ResourceIds.guideEndImage, 4);
        sViewsWithIds.put(AppBindingIds.ResourceIds.guideLine, 5);
        sViewsWithIds.put(AppBindingIds.ResourceIds.guideThirdText, 6);
    }

    public GuidelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public GuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] networkContentView) {
        // Registers zero observable fields. Views are passed by position, so slots 5, 1, 4, 6, 2,
        // 3 must stay in the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (Guideline) networkContentView[5]
                , (ImageView) networkContentView[1]
                , (ImageView) networkContentView[4]
                , (TextView) networkContentView[6]
                , (TextView) networkContentView[2]
                , (TextView) networkContentView[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) networkContentView[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only keeps hasPendingBindings true until the next executeBindings clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean isBinded = true;
        return isBinded;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isChanged = false;
        // No fields are ever registered, so no change is reported.
        return isChanged;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }
}
