/*
 * Keeps three text rows of the first posting step in step with PublishPostsVM. Each answer is an
 * ObservableField watched under its own local id, and each row's tap comes from a click action of
 * the view model. Dirty bits are laid out from FIELD_COUNT: bits 0 to 2 for the answers, bit 3 for
 * the view model and bit 4 for a full rebind. executeBindings rereads and re-registers all three
 * answers on every pass, but resets the click actions only when the view model changed or a full
 * rebind was asked for.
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
 * Binds layout fragment_posts_first_step to PublishPostsVM: the age, residence and hometown answers,
 * and the rows' taps. A row's tap sends the navigation event its picker answers to
 * (PostsFirstStepFragment: ItemTypeTwo age, Three residence, Four hometown), which the view model
 * sends from locationClick, hometownClick and marriageClick.
 */
public class PostsFirstStepBindingImpl extends PostsFirstStepBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 are found by id. Slots 0 to 6 are not listed, so mapBindings reaches them
        // through their tags.
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.residenceView, 8);
        sViewsWithIds.put(R.id.subtitleView, 9);
        sViewsWithIds.put(R.id.nextButton, 10);
    }

    // The three answers, one local field each.
    private static final int FIELD_COUNT = 3;
    /**
     * Odd slots are the tappable rows and even slots are the answer texts inside them: 1 with 2, 3
     * with 4, 5 with 6.
     */
    private final RelativeLayout mboundView1;
    private final TextView mboundView2;
    private final RelativeLayout mboundView3;
    private final TextView mboundView4;
    private final RelativeLayout mboundView5;
    private final TextView mboundView6;

    private long mDirtyFlags = -1;

    public PostsFirstStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PostsFirstStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT,
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.view.View) bindings[10]);
        mboundView1 = (RelativeLayout) bindings[1];
        mboundView2 = (TextView) bindings[2];
        mboundView3 = (RelativeLayout) bindings[3];
        mboundView4 = (TextView) bindings[4];
        mboundView5 = (RelativeLayout) bindings[5];
        mboundView6 = (TextView) bindings[6];
        // Clears the tags of the root and slots 1 to 6, the views that were reached by tag.
        for (int i = 0; i <= 6; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 << 4 = 0x10, the full-rebind bit, which sits just above the view-model bit.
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
            // 1 << 3 = 0x8. This bit is within the 0x18 mask, so a new view model resets the click
            // actions.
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
            // Local ids 0 to 2 map straight to bits 0x1, 0x2 and 0x4. The property id is not
            // checked, so any change counts.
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
        // The flags are already cleared, so a pass with no view model binds nothing and leaves no
        // pending work.
        if (vm == null) return;
        // Runs on every pass whatever the bits are. Example: the age field changes, so bit 0x1 is
        // set, and all three texts are reread.
        TextViewBindingAdapter.setText(mboundView2, watch(0, vm.getAgeText()));
        TextViewBindingAdapter.setText(mboundView4, watch(1, vm.getLocationText()));
        TextViewBindingAdapter.setText(mboundView6, watch(2, vm.getHometownText()));
        // Mask 3 << 3 = 0x18. Example: flags of 0x1 from an answer change give 0, so the click
        // actions are skipped; 0x8 from setVm or 0x10 from invalidateAll sets them.
        if ((dirtyFlags & (3L << FIELD_COUNT)) != 0) {
            // Row 1 gets locationClick, row 3 hometownClick and row 5 marriageClick.
            ViewExtKt.setOnClickAction(mboundView1, vm.getLocationClick());
            ViewExtKt.setOnClickAction(mboundView3, vm.getHometownClick());
            ViewExtKt.setOnClickAction(mboundView5, vm.getMarriageClick());
        }
    }

    /**
     * Registers the field under its local id, replacing whatever was registered there before, then
     * returns the field's current value.
     */
    private <T> T watch(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field.get();
    }
}
