/*
 * Fills EvvaNixListBinding for this layout. mapBindings looks up seven views by id into slots 1 to
 * 7, and the constructor passes them to the superclass in that slot order. setVariable stores the
 * dialog's view model and requests a rebind. Each executeBindings pass then sets the click actions
 * on actionView and subtitleView from that model, whatever dirty bits are set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout room_gift_turntable_result_dialog: its views by id, and the view model's confirm (actionView) and cancel (subtitleView) taps. */
public class RoomGiftTurntableResultDialogBindingImpl extends app.ui.databinding.EvvaNixListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here fix the order of the casts in the constructor; changing one
        // without the other casts the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.spaceTop, 1);
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.layoutContainer, 2);
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.recyclerView, 3);
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.spaceBottom, 4);
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.titleView, 5);
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.subtitleView, 6);
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.actionView, 7);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind, but executeBindings checks neither.
     */
    private long mDirtyFlags = -1;

    public RoomGiftTurntableResultDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RoomGiftTurntableResultDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Space) bindings[1]
                , (com.noober.background.view.BLConstraintLayout) bindings[2]
                , (com.basic.view.recycler_view.SuperRecyclerView) bindings[3]
                , (android.widget.Space) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]);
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
        if (app.BR.viewModel == variableId) {
            // Stored straight into the superclass field with no property-change notice, only the
            // rebind request below. A value of another type fails the cast with
            // ClassCastException.
            this.viewModel = (app.turntable.award.AwardDialogViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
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
        // Read once, so both actions in this pass come from the same model.
        app.turntable.award.AwardDialogViewModel model = this.viewModel;
        // With no model, both views are given null in place of an action.
        app.extensions.ViewExtKt.setOnClickAction(this.actionView, model != null ? model.getConfirmClick() : null);
        app.extensions.ViewExtKt.setOnClickAction(this.subtitleView, model != null ? model.getCancelClick() : null);
    }
}
