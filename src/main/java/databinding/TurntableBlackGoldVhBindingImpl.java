/*
 * Binds an ExchangeBundleViewModel onto turntable_black_gold_vh. The model's click listener and
 * coinText go to the TextView mboundView4, and its coinCount goes to the visibility of
 * linExtraGift. Setting the model, or a change in either observable field, sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits, re-reads only the values
 * those bits cover, re-registers listeners on the two fields and writes only the affected views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.room.turntable2.ExchangeBundleViewModel;

/**
 * Binds layout turntable_black_gold_vh to an ExchangeBundleViewModel: the bundle's price, which
 * is its exchange button, and whether its extra gifts show. Dirty bits: 0x1 coinText, 0x2
 * coinCount, 0x4 viewModel, 0x8 a full rebind.
 */
public class TurntableBlackGoldVhBindingImpl extends TurntableBlackGoldVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 hold the views found by id; slot 0 is the root and slot 4 is not in this
        // table, so mapBindings is given a total of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.bgView, 1);
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.linExtraGift, 2);
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.recyclerView, 3);
    }

    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = -1;

    public TurntableBlackGoldVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TurntableBlackGoldVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 viewModel.coinText, 1 viewModel.coinCount.
        super(bindingComponent, root, 2, (View) bindings[1], (android.widget.LinearLayout) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough, because every mask in executeBindings includes it, so all three
            // targets are rewritten.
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
        if (BR.viewModel == variableId) {
            setViewModel((ExchangeBundleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ExchangeBundleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in the 0xc, 0xd and 0xe masks, so a new model refreshes the listener, the
            // text and the visibility together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 sets 0x1 and field 1 sets 0x2 on a whole-field change.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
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
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this run sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelCoinText = null;
        ObservableField<Integer> viewModelCoinCount = null;
        java.lang.String viewModelCoinTextGet = null;
        int viewModelCoinCountGet = 0;
        app.spans.DebouncedClickListener viewModelClickListener = null;
        ExchangeBundleViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
            }
            // Example: if only coinText changed, dirtyFlags is 0x1, which matches 0xd but not 0xe
            // or 0xc, so only the text is re-read and set.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.coinText
                    viewModelCoinText = viewModel.getCoinText();
                }
                // Registration runs even when the field is null, so a removed model drops the old
                // field's listener and a new model's field gets its own.
                updateRegistration(0, viewModelCoinText);
                if (viewModelCoinText != null) {
                    viewModelCoinTextGet = viewModelCoinText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.coinCount
                    viewModelCoinCount = viewModel.getCoinCount();
                }
                updateRegistration(1, viewModelCoinCount);
                if (viewModelCoinCount != null) {
                    // safeUnbox turns a null Integer into 0, so a missing field, value or model
                    // yields 0 here.
                    viewModelCoinCountGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCoinCount.get());
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The listener is read only when the model itself changed or on a full rebind; it is
            // not an observable field, so replacing it inside the same model is not picked up.
            app.extensions.ViewExtKt.setOnClick(this.mboundView4, viewModelClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCoinTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The unboxed count is passed straight through as the visibility value; 0 equals
            // View.VISIBLE.
            this.linExtraGift.setVisibility(viewModelCoinCountGet);
        }
    }
}
