/*
 * Binds a rank row by locating seven child views by id and handing them to the base constructor;
 * the layout has no variables or observed fields. invalidateAll sets a single dirty bit and
 * requests a rebind, and executeBindings only clears that bit, so a rebind changes no view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout item_gift_receive_rank: its views by id. */
public class ItemGiftReceiveRankBindingImpl extends ItemGiftReceiveRankBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root, so the values run 1
        // to 7 and must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.costText, 2);
        sViewsWithIds.put(R.id.genderBackground, 3);
        sViewsWithIds.put(R.id.genderIcon, 4);
        sViewsWithIds.put(R.id.nickname, 5);
        sViewsWithIds.put(R.id.summary, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    /**
     * Starts at -1, but invalidateAll at the end of the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemGiftReceiveRankBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemGiftReceiveRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 are cast to the declared field types; the root in slot 0 must be a
        // FrameLayout or the cast on the next statement throws.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (View) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (View) bindings[7]);
        ((FrameLayout) bindings[0]).setTag(null);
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
        // Returns false for every id, as the layout declares no variables.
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
