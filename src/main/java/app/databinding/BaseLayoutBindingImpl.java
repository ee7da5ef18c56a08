/*
 * Binds one recharge-option row. It maps the row's nine id-bearing views, watches eight observable
 * fields of a CoinItemViewModel, and copies their values into texts, images, backgrounds, a
 * visibility and the row's click listener. Setting the view model, or a change to a watched field,
 * marks mDirtyFlags and asks for a rebind. executeBindings then clears the flags, re-registers all
 * eight fields against the current view model and rewrites every view; with no view model every
 * field reads as null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.coin.item.CoinItemViewModel;
import app.extensions.ImageViewExtKt;
import app.extensions.ViewExtKt;
import com.blind.date.pan.xin.R;

/** Binds layout adapter_pay_faith: its views by id. */
public class BaseLayoutBindingImpl extends BaseLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
     * slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paramSpace, 1);
        sViewsWithIds.put(R.id.paramConstraintLayout, 2);
        sViewsWithIds.put(R.id.paramImageView1, 3);
        sViewsWithIds.put(R.id.paramConstraintLayout1, 4);
        sViewsWithIds.put(R.id.paramSpace1, 5);
        sViewsWithIds.put(R.id.paramTextView1, 6);
        sViewsWithIds.put(R.id.paramTextView2, 7);
        sViewsWithIds.put(R.id.paramTextView3, 8);
        sViewsWithIds.put(R.id.paramTextView4, 9);
    }

    /**
     * Nonzero means a rebind is pending. The value starts at -1, and invalidateAll sets it to 0x2
     * before any variable is set.
     */
    private long mDirtyFlags = -1;

    public BaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 10 slots: the root FrameLayout at 0 and the nine mapped views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields this binding registers, matching slots 0 to 7
        // in executeBindings.
        super(bindingComponent, root, 8,
                (Space) bindings[1],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[4],
                (Space) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9]);
        ((FrameLayout) bindings[0]).setTag(null);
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
        // The recharge-option row has one variable: its CoinItemViewModel.
        if (variable == null || variable instanceof CoinItemViewModel) {
            // The variableId is not checked. Any id with a null or CoinItemViewModel value
            // replaces the view model and returns true, while a value of another type leaves it
            // unchanged and returns false.
            mViewModel = (CoinItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The coin count, price and VIP-days texts, the selection icon, the coin and tag art and the
        // award text are observed; any change rebinds.
        synchronized (this) {
            // The change is always accepted (true) and sets the same 0x1 bit as setVariable; which
            // field changed is not recorded.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before reading, so a change that arrives during the rebind
            // sets them again and schedules another pass.
            mDirtyFlags = 0;
        }
        CoinItemViewModel viewModel = mViewModel;
        ObservableField<String> coinCount = viewModel == null ? null : viewModel.getCoinCountText();
        ObservableField<String> price = viewModel == null ? null : viewModel.getPriceText();
        ObservableField<String> validDays = viewModel == null ? null : viewModel.getValidDaysText();
        // updateRegistration points slot 0 at the current field and drops the listener on a
        // previous view model's field; a null field leaves the slot unregistered.
        updateRegistration(0, coinCount);
        updateRegistration(1, price);
        updateRegistration(2, validDays);
        ObservableField<Integer> typeIcon = viewModel == null ? null : viewModel.getTypeIcon();
        ObservableField<Integer> coinIcon = viewModel == null ? null : viewModel.getCoinIconRes();
        ObservableField<Integer> tagIcon = viewModel == null ? null : viewModel.getTagIconRes();
        ObservableField<Integer> award = viewModel == null ? null : viewModel.getAwardVisibility();
        ObservableField<CharSequence> giftText = viewModel == null ? null : viewModel.getGiftText();
        updateRegistration(3, typeIcon);
        updateRegistration(4, coinIcon);
        updateRegistration(5, tagIcon);
        updateRegistration(6, award);
        updateRegistration(7, giftText);
        TextViewBindingAdapter.setText(titleText, coinCount == null ? null : coinCount.get());
        TextViewBindingAdapter.setText(valueText, price == null ? null : price.get());
        TextViewBindingAdapter.setText(subtitleText, validDays == null ? null : validDays.get());
        // The selected option shows its selection icon and art; the award row shows while the
        // option's gift is on offer.
        ImageViewExtKt.setImageResourceSafe(icon, ViewDataBinding.safeUnbox(typeIcon == null ? null : typeIcon.get()));
        ViewExtKt.setBackgroundResId(container, coinIcon == null ? null : coinIcon.get());
        ViewExtKt.setBackgroundResId(layout, tagIcon == null ? null : tagIcon.get());
        // safeUnbox turns a missing value into 0, which is View.VISIBLE. With no view model, or an
        // empty award field, the layout therefore shows.
        layout.setVisibility(ViewDataBinding.safeUnbox(award == null ? null : award.get()));
        TextViewBindingAdapter.setText(labelText, giftText == null ? null : giftText.get());
        // With no view model the listener is null, so a tap on the row does nothing.
        getRoot().setOnClickListener(viewModel == null ? null : viewModel.getClickListener());
    }
}
