/*
 * Binds a layout that has no variables and no observed fields. The constructor maps four views,
 * three by id and the root container by its tag; executeBindings only clears the dirty flags,
 * because there is nothing to push to the views.
 */
package app.databinding;

public class SimpleItemBindingImpl extends com.app.user.databinding.UserAdapterWithdrawBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.databinding.ViewIds.positiveText, 1);
        sViewsWithIds.put(app.databinding.ViewIds.navigateText, 2);
        // Indices 1 to 3 come from ids; index 0 is the root, found by its tag.
        sViewsWithIds.put(app.databinding.ViewIds.contentView, 3);
    }

    public long dirtyFlags = -1;
    public SimpleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SimpleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses only bit 0x1; no other bit is ever set in this class.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags so that hasPendingBindings turns false; no view is written.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
