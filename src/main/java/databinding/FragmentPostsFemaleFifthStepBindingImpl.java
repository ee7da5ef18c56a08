/*
 * Keeps three answer texts in step with a PublishPostsVM and sets three row tap actions from it.
 * setVm stores the model and marks bit 3, and each field change marks its own bit, 0 to 2, through
 * onFieldChange. requestRebind then leads to executeBindings, which takes and clears the bits
 * under the lock. The texts are re-read, re-registered and set on every pass, while the tap
 * actions are set only after a new model or invalidateAll.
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
 * Binds layout fragment_posts_female_fifth_step to PublishPostsVM: the partner's income, house and
 * car answers, and the rows' taps, which send the events PostsFemaleFifthStepFragment opens their
 * pickers on (ItemTypeSeventeen, Nineteen, Eighteen).
 */
public class FragmentPostsFemaleFifthStepBindingImpl extends FragmentPostsFemaleFifthStepBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backLayout, 1);
        sViewsWithIds.put(R.id.nextButton, 2);
        sViewsWithIds.put(R.id.tvCarTitle, 3);
        sViewsWithIds.put(R.id.tvHouseTitle, 4);
        sViewsWithIds.put(R.id.tvIncomeTitle, 5);
    }

    // The answers, one local field each.
    private static final int FIELD_COUNT = 3;
    private final RelativeLayout mboundView6;
    private final TextView mboundView7;
    private final RelativeLayout mboundView8;
    private final TextView mboundView9;
    private final RelativeLayout mboundView10;
    private final TextView mboundView11;
    private PublishPostsVM mVm;

    /**
     * Bits 0 to 2 are the watched fields, bit 3 is the view model and bit 4 is invalidateAll.
     * Every bit starts set until the constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags = -1;

    public FragmentPostsFemaleFifthStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0, the five id-named views at 1 to 5 and six more bound views
        // at 6 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentPostsFemaleFifthStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT,
                (FrameLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        mboundView6 = (RelativeLayout) bindings[6];
        mboundView7 = (TextView) bindings[7];
        mboundView8 = (RelativeLayout) bindings[8];
        mboundView9 = (TextView) bindings[9];
        mboundView10 = (RelativeLayout) bindings[10];
        mboundView11 = (TextView) bindings[11];
        for (int i = 6; i <= 11; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L << 4 is 16, which falls inside the tap mask 3L << FIELD_COUNT (24), so the next
            // pass resets the tap actions as well as the texts.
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
            mDirtyFlags |= 1L << FIELD_COUNT;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false, telling the caller the
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setVm((PublishPostsVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A field change sets its own bit; for example, the house text (id 1) sets 2.
            // Returning true schedules a rebind.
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
        // With no model the views keep their previous content, and the bits have already been
        // cleared.
        if (vm == null) return;
        TextViewBindingAdapter.setText(mboundView7, watch(0, vm.getSpouseIncomeText()));
        TextViewBindingAdapter.setText(mboundView9, watch(1, vm.getSpouseHouseText()));
        TextViewBindingAdapter.setText(mboundView11, watch(2, vm.getSpouseCarText()));
        // 24 covers bits 3 and 4 only, so an answer changing on its own does not reset the tap
        // actions.
        if ((dirtyFlags & (3L << FIELD_COUNT)) != 0) {
            ViewExtKt.setOnClickAction(mboundView6, vm.getSpouseCarClick());
            ViewExtKt.setOnClickAction(mboundView8, vm.getSpouseCigarettesClick());
            ViewExtKt.setOnClickAction(mboundView10, vm.getSpouseIncomeClick());
        }
    }

    /**
     * Registers the field under the local id, so its changes reach onFieldChange with that id,
     * then returns its current value.
     */
    private <T> T watch(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field.get();
    }
}
