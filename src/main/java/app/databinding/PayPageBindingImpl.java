/*
 * Binds a fourteen-view layout by id and shows one value from a PayVM: its observable button text,
 * written into tvSubtitle. The model arrives through setVariable under the EventCodes.eventLoad
 * id, which triggers a full invalidate. Each bind pass then re-registers that observable as local
 * field 0 and copies its current text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;

/** Binds layout dialog_blind_vip: its views by id, and the pay view model's button text on the open button. */
public class PayPageBindingImpl extends PayPageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 follow the order in which the superclass constructor takes its views. Slot
        // 0 is the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.ivShare, 3);
        sViewsWithIds.put(R.id.ivMore, 4);
        sViewsWithIds.put(R.id.llEmpty, 5);
        sViewsWithIds.put(R.id.llFooter, 6);
        sViewsWithIds.put(R.id.rlTitleBar, 7);
        sViewsWithIds.put(R.id.rlContent, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.tvSubtitle, 11);
        sViewsWithIds.put(R.id.tvAmount, 12);
        sViewsWithIds.put(R.id.tvLabel, 13);
        sViewsWithIds.put(R.id.tvAction, 14);
    }

    private long mDirtyFlags = -1;

    public PayPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PayPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[6],
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[8],
                (SuperRecyclerView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag used. executeBindings does not inspect the flags, so any
            // non-zero value only marks the binding as pending.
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

    private com.app.user.wallet.pay.PayVM vm;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than EventCodes.eventLoad is rejected before the cast, leaving the current
        // model in place.
        if (variableId != app.basic.event.EventCodes.eventLoad) return false;
        vm = (com.app.user.wallet.pay.PayVM) variable;
        // A new model goes through invalidateAll, so the next scheduled pass runs a full bind with
        // it.
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true for any field, so the library schedules a rebind whenever the watched
        // button text changes. executeBindings then reads it again regardless of the flags.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Without a model, nothing is registered or written, and tvSubtitle keeps the text it
        // already shows.
        if (vm == null) return;
        // Re-registering local field 0 on every pass moves the listener to the new model's button
        // text when the model is replaced.
        updateRegistration(0, vm.getButtonText());
        // Copies the current value once. Later changes arrive through onFieldChange and the next
        // pass.
        tvSubtitle.setText(vm.getButtonText().get());
    }
}
