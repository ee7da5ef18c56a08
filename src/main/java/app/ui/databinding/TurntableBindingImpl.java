/*
 * Wires a TurntableVM into the wheel screen. setVariable stores the model and sets bit 0x10, and
 * changes to observed fields come back through onFieldChange, which sets bit 1 << localFieldId.
 * executeBindings then rewrites every view from the model whatever bits are set, registers the
 * four observable fields so their later changes trigger a rebind, and gives each of the three
 * included level bindings its cost item. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also reach the included bindings, so they rebind and report pending work together with the
 * parent.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.extensions.ViewExtKt;
import com.app.room.turntable.TurntableVM;
import com.app.room.turntable.view.LotteryStartView;
import com.app.room.turntable.view.TurntableView;
import com.blind.date.pan.xin.R;
import com.noober.background.view.BLConstraintLayout;

/**
 * Binds layout turntable: the wheel, its start button (the view model's lucky draw click), the coin
 * balance, the menu and storehouse buttons, and the three draw levels (1, 10 and 100 draws): each
 * level's include shows its TurntableLevel, and its frame the selected background and the tap that
 * selects it. Local fields: 0 the coin balance, 1 to 3 the levels' selected backgrounds.
 */
public class TurntableBindingImpl extends TurntableBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 0 to 21: the root is at 0, views found by id are at 1 to 9 and 13 to 16,
        // the three includes are at 10 to 12, and the remaining bound views are at 17 to 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Each level frame (slots 19, 20 and 21) holds one turntable_level include, whose binding
        // lands in slot 10, 11 or 12 and is passed on as slotView1 to slotView3.
        sIncludes.setIncludes(19, new String[] {"turntable_level"}, new int[] {10}, new int[] {R.layout.turntable_level});
        sIncludes.setIncludes(20, new String[] {"turntable_level"}, new int[] {11}, new int[] {R.layout.turntable_level});
        sIncludes.setIncludes(21, new String[] {"turntable_level"}, new int[] {12}, new int[] {R.layout.turntable_level});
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
        sViewsWithIds.put(R.id.turntableView, 13);
        sViewsWithIds.put(R.id.tvCount, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.divider2, 16);
    }

    private final TextView mboundView17;
    private final TextView mboundView18;
    private final FrameLayout mboundView19;
    private final FrameLayout mboundView20;
    private final FrameLayout mboundView21;

    private long mDirtyFlags = -1;

    public TurntableBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private TurntableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields registered in executeBindings, and registration ids
        // 0 to 3 index into that count.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[0], (BLConstraintLayout) bindings[1],
                (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8],
                (LotteryStartView) bindings[9],
                (TextPairBinding) bindings[10], (TextPairBinding) bindings[11], (TextPairBinding) bindings[12],
                (TurntableView) bindings[13], (TextView) bindings[14], (View) bindings[15], (View) bindings[16]);
        rootLayout.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (FrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (FrameLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (FrameLayout) bindings[21];
        this.mboundView21.setTag(null);
        // Registering the three includes as contained bindings routes their rebind requests
        // through this binding, whose executeBindings then runs theirs.
        setContainedBinding(this.slotView1);
        setContainedBinding(this.slotView2);
        setContainedBinding(this.slotView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies above the model bit 0x10 and the field bits 0x1 to 0x8, so it stands for a
            // full rebind. The includes are invalidated too, so their views refresh with the
            // parent.
            mDirtyFlags = 0x20L;
        }
        slotView1.invalidateAll();
        slotView2.invalidateAll();
        slotView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included level also counts as pending for the whole screen.
        return slotView1.hasPendingBindings() || slotView2.hasPendingBindings() || slotView3.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        slotView1.setLifecycleOwner(lifecycleOwner);
        slotView2.setLifecycleOwner(lifecycleOwner);
        slotView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (TurntableVM) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            // notifyPropertyChanged tells observers of this binding that viewModel changed, on top
            // of requesting the rebind.
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Sets the bit matching the field's registration id; for example, a change in the
            // second level's selection (id 2) sets 1 << 2 = 0x4. The change is accepted whatever
            // fieldId holds.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The cleared bits are not consulted here: every view below is rewritten on each pass.
        TurntableVM vm = viewModel;
        ObservableField<String> balance = vm == null ? null : vm.getCoinBalance();
        // updateRegistration moves the observer to the current field, or drops it when the model
        // is null, so a later change to the balance calls onFieldChange with id 0.
        updateRegistration(0, balance);
        tvCount.setText(balance == null ? null : balance.get());
        lotteryStartView.setOnClickListener(vm == null ? null : vm.getLuckyDrawClickListener());
        mboundView17.setOnClickListener(vm == null ? null : vm.getMenuClickListener());
        mboundView18.setOnClickListener(vm == null ? null : vm.getInfoClickListener());
        ObservableField<Integer> oneSelected = vm == null ? null : vm.getOneTimeSelected();
        updateRegistration(1, oneSelected);
        ObservableField<Integer> twoSelected = vm == null ? null : vm.getTwoTimesSelected();
        updateRegistration(2, twoSelected);
        ObservableField<Integer> threeSelected = vm == null ? null : vm.getThreeTimesSelected();
        updateRegistration(3, threeSelected);
        // Each level frame takes its background resource id from its selected field; a null model
        // or field passes null to setBackgroundResId.
        ViewExtKt.setBackgroundResId(mboundView19, oneSelected == null ? null : oneSelected.get());
        ViewExtKt.setBackgroundResId(mboundView20, twoSelected == null ? null : twoSelected.get());
        ViewExtKt.setBackgroundResId(mboundView21, threeSelected == null ? null : threeSelected.get());
        ViewExtKt.setOnClick(mboundView19, vm == null ? null : vm.getSelectOneTimesListener());
        ViewExtKt.setOnClick(mboundView20, vm == null ? null : vm.getSelectTwoTimesListener());
        ViewExtKt.setOnClick(mboundView21, vm == null ? null : vm.getSelectThreeTimesListener());
        // The levels get their cost items in order: one draw, ten draws, then a hundred draws.
        // executeBindingsOn then runs each include's pending bindings within this same pass.
        slotView1.setItemVM(vm == null ? null : vm.getOneTimeCost());
        slotView2.setItemVM(vm == null ? null : vm.getTenTimesCost());
        slotView3.setItemVM(vm == null ? null : vm.getHundredTimesCost());
        executeBindingsOn(slotView1);
        executeBindingsOn(slotView2);
        executeBindingsOn(slotView3);
    }
}
