/*
 * Keeps the row's TextView showing the text held by the view model's messageText. setViewModel
 * stores the model and schedules a rebind. executeBindings then reads messageText, watches it as
 * local field 0 and copies its value into the TextView. When that ObservableField changes later,
 * the library calls onFieldChange, whose true result schedules another rebind, so the text follows
 * the field.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.BR;
import roommessage.RoomMessageNoticeViewModel;

/** Binds layout item_room_message_type_notice_new: the notice row shows the model's messageText. */
public class ItemRoomMessageTypeNoticeNewBindingImpl extends ItemRoomMessageTypeNoticeNewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    private final TextView mboundView1;

    /**
     * Bits in use: 0x1 from setViewModel, 0x2 from invalidateAll and 0x4 from a messageText
     * change. executeBindings does not test them and always rebinds in full.
     */
    private long mDirtyFlags = -1;

    public ItemRoomMessageTypeNoticeNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the FrameLayout root and slot 1 is the TextView, found through
        // their binding tags because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemRoomMessageTypeNoticeNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((FrameLayout) bindings[0]).setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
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
        if (BR.viewModel == variableId) {
            setViewModel((RoomMessageNoticeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RoomMessageNoticeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        RoomMessageNoticeViewModel model = viewModel;
        ObservableField<String> text = model == null ? null : model.getMessageText();
        // Swaps the observable watched in slot 0 and drops the listener on a previous model's
        // field; passing null just clears the slot.
        updateRegistration(0, text);
        // A null model or field clears the text. For example, messageText holding Hello shows
        // Hello, and a later set(Bye) comes back here through onFieldChange to show Bye.
        mboundView1.setText(text == null ? null : text.get());
    }
}
