package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.room.turntable.TurntableVM;
import com.app.room.turntable.view.LotteryStartView;
import com.app.room.turntable.view.TurntableView;
import com.blind.date.pan.xin.R;
import com.noober.background.view.BLConstraintLayout;
import databinding.TurntableLevelBindingImpl;

/**
 * Binds layout turntable: the wheel, its start button (the view model's lucky draw click), the coin
 * balance, the menu and storehouse buttons, and the three turntable_level includes, by id.
 */
public class TurntableBindingImpl extends TurntableBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.ivPrize1, 2);
        sViewsWithIds.put(R.id.ivPrize2, 3);
        sViewsWithIds.put(R.id.ivPrize3, 4);
        sViewsWithIds.put(R.id.ivPrize4, 5);
        sViewsWithIds.put(R.id.ivPrize5, 6);
        sViewsWithIds.put(R.id.ivPrize6, 7);
        sViewsWithIds.put(R.id.ivPrize7, 8);
        sViewsWithIds.put(R.id.lotteryStartView, 9);
        sViewsWithIds.put(R.id.slotView1, 10);
        sViewsWithIds.put(R.id.slotView2, 11);
        sViewsWithIds.put(R.id.slotView3, 12);
        sViewsWithIds.put(R.id.turntableView, 13);
        sViewsWithIds.put(R.id.tvCount, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.divider2, 16);
    }

    private final TextView mboundView17;
    private final TextView mboundView18;

    private long mDirtyFlags = -1;

    public TurntableBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private TurntableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0: the coin balance.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (BLConstraintLayout) bindings[1],
                (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8],
                (LotteryStartView) bindings[9],
                new TurntableLevelBindingImpl(bindingComponent, (View) bindings[10]),
                new TurntableLevelBindingImpl(bindingComponent, (View) bindings[11]),
                new TurntableLevelBindingImpl(bindingComponent, (View) bindings[12]),
                (TurntableView) bindings[13], (TextView) bindings[14], (View) bindings[15], (View) bindings[16]);
        rootLayout.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.viewModel == variableId) {
            this.viewModel = (TurntableVM) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        TurntableVM vm = viewModel;
        ObservableField<String> balance = vm == null ? null : vm.getCoinBalance();
        updateRegistration(0, balance);
        tvCount.setText(balance == null ? null : balance.get());
        lotteryStartView.setOnClickListener(vm == null ? null : vm.getLuckyDrawClickListener());
        mboundView17.setOnClickListener(vm == null ? null : vm.getMenuClickListener());
        mboundView18.setOnClickListener(vm == null ? null : vm.getInfoClickListener());
    }
}
