/*
 * Shows an IntimacyLevelViewModel's level text and title, the visibility of the current and
 * upgrade level texts, and its click listener on the root. All state lives in one dirty bit.
 * Setting the model, invalidateAll and any of the four watched fields set that bit alike, and each
 * pass then rebinds the whole row.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout ic_intimacy_vh: its views by id; each expression is read again when the variable or an observable it reads changes. */
public class IcIntimacyVhBindingImpl extends IcIntimacyVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.levelText, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.currentLevelText, 3);
        sViewsWithIds.put(R.id.upgradeLevelText, 4);
    }

    private long mDirtyFlags = -1;

    public IcIntimacyVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IcIntimacyVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, ids 0 to 3, one for each observable that executeBindings registers.
        super(bindingComponent, root, 4,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll uses bit 0 like every other change, so it simply forces a full pass.
            mDirtyFlags = 0x1L;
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
        if (app.BR.viewModel == variableId) {
            setViewModel((app.relation.viewmodel.IntimacyLevelViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.relation.viewmodel.IntimacyLevelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every field shares bit 0, so which field changed is not tracked and the whole row is
            // redone.
            mDirtyFlags |= 0x1L;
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
        app.relation.viewmodel.IntimacyLevelViewModel vm = this.viewModel;
        if (dirtyFlags == 0) {
            return;
        }
        // With a null model, o0 is null, so updateRegistration drops any earlier registration for
        // id 0 and the text is set to null. The same holds for ids 1 to 3.
        androidx.databinding.ObservableField<String> o0 = vm != null ? vm.getLevelText() : null;
        updateRegistration(0, o0);
        String x0 = (o0 != null ? o0.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, x0);
        androidx.databinding.ObservableField<String> o1 = vm != null ? vm.getTitleText() : null;
        updateRegistration(1, o1);
        String x1 = (o1 != null ? o1.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, x1);
        androidx.databinding.ObservableField<Integer> o2 = vm != null ? vm.getCurrentLevelVisibility() : null;
        updateRegistration(2, o2);
        Integer x2 = (o2 != null ? o2.get() : null);
        // A missing model or a null visibility falls back to GONE, so with no model both level
        // texts are hidden. A set value such as View.VISIBLE (0) is applied as is.
        this.currentLevelText.setVisibility(x2 != null ? x2 : android.view.View.GONE);
        androidx.databinding.ObservableField<Integer> o3 = vm != null ? vm.getUpgradeLevelVisibility() : null;
        updateRegistration(3, o3);
        Integer x3 = (o3 != null ? o3.get() : null);
        this.upgradeLevelText.setVisibility(x3 != null ? x3 : android.view.View.GONE);
        // The listener is read plainly and not registered, so a changed listener is applied only
        // on the next pass that some other change starts.
        android.view.View.OnClickListener x4 = (vm != null ? vm.getClickListener() : null);
        getRoot().setOnClickListener(x4);
    }
}
