/*
 * Concrete binding for simen_activity_tips_income that finds five TextViews by id and hands them
 * to the ActivityTipsIncomeBinding constructor. There are no variables or observable fields, so
 * after construction a rebind only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding2.ActivityTipsIncomeBinding;
import com.blind.date.pan.xin.R;

/** Binds layout simen_activity_tips_income: its views by id. */
public class SimenActivityTipsIncomeBindingImpl extends ActivityTipsIncomeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these slots run from 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnMore, 1);
        sViewsWithIds.put(R.id.btnRecharge, 2);
        sViewsWithIds.put(R.id.btnWithdraw, 3);
        sViewsWithIds.put(R.id.tvFrozenIncome, 4);
        sViewsWithIds.put(R.id.tvIncome, 5);
    }

    private long mDirtyFlags = -1;

    public SimenActivityTipsIncomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids above, each filled by mapBindings with the view
        // whose id matches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SimenActivityTipsIncomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts require each mapped id to be a TextView in the layout; any other view type
        // fails here with a ClassCastException.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this class uses, and it stands for a full rebind.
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
        return false;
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
