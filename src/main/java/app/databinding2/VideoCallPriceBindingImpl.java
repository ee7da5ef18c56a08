/*
 * Ties one price-setting row to VideoCallPriceSettingVH: the row model arrives through
 * setVariable, its observable price string is written into valueText, and its click listener is
 * put on the row's root view. Bit 0x1 marks a new model, 0x2 a full invalidation and 0x4 a price
 * change. Each of these leads through requestRebind to executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ObservableField;
import app.BR;
import com.app.room.video_call.setting.VideoCallPriceSettingVH;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout room_video_call_price_setting_vh: the price shown follows the row model, a tap on the row sets it. */
public class VideoCallPriceBindingImpl extends VideoCallPriceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.valueText, 3);
    }

    /**
     * The constructor's invalidateAll overwrites this start value with 0x2.
     */
    private long mDirtyFlags = -1;

    public VideoCallPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VideoCallPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 watched field: the model's price, under local id 0.
        super(bindingComponent, root, 1,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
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
            mPriceSetting = (VideoCallPriceSettingVH) variable;
            synchronized (this) {
                // 0x1 is in the 0x3 mask, so a new model also gets its click listener put on the
                // row.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every field notification sets 0x4, whatever its id. No mask tests that bit; it only
            // makes a pass run, and that pass writes the price text again.
            mDirtyFlags |= 0x4L;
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
        VideoCallPriceSettingVH model = mPriceSetting;
        // With no model the pass returns early, after the flags have already been cleared, so the
        // views keep whatever they showed before.
        if (model == null) return;
        ObservableField<String> price = model.getPrice();
        // The registration is renewed on each pass, so a model swap moves the listener to the new
        // model's price field.
        updateRegistration(0, price);
        valueText.setText(price.get());
        // 0x3 means a new model or a full invalidation. A price change alone (0x4) only resets the
        // text, not the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            getRoot().setOnClickListener(model.getClickListener());
        }
    }
}
