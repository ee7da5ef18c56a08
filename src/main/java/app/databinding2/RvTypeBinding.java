package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.match.dialog.CreateRoomViewModel;

import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;

public class RvTypeBinding extends RecyclerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvType, 1);
    }
    // views
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    public long dirtyFlags = -1L;

    public RvTypeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 2 slots: slot 0 is the root, and slot 1 is the view registered under
        // rvType in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RvTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SuperRecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * This only stores the model. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    public void setVm(CreateRoomViewModel Vm) {
        this.mViewModel = Vm;
    }

    /**
     * Rebinds all the variables and any expressions that depend on the variables.
     * If binding occurs while the previous changes are being processed they will
     * be processed after the current changes. To ensure that bindings are set before
     * the next frame, use {@link #executePendingBindings} which forces any pending changes
     * to be processed immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding ever sets. It is cleared again by executeBindings.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;

        // variable id 22 is the view model
        if (22 == variableId) {
            setVm((CreateRoomViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so every change is reported
        // as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so binding only clears the flags, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0x0L;
        }
    }
}
