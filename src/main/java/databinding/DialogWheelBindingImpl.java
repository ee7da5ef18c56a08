/*
 * Binds the wheel-picker dialog: its confirm button and wheel by id, and a title TextView fed by
 * the WheelViewModel's text LiveData. Setting the model, or a change in that LiveData, sets a
 * dirty bit. executeBindings then fetches the LiveData from the current model, registers it again
 * as local field 0 and writes its current value into the title.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.BR;
import com.blind.date.pan.xin.R;
import picker.WheelViewModel;

/** Binds layout dialog_wheel: its views by id, and the wheel's title (age, hometown, city) above them. */
public class DialogWheelBindingImpl extends DialogWheelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmButton, 1);
        sViewsWithIds.put(R.id.wheel, 2);
    }

    /**
     * The title view has no id entry. mapBindings finds it by its binding tag as slot 3, and the
     * constructor clears the tag after mapping.
     */
    private final TextView mboundView3;
    private long mDirtyFlags = -1;

    public DialogWheelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field id 0 for the title LiveData.
        super(bindingComponent, root, 1,
                (TextView) bindings[1],
                (com.contrarywind.view.WheelView) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 for a title change, 0x2 for a model set and 0x4 for a full
            // invalidation; executeBindings handles all three the same way.
            mDirtyFlags = 0x4L;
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
        // Only a variableId equal to ModeConstants.modeMulti is accepted. Any other id returns
        // false and leaves the model unchanged.
        if (app.base.fragment.ModeConstants.modeMulti == variableId) {
            setViewModel((WheelViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WheelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** Local id 0 is the title LiveData. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, and only a whole-value change (BR._all) is acted on.
        // Returning false tells the library that no rebind is needed.
        if (localFieldId != 0 || fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WheelViewModel model = viewModel;
        MutableLiveData<String> title = null;
        String titleValue = null;
        // 0x7 is the union of all three bits, so every nonzero flag value enters this block. For
        // example, after setViewModel the flags are 0x2, and 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                title = model.getTextLiveData();
            }
            // Called even when title is null, so swapping to no model drops the previous
            // LiveData's observer. The LiveData is observed only once a lifecycle owner is set on
            // the binding.
            updateLiveDataRegistration(0, title);
            // With no model, or before the LiveData holds a value, the title is set to null text.
            titleValue = title != null ? title.getValue() : null;
            TextViewBindingAdapter.setText(this.mboundView3, titleValue);
        }
    }
}
