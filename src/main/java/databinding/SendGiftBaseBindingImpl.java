/*
 * Binds the second step's answers through four ObservableField slots, plus the four rows' click
 * actions. setVariable with the view model id stores the PublishPostsVM and sets bit 1 <<
 * FIELD_COUNT (0x10), and a change of any watched field sets its slot's bit. executeBindings
 * snapshots and clears the flags. With a model present, it rewrites all four answer texts on every
 * pass and reapplies the click actions only when the model or invalidate-all bit is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.extensions.ViewExtKt;
import com.app.user.blind_date.community.mine_posts.PublishPostsVM;
import com.blind.date.pan.xin.R;

/**
 * Binds layout fragment_posts_second_step to PublishPostsVM: the marriage, height, personality and
 * job answers, and the rows' taps, which send the events PostsSecondStepFragment opens their pickers
 * on (ItemTypeFive, Six, Seven, Nine).
 */
public class SendGiftBaseBindingImpl extends SendGiftBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverLayout, 1);
        sViewsWithIds.put(R.id.femaleOnly, 2);
        sViewsWithIds.put(R.id.heightText, 3);
        sViewsWithIds.put(R.id.jobText, 4);
        sViewsWithIds.put(R.id.maleOnly, 5);
        sViewsWithIds.put(R.id.marriageText, 6);
        sViewsWithIds.put(R.id.personalityText, 7);
        sViewsWithIds.put(R.id.submitButton, 8);
    }

    // The answers, one local field each.
    private static final int FIELD_COUNT = 4;
    /**
     * Slots 9 to 16 have no ids, so they are held here. 9, 11, 13 and 15 are the tappable
     * RelativeLayout rows, and 10, 12, 14 and 16 are the TextViews that show the answers.
     */
    private final RelativeLayout mboundView9;
    private final TextView mboundView10;
    private final RelativeLayout mboundView11;
    private final TextView mboundView12;
    private final RelativeLayout mboundView13;
    private final TextView mboundView14;
    private final RelativeLayout mboundView15;
    private final TextView mboundView16;
    /**
     * Null until setVariable is called with the view model id. While it is null, executeBindings
     * leaves every view untouched.
     */
    private PublishPostsVM mVm;

    private long mDirtyFlags = -1;

    public SendGiftBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: 0 the root, 1 to 8 the id views, and 9 to 16 the views without ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SendGiftBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT,
                (FrameLayout) bindings[1],
                (View) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (View) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        mboundView9 = (RelativeLayout) bindings[9];
        mboundView10 = (TextView) bindings[10];
        mboundView11 = (RelativeLayout) bindings[11];
        mboundView12 = (TextView) bindings[12];
        mboundView13 = (RelativeLayout) bindings[13];
        mboundView14 = (TextView) bindings[14];
        mboundView15 = (RelativeLayout) bindings[15];
        mboundView16 = (TextView) bindings[16];
        // Clears the tags mapBindings used to find slots 9 to 16, as the root's tag was cleared
        // above.
        for (int i = 9; i <= 16; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With FIELD_COUNT 4 this is 1 << 5 = 0x20, one bit above the view model's 0x10 and
            // the field bits 0x1 to 0x8.
            mDirtyFlags = 1L << (FIELD_COUNT + 1);
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    private void setVm(PublishPostsVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // 1 << 4 = 0x10. Together with 0x20 it forms the mask 3 << FIELD_COUNT = 0x30 that
            // executeBindings checks before setting click actions.
            mDirtyFlags |= 1L << FIELD_COUNT;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setVm((PublishPostsVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A field in slot n sets bit 1 << n; for example, a height text change in slot 1 sets
            // 0x2. Returning true asks the framework to schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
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
        PublishPostsVM vm = mVm;
        // The flags are already cleared, so after this early return nothing is re-read until the
        // view model is set or the binding is invalidated.
        if (vm == null) return;
        // Texts are rewritten on every pass, whichever bit is set. Going through watch also keeps
        // each slot registered to the model's current field.
        TextViewBindingAdapter.setText(mboundView10, watch(0, vm.getMarriageText()));
        TextViewBindingAdapter.setText(mboundView12, watch(1, vm.getHeightText()));
        TextViewBindingAdapter.setText(mboundView14, watch(2, vm.getPersonalityText()));
        TextViewBindingAdapter.setText(mboundView16, watch(3, vm.getJobText()));
        // 3L << FIELD_COUNT is 0x30, the view model and invalidate-all bits, so field changes
        // alone never reach this block.
        if ((dirtyFlags & (3L << FIELD_COUNT)) != 0) {
            ViewExtKt.setOnClickAction(mboundView9, vm.getHeightClick());
            ViewExtKt.setOnClickAction(mboundView11, vm.getJobClick());
            ViewExtKt.setOnClickAction(mboundView13, vm.getIntroductionClick());
            ViewExtKt.setOnClickAction(mboundView15, vm.getCarClick());
        }
    }

    /**
     * Registers the field in its slot so that later changes reach onFieldChange, then returns the
     * current value. The field must be non-null, since get is called on it directly.
     */
    private <T> T watch(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field.get();
    }
}
