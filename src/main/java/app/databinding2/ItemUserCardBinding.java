/*
 * Concrete binding for a user-card row. The static ID table gives seven child views slots 1 to 7,
 * mapBindings gathers them with the root into an 8-slot array, and the three-argument constructor
 * casts the slots into BaseItemBinding's parameter order. Binding state is one dirty flag that
 * construction sets and executeBindings clears without updating any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;

public class ItemUserCardBinding extends BaseItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImg, 1);
        sViewsWithIds.put(R.id.vipImg, 2);
        sViewsWithIds.put(R.id.nickTv, 3);
        sViewsWithIds.put(R.id.ageTv, 4);
        sViewsWithIds.put(R.id.homeTv, 5);
        sViewsWithIds.put(R.id.placeTv, 6);
        sViewsWithIds.put(R.id.agreeTv, 7);
    }
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;
    public ItemUserCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemUserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ageTv from slot 4 is the first argument and vipImg from slot 2 the last; reordering the
        // ID table means changing these indices too.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (SuperImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Tags the root view with this binding so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while the flag is nonzero, which holds from construction until executeBindings
        // runs.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int index, Object variable) {
        return true;
    }
}
