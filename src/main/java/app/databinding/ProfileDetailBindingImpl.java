/*
 * Binds a filter layout to a CommunityConditionViewModel. Ten observable texts, each a local
 * field, fill ten views, and twelve click actions from the model are set on views. Bits 0 to 9 of
 * mDirtyFlags mark the texts, bit 10 a new model and bit 11 a full invalidate. Once a model is
 * set, each pass reads all the texts again. The click actions are set only when bit 10 or 11 is
 * present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.extensions.ViewExtKt;
import app.state2.CommunityConditionViewModel;
import com.basic.view.StatusBarHolderView;
import com.blind.date.pan.xin.R;

/**
 * Binds layout activity_community_condition to the post filter (CommunityConditionViewModel): back
 * and save, and each condition's value with the click that edits it.
 */
public class ProfileDetailBindingImpl extends ProfileDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 9. The six text views without ids take slots 10 to 15 through
        // their binding tags.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.statusBarHolderView, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.textView6, 9);
    }

    // The condition's ten texts, one local field each.
    private static final int FIELD_COUNT = 10;
    /**
     * Views found by binding tag, not id. They show the marriage, income, job, child, house and
     * car texts and carry the sixth and the eighth to twelfth click actions.
     */
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;

    private long mDirtyFlags = -1;

    public ProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root, nine ids and six tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 to 9 receive the text listeners. The cast order must match the parameters
        // of the superclass constructor.
        super(bindingComponent, root, FIELD_COUNT,
                (ImageView) bindings[1],
                (NestedScrollView) bindings[2],
                (StatusBarHolderView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        mboundView10 = (TextView) bindings[10];
        mboundView11 = (TextView) bindings[11];
        mboundView12 = (TextView) bindings[12];
        mboundView13 = (TextView) bindings[13];
        mboundView14 = (TextView) bindings[14];
        mboundView15 = (TextView) bindings[15];
        for (int i = 10; i <= 15; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 11 alone (1L << 11 = 2048). It falls inside the 3L << 10 mask, so the first
            // pass sets every click action.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // The protected viewModel field of the superclass is set only here. Any id other than
            // BR.viewModel returns false.
            viewModel = (CommunityConditionViewModel) variable;
            synchronized (this) {
                // Bit 10 marks a new model, whose click actions must be set along with its texts.
                mDirtyFlags |= 1L << FIELD_COUNT;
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
            // A change in text field 4, the height, sets 1L << 4 = 16. executeBindings does not
            // test these bits; they only mark the binding as pending until a pass reads every text
            // again.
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
        CommunityConditionViewModel vm = viewModel;
        // With no model, nothing is registered, and the views keep their current texts and click
        // actions.
        if (vm == null) return;
        TextViewBindingAdapter.setText(ageView, watch(0, vm.getAgeText()));
        TextViewBindingAdapter.setText(locationView, watch(1, vm.getLocationText()));
        // weightView shows the hometown text; which view gets which field is decided by this call,
        // not by the view's name.
        TextViewBindingAdapter.setText(weightView, watch(2, vm.getHometownText()));
        TextViewBindingAdapter.setText(mboundView10, watch(3, vm.getMarriageText()));
        TextViewBindingAdapter.setText(heightView, watch(4, vm.getHeightText()));
        TextViewBindingAdapter.setText(mboundView11, watch(5, vm.getIncomeText()));
        TextViewBindingAdapter.setText(mboundView12, watch(6, vm.getJobText()));
        TextViewBindingAdapter.setText(mboundView13, watch(7, vm.getChildText()));
        TextViewBindingAdapter.setText(mboundView14, watch(8, vm.getHouseText()));
        TextViewBindingAdapter.setText(mboundView15, watch(9, vm.getCarText()));
        // 3L << 10 is 3072, that is, bits 10 and 11. Example: a text change alone gives 16, and 16
        // & 3072 = 0, so the twelve actions are not set again. A new model gives 1024, so they
        // are.
        if ((dirtyFlags & (3L << FIELD_COUNT)) != 0) {
            // avatarView and nameView receive the first two actions but show no text from this
            // model.
            ViewExtKt.setOnClickAction(avatarView, vm.getOnFirstItemClick());
            ViewExtKt.setOnClickAction(nameView, vm.getOnSecondItemClick());
            ViewExtKt.setOnClickAction(ageView, vm.getOnThirdItemClick());
            ViewExtKt.setOnClickAction(locationView, vm.getOnFourthItemClick());
            ViewExtKt.setOnClickAction(weightView, vm.getOnFifthItemClick());
            ViewExtKt.setOnClickAction(mboundView10, vm.getOnSixthItemClick());
            ViewExtKt.setOnClickAction(heightView, vm.getOnSeventhItemClick());
            ViewExtKt.setOnClickAction(mboundView11, vm.getOnEighthItemClick());
            ViewExtKt.setOnClickAction(mboundView12, vm.getOnNinthItemClick());
            ViewExtKt.setOnClickAction(mboundView13, vm.getOnTenthItemClick());
            ViewExtKt.setOnClickAction(mboundView14, vm.getOnEleventhItemClick());
            ViewExtKt.setOnClickAction(mboundView15, vm.getOnTwelfthItemClick());
        }
    }

    /**
     * Registers the observable as the given local field, so its changes come back through
     * onFieldChange with that id, then returns its current value.
     */
    private <T> T watch(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field.get();
    }
}
