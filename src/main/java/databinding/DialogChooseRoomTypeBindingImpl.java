/*
 * Binds the room type dialog to a ShowCreateRoomVM. setViewModel stores the model and schedules a
 * rebind. executeBindings then reads three observable fields from the model and registers on each,
 * so later changes come back through onFieldChange. It pushes the text, background, listeners and
 * selected state onto the views. Each dirty bit only schedules work: a bind always rewrites every
 * view, whichever bit was set.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.room.list.dialog.ShowCreateRoomVM;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;

/**
 * Binds layout dialog_choose_room_type: the agreement text, the agreement toggle on its row and
 * the start button's background and click.
 */
public class DialogChooseRoomTypeBindingImpl extends DialogChooseRoomTypeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.secondaryTextView, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    private long mDirtyFlags = -1;

    public DialogChooseRoomTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five views at 1 to 5, in constructor argument order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogChooseRoomTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 the agreement text, 1 the button background, 2 the agreement state.
        super(bindingComponent, root, 3, (TextView) bindings[1], (RelativeLayout) bindings[2],
                (SuperRecyclerView) bindings[3], (TextView) bindings[4], (View) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies above the three field bits (0 to 2) and the model bit (3), so it marks a
            // full rebind.
            mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((ShowCreateRoomVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ShowCreateRoomVM viewModel) {
        this.viewModel = viewModel;
        // Also copies the model into vm, a field declared higher in the superclass chain.
        this.vm = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Local field ids 0, 1 and 2 map to bits 1, 2 and 4; for example, a change to the
            // button background (id 1) sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true tells ViewDataBinding to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ShowCreateRoomVM vm = viewModel;
        ObservableField<CharSequence> text = vm == null ? null : vm.getProtocolText();
        ObservableField<Drawable> background = vm == null ? null : vm.getButtonBackgroundField();
        ObservableField<Boolean> agreed = vm == null ? null : vm.getProtocolAgreedField();
        // Registering null, as happens when vm is null, drops the listener on the previously
        // registered field; the ids used must stay below the local field count of 3.
        updateRegistration(0, text);
        updateRegistration(1, background);
        updateRegistration(2, agreed);
        textView.setText(text == null ? null : text.get());
        secondaryTextView.setBackground(background == null ? null : background.get());
        secondaryTextView.setOnClickListener(vm == null ? null : vm.getProtocolClickListener());
        contentLayout.setOnClickListener(vm == null ? null : vm.getAgreementToggleListener());
        // A null field or a null value counts as not agreed, so the row shows as unselected.
        contentLayout.setSelected(agreed != null && Boolean.TRUE.equals(agreed.get()));
    }
}
