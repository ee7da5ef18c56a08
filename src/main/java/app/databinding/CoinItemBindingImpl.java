/*
 * Binds a layout with thirteen views found by id and no variables or expressions. It looks each
 * view up once and hands it to the base constructor, and its binding pass only clears the pending
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout coin_item: its views by id. */
public class CoinItemBindingImpl extends CoinItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so the
        // count passed below is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameText, 1);
        sViewsWithIds.put(R.id.valueText, 2);
        sViewsWithIds.put(R.id.dateText, 3);
        sViewsWithIds.put(R.id.iconImage, 4);
        sViewsWithIds.put(R.id.arrowImage, 5);
        sViewsWithIds.put(R.id.countText, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.subtitleText, 8);
        sViewsWithIds.put(R.id.remarkText, 9);
        sViewsWithIds.put(R.id.statusText, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.amountText, 12);
        sViewsWithIds.put(R.id.timeText, 13);
    }

    /**
     * -1 sets every bit, so the binding reports pending work until the first pass clears it.
     */
    private long mDirtyFlags = -1;

    public CoinItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CoinItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (View) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13]);
        ((LinearLayout) bindings[0]).setTag(null);
        // With the root's layout tag cleared, setRootTag ties the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value serves, because hasPendingBindings only tests for zero and
            // executeBindings never reads the bits.
            mDirtyFlags = 0x1L;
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass does nothing but clear the flags, so afterwards hasPendingBindings answers false
        // until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
