/*
 * Concrete binding for the adapter_room_two_up_mic_wait layout: its constructor has mapBindings
 * look up seven views by id and passes them, in slot order, to the base constructor. With no
 * variables and no observables, setVariable rejects every id, onFieldChange never asks for a
 * rebind, and executeBindings only clears the dirty flags.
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

/** Binds layout adapter_room_two_up_mic_wait: its views by id (it has no variable). */
public class AdapterRoomTwoUpMicWaitBindingImpl extends AdapterRoomTwoUpMicWaitBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the argument order in the private constructor: slot 1 becomes
        // actionButton and slot 7 becomes vipBadge.
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.ageText, 2);
        sViewsWithIds.put(R.id.avatarImg, 3);
        sViewsWithIds.put(R.id.hometownText, 4);
        sViewsWithIds.put(R.id.locationText, 5);
        sViewsWithIds.put(R.id.nickText, 6);
        sViewsWithIds.put(R.id.vipBadge, 7);
    }

    private long mDirtyFlags = -1;

    public AdapterRoomTwoUpMicWaitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 for the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdapterRoomTwoUpMicWaitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (View) bindings[7]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false for every id, so setting any variable on this row has no effect.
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
