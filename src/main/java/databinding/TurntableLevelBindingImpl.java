/*
 * Binds a TurntableLevel's two observable strings, timesText and goldText, onto the leftText and
 * rightText views of a TextPairBinding. setItemVM, or a change in either field, sets a dirty bit
 * and requests a rebind. executeBindings takes and clears the bits under the lock, re-reads only
 * the fields they cover, re-registers their listeners and sets only the matching TextViews.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.room.turntable.TurntableLevel;
import app.ui.databinding.TextPairBinding;

/**
 * Binds layout turntable_level to a TurntableLevel: its draw count (leftText) and its price
 * (rightText). Dirty bits: 0x1 timesText, 0x2 goldText, 0x4 itemVM, 0x8 a full rebind.
 */
public class TurntableLevelBindingImpl extends TextPairBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    public TurntableLevelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two TextViews at 1 and 2; with no id table, none of
        // them is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TurntableLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 and 1: the level's timesText and goldText.
        super(bindingComponent, root, 2, (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both the 0xd and 0xe masks, so a full rebind sets both texts.
            mDirtyFlags = 0x8L;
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
        if (BR.itemVM == variableId) {
            setItemVM((TurntableLevel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItemVM(TurntableLevel ItemVM) {
        this.itemVM = ItemVM;
        synchronized (this) {
            // 0x4 matches both masks, so a new level re-reads and re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two local fields count, and only for whole-field notifications (BR._all); a
        // field-1 change gives 1L << 1 = 0x2.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock means bits set during this run survive for the
            // next one.
            mDirtyFlags = 0;
        }
        ObservableField<String> itemVMTimesText = null;
        ObservableField<String> itemVMGoldText = null;
        java.lang.String itemVMTimesTextGet = null;
        java.lang.String itemVMGoldTextGet = null;
        TurntableLevel itemVM = this.itemVM;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a goldText change leaves 0x2, which misses 0xd, so timesText is neither
            // re-read nor set again.
            if ((dirtyFlags & 0xdL) != 0) {
                if (itemVM != null) {
                    // read itemVM.timesText
                    itemVMTimesText = itemVM.getTimesText();
                }
                // Also runs with null, which drops the listener on a previous level's field.
                updateRegistration(0, itemVMTimesText);
                if (itemVMTimesText != null) {
                    itemVMTimesTextGet = itemVMTimesText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (itemVM != null) {
                    // read itemVM.goldText
                    itemVMGoldText = itemVM.getGoldText();
                }
                updateRegistration(1, itemVMGoldText);
                if (itemVMGoldText != null) {
                    itemVMGoldTextGet = itemVMGoldText.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null level or field leaves itemVMTimesTextGet null, and it is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, itemVMTimesTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, itemVMGoldTextGet);
        }
    }
}
