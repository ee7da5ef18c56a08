/*
 * Binds a card layout holding a tab layout, a tab container and a view pager, with no variables
 * and no observed fields. invalidateAll and executeBindings therefore only set and clear one
 * pending bit. The card itself is the root view, passed to the superclass as bindings[0].
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewPagerCardBinding extends TabPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Fills slots 1 to 3 of the bindings array; slot 0 is the root card.
        sViewsWithIds.put(app.basic.event.AppBindingIds.ResourceIds.viewPager, 1);
        sViewsWithIds.put(app.basic.event.AppBindingIds.ResourceIds.tabLayout, 2);
        sViewsWithIds.put(app.basic.event.AppBindingIds.ResourceIds.tabContainer, 3);
    }

    public long mDirtyFlags = -1L;

    public ViewPagerCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card plus the three id entries above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public ViewPagerCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Count 0 reserves no observation slots. The superclass takes card, container, tab layout
        // and pager in that order, which is slot order 0, 3, 2, 1 rather than ascending.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.LinearLayout) bindings[3]
                , (com.app.user.view.MGTTabLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        // headerCard is the superclass field holding the root card from slot 0, so its tag is
        // cleared after the super call has assigned it.
        this.headerCard.setTag(null);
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
