/*
 * Binds a layout whose root LinearLayout takes its visibility from a LiveData<Integer> reached
 * through the vm's interaction view model, and whose divider view gets the vm's overlay invite
 * listener. setVm and LiveData changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits and re-reads only what the set bits
 * require. The LiveData is observed through local field slot 0, so its changes come back through
 * onFieldChange into onChangeData.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.extensions.ViewExtKt;
import app.spans.SingleClickListener;
import com.app.room.two.RoomTwoAVM;
import com.blind.date.pan.xin.R.ViewId;
import com.faceunity.nama.ui.FaceUnityView;

import room.RoomTwoActionViewModel;
import room.RoomTwoViewModel;

public class FaceUnityBinding3 extends FaceUnityBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the FaceUnityView has an ID entry. Slots 0 and 1, the content layout and the
        // divider, are filled by mapBindings without one, so the array holds 3.
        sViewsWithIds.put(ViewId.faceUnityView, 2);
    }
    public final LinearLayout contentLayout;
    public final View divider;

    // bit 0: cancel-visible data, bit 1: view model, bit 2: full invalidation
    public long mDirtyFlags = -1L;

    public FaceUnityBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FaceUnityBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed cancel-visible LiveData.
        super(bindingComponent, root, 1
                , (FaceUnityView) bindings[2]
                );
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onChangeData(MutableLiveData<Integer> data, int fieldId) {
        // Only field id 0, a change to the whole value, marks the binding dirty. Any other id
        // returns false, telling the caller no rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 22 is the only one accepted, and it matches the id notified in setVm. Any
        // other id returns false, so the caller knows it was not handled.
        if (22 == variableId) {
            setVm((RoomTwoAVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setVm(RoomTwoAVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the new vm. requestRebind then schedules executeBindings instead
        // of running it immediately.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataCancelVisibleVisibility = 0;
        RoomTwoAVM Vm = vm;
        Integer dataCancelVisibleGetValue = null;
        LiveData<Integer> dataCancelVisible = null;
        SingleClickListener VmInviteClickListener = null;

        // Mask 0x7 covers all three bits, so a LiveData change, a new vm or invalidateAll each
        // re-read cancelVisible. For example, after only the LiveData changes, dirtyFlags is 0x1.
        // This block runs, but 0x1 & 0x6 is 0, so the listener is not re-read and the divider is
        // left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            RoomTwoViewModel interactionVM = null;
            if (Vm != null) {
                // read Vm.interactionVM
                interactionVM = Vm.getInteractionVM();
            }
            if (interactionVM != null) {
                // read Vm.interactionVM.cancelVisible
                dataCancelVisible = interactionVM.getCancelVisible();
            }
            // Re-registers slot 0 against the current LiveData, or against none when it is null. A
            // replaced vm therefore no longer routes the old LiveData's changes into this binding.
            updateLiveDataRegistration(0, dataCancelVisible);
            if (dataCancelVisible != null) {
                dataCancelVisibleGetValue = dataCancelVisible.getValue();
            }
            // A null vm, interaction model, LiveData or value unboxes to 0, which setVisibility
            // treats as View.VISIBLE.
            dataCancelVisibleVisibility = ViewDataBinding.safeUnbox(dataCancelVisibleGetValue);
            // Only a new vm (0x2) or a full invalidation (0x4) reloads the listener, since
            // LiveData changes never alter it.
            if ((dirtyFlags & 0x6L) != 0) {
                RoomTwoActionViewModel overlayVM = null;
                if (Vm != null) {
                    // read Vm.overlayVM
                    overlayVM = Vm.getOverlayVM();
                }
                if (overlayVM != null) {
                    // read Vm.overlayVM.inviteClickListener
                    VmInviteClickListener = overlayVM.getOnInviteClick();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.contentLayout.setVisibility(dataCancelVisibleVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // VmInviteClickListener stays null here when the vm or its overlay view model is
            // absent.
            ViewExtKt.setOnClickAction(this.divider, VmInviteClickListener);
        }
    }
    /**
     * @return true if any variable is dirty and the binding will be re-executed, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Set the current data to invalidate and force this binding to re-evaluate its expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit. The constructor relies on this for a first pass
            // that fills both views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
