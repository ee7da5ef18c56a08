/*
 * Concrete binding for an income-record row that fills RoomCardBinding's view fields from an
 * 8-slot array built by mapBindings, with slot 0 kept as the root RelativeLayout. Construction
 * marks the single dirty flag and schedules a rebind, and executeBindings only clears the flag
 * because no variables are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.blind.date.pan.xin.R;

public class ItemIncomeRecordBinding extends RoomCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcRelAvatar, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvInfo, 5);
        sViewsWithIds.put(R.id.tvIncome, 6);
        // This ID comes from a different R class than the others, so the divider is found only if
        // the inflated layout uses that same ID. It is mapped to slot 7 and passed last to the
        // parent.
        sViewsWithIds.put(com.faceunity.nama.R.id.viewDivider, 7);
    }
    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;
    public ItemIncomeRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemIncomeRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: ivAvatar from slot 2 comes first,
        // then rcRelAvatar from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RCRelativeLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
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
