/*
 * Binds a layout made of a root, a status bar holder, a header image, an indicator and a view
 * pager, with no variables and no observed fields. The constructor hands the four views to the
 * superclass, clears the root's tag and calls invalidateAll. That call sets a single pending bit,
 * and executeBindings only clears it, so a bind pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MagicTabBinding extends TabViewPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Fills slots 1 to 4 of the bindings array; slot 0 is the root layout read in the
        // constructor.
        sViewsWithIds.put(app.basic.event.AppBindingIds.ResourceIds.statusBarHolder, 1);
        sViewsWithIds.put(app.basic.event.AppBindingIds.ResourceIds.headerImage, 2);
        sViewsWithIds.put(app.basic.event.AppBindingIds.ResourceIds.magicIndicator, 3);
        sViewsWithIds.put(app.basic.event.AppBindingIds.ResourceIds.tabPager, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MagicTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id entries above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, since there is no variable or field to track separately.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public MagicTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 0 reserves no observation slots, which is why onFieldChange can simply
        // return false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
                , (com.basic.view.StatusBarHolderView) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set while storing nothing.
        return true;
    }

}
