/*
 * Binds a menu row: setVariable or setItem stores a MenuItemModel and marks it dirty, and the
 * scheduled executeBindings copies its icon, icon visibility, title and click listener onto the
 * row. Flag 0x1 marks a changed item and 0x2 marks a full invalidation.
 */
package basicbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.dialog2.MenuItemModel;
import app.extensions.ViewExtKt;
import com.blind.date.pan.xin.R;

/** Binds layout basic_list_menu_vh: its views by id; the variable only rebinds, no expression reads it. */
public class BasicListMenuVhBindingImpl extends BasicListMenuVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.titleText, 2);
    }

    private long mDirtyFlags = -1;

    public BasicListMenuVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers the root in slot 0 and the icon and title views in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BasicListMenuVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Only the id BR.viewModel is taken as the item; any other id returns false so the caller
        // knows it was not handled.
        if (BR.viewModel == variableId) {
            setItem((MenuItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(MenuItemModel item) {
        this.item = item;
        // Set under the same lock executeBindings uses to read and clear the flags, so a change
        // made during a rebind is not lost.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuItemModel item = this.item;
        // Runs if either the item flag 0x1 or the invalidate flag 0x2 was set; a null item gives
        // no drawable, a GONE icon, no title and no click action.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, item != null ? item.getIcon() : null);
            // getHasIcon is passed straight to setVisibility, so it must be one of the View
            // visibility constants.
            this.iconImage.setVisibility(item != null ? item.getHasIcon() : android.view.View.GONE);
            TextViewBindingAdapter.setText(this.titleText, item != null ? item.getTitle() : null);
            ViewExtKt.setOnClickAction(getRoot(), item != null ? item.getClickListener() : null);
        }
    }
}
