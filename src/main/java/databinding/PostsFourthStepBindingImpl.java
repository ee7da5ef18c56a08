/*
 * Keeps a bit set of pending changes under the binding's own lock and applies it on the next
 * executeBindings pass. Setting the view model or calling invalidateAll raises a bit and requests
 * a rebind, and changes to any of the three watched answer fields arrive through onFieldChange.
 * Each pass rereads all three answer texts and re-registers their fields. The row click actions
 * are reset only when the model changed or a full rebind was asked for.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.extensions.ViewExtKt;
import com.blind.date.pan.xin.R;
import com.app.user.blind_date.community.mine_posts.PublishPostsVM;

/**
 * Binds layout fragment_posts_fourth_step to PublishPostsVM: the partner's age, residence and
 * hometown answers, and the rows' taps, which send the events PostsFourthStepFragment opens their
 * pickers on (ItemTypeTwelve, Thirteen, Fourteen).
 */
public class PostsFourthStepBindingImpl extends PostsFourthStepBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers in the array that mapBindings fills: slots 1 to 5 go to the public fields, slot
     * 0 is the root, and slots 6 to 11 hold the rows and texts cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ageText, 1);
        sViewsWithIds.put(R.id.locationText, 2);
        sViewsWithIds.put(R.id.hometownText, 3);
        sViewsWithIds.put(R.id.selectLayout, 4);
        sViewsWithIds.put(R.id.nextButton, 5);
    }

    // The answers, one local field each.
    private static final int FIELD_COUNT = 3;
    private final RelativeLayout mboundView6;
    private final TextView mboundView7;
    private final RelativeLayout mboundView8;
    private final TextView mboundView9;
    private final RelativeLayout mboundView10;
    private final TextView mboundView11;

    /**
     * -1 counts as dirty until the constructor's invalidateAll replaces it. Bits 0 to 2 follow the
     * three answer fields, bit 3 (8) the view model and bit 4 (16) a full rebind.
     */
    private long mDirtyFlags = -1;

    public PostsFourthStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root, five id'd views and six bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PostsFourthStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[4],
                (android.view.View) bindings[5]);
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
            // With FIELD_COUNT 3 this is 1 << 4 = 16, and 16 & (3 << 3) = 16 & 24 is non-zero, so
            // the next pass that has a model resets the click actions.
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
    public void setVm(PublishPostsVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 3 (8) also falls inside the 24 mask, so the new model's click actions get bound.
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
            // Marks whichever answer field fired, without checking fieldId, and returning true
            // makes the base class schedule a rebind. Example: a change to spouseAgeText sets bit
            // 0 (1); because 1 & 24 is 0, the pass refreshes the texts but leaves the click
            // actions alone.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change that arrives during the
            // pass sets its bit again for a later pass.
            mDirtyFlags = 0;
        }
        PublishPostsVM vm = mVm;
        // With no model the pass returns after clearing the flags, and the views keep whatever
        // they last showed.
        if (vm == null) return;
        // All three texts are reread on every pass, whichever bit fired, and watch keeps each
        // field registered under ids 0 to 2.
        TextViewBindingAdapter.setText(mboundView7, watch(0, vm.getSpouseAgeText()));
        TextViewBindingAdapter.setText(mboundView9, watch(1, vm.getSpouseLocationText()));
        TextViewBindingAdapter.setText(mboundView11, watch(2, vm.getSpouseHometownText()));
        if ((dirtyFlags & (3L << FIELD_COUNT)) != 0) {
            ViewExtKt.setOnClickAction(mboundView6, vm.getSpouseAgeClick());
            ViewExtKt.setOnClickAction(mboundView8, vm.getSpouseLocationClick());
            ViewExtKt.setOnClickAction(mboundView10, vm.getSpouseHometownClick());
        }
    }

    /**
     * Registers the field under the given local id so its changes reach onFieldChange with that
     * id, then returns the field's current value.
     */
    private <T> T watch(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field.get();
    }
}
