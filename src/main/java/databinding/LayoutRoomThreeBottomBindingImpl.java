/*
 * Finds the eight views of the room's bottom bar at inflation and hands them to the base binding,
 * which keeps them as fields. No variables are bound and no observables are watched, so the
 * dirty-flag cycle only records that a first pass is pending. executeBindings then clears that
 * mark without touching any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout layout_room_three_bottom: its views by id; ActivityRoomThreeBindingImpl binds them to the room's state and clicks. */
public class LayoutRoomThreeBottomBindingImpl extends LayoutRoomThreeBottomBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids run from 1 to 8.
        sViewsWithIds.put(R.id.ivGame, 1);
        sViewsWithIds.put(R.id.tvBottomInput, 2);
        sViewsWithIds.put(R.id.tvBottomMessage, 3);
        sViewsWithIds.put(R.id.tvBottomUnread, 4);
        sViewsWithIds.put(R.id.tvBottomShare, 5);
        sViewsWithIds.put(R.id.tvBottomUtil, 6);
        sViewsWithIds.put(R.id.tvBottomRecharge, 7);
        sViewsWithIds.put(R.id.tvBottomGift, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings has run.
     */
    private long mDirtyFlags = -1;

    public LayoutRoomThreeBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 9 covers the root plus the eight mapped ids. sIncludes is null because the
        // layout includes no other binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutRoomThreeBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange has nothing
        // to report.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the pending mark so that the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit only stands for a full rebind; there are no variable bits below it.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only clears the pending mark.
            mDirtyFlags = 0;
        }
    }
}
