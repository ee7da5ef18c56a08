/*
 * Fills ImFragmentBinding from an inflated layout and keeps the unread-count label in step with
 * the view model. The constructor maps each view by id and then marks the binding dirty. The data
 * binding runtime later calls executeBindings, which reads the view model's ObservableInt,
 * registers it in observed slot 0, and writes the label's text and visibility. A change to that
 * integer comes back through onFieldChange, and setViewModel sets a dirty bit; either one leads to
 * a new executeBindings pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.ui.fragment.viewmodel.IMFragmentViewModel;

/** Binds layout simen_fragment_im: its views by id, and the view model's unread call count (hidden at 0). */
public class ImFragmentBindingImpl extends ImFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array built by mapBindings; index 0 is not in this
     * table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.callLogButton, 1);
        sViewsWithIds.put(R.id.friendIndicator, 2);
        sViewsWithIds.put(R.id.friendTab, 3);
        sViewsWithIds.put(R.id.messageIndicator, 4);
        sViewsWithIds.put(R.id.messageTab, 5);
        sViewsWithIds.put(R.id.searchView, 6);
        sViewsWithIds.put(R.id.unreadCountText, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ImFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ImFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (View) bindings[2], (TextView) bindings[3],
                (View) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (ViewPager) bindings[8]);
        ((View) bindings[0]).setTag(null);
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
        // The variable id is not checked. A null or IMFragmentViewModel value becomes the view
        // model and true is returned; any other value returns false and changes nothing.
        if (variable == null || variable instanceof IMFragmentViewModel) {
            setViewModel((IMFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(IMFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the unread count registered in executeBindings; no other slot is observed.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no view model there is nothing to observe, so updateRegistration(0, null) drops any
        // earlier listener and the count falls back to 0.
        ObservableInt unreadCount = mViewModel != null ? mViewModel.getUnreadCount() : null;
        updateRegistration(0, unreadCount);
        int count = unreadCount != null ? unreadCount.get() : 0;
        unreadCountText.setText(String.valueOf(count));
        // Example: a count of 3 shows "3" and is visible. A count of 0, including the
        // no-view-model case, still sets the text "0" but hides the label.
        unreadCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
