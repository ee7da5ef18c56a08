/*
 * Binds a room layout of four TextViews to a RoomTwoAVM view model and wires click actions on
 * three of them to listeners from the model's overlay view model. setVariable or setViewModel
 * stores the model and sets a dirty bit, and requestRebind leads to executeBindings. That pass
 * snapshots and clears the bits under the lock. When bit 0x1 or 0x2 is set, it reads three
 * listeners through getOverlayVM() and passes them to ViewExtKt.setOnClickAction.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.room.two.RoomTwoAVM;
import com.blind.date.pan.xin.R;

public class RoomTwoBeautyBinding extends RoomTwoInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slot 4 is found by id. The root takes slot 0, and slots 1 to 3 have no entry in
        // this table.
        sViewsWithIds.put(R.id.beautyTv, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RoomTwoBeautyBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RoomTwoBeautyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four TextViews from slots 4, 1, 3 and 2, in the parent's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Tags are cleared on the three views that later receive click actions and on the root.
        // setRootTag then stores this binding on the root view.
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for "rebind everything" and bit 0x1 for "mViewModel changed".
            // executeBindings tests 0x3, so either bit refreshes the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 22 returns false, telling the caller this binding did not take the
        // variable.
        boolean variableSet = true;
        // 22 is the binding id of the view model variable
        if (22 == variableId) {
            setViewModel((RoomTwoAVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RoomTwoAVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setViewModel during the pass then
        // sets a bit and queues another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners default to null. A null mViewModel or overlayVM therefore passes null to
        // the adapter for all three views.
        app.spans.SingleClickListener onClickActionTitleText = null;
        app.spans.SingleClickListener onClickActionContentText = null;
        app.spans.SingleClickListener onClickActionActionText = null;
        RoomTwoAVM mViewModel = this.mViewModel;
        room.RoomTwoActionViewModel viewModelOverlayVM = null;

        // Worked cases: after setViewModel alone the flags are 0x1, after invalidateAll they are
        // 0x2, and after both they are 0x3. Each passes this test, while 0 skips all reads.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.overlayVM
                    viewModelOverlayVM = mViewModel.getOverlayVM();
                }

                if (viewModelOverlayVM != null) {
                    // read mViewModel.overlayVM.toggleSwitchClickListener
                    onClickActionActionText = viewModelOverlayVM.getOnToggleSwitchClick();
                    // read mViewModel.overlayVM.micSwitchClickListener
                    onClickActionTitleText = viewModelOverlayVM.getOnMicSwitchClick();
                    // read mViewModel.overlayVM.invitePrivateClickListener
                    onClickActionContentText = viewModelOverlayVM.getOnInvitePrivateClick();
                }
        }
        // Same test as above. All three views get their listener, or null, in one step, so they
        // never mix listeners from different models.
        if ((dirtyFlags & 0x3L) != 0) {
            app.extensions.ViewExtKt.setOnClickAction(this.titleText, onClickActionTitleText);
            app.extensions.ViewExtKt.setOnClickAction(this.contentText, onClickActionContentText);
            app.extensions.ViewExtKt.setOnClickAction(this.actionText, onClickActionActionText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
