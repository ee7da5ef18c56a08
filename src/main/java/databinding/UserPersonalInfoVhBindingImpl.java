/*
 * Connects the personal-info layout's views to a UserPersonalInfoViewModel. Setting the model,
 * calling invalidateAll, or a change in the model's close-account ObservableField sets the single
 * dirty bit and schedules a rebind. executeBindings then clears the flags under the lock and
 * pushes the nickname, visible-id label, copy and join listeners, and the text and visibility of
 * the close-account and IP territory views. The close-account field is registered again on every
 * pass, so swapping the model moves the watch to the new model's field.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout user_personal_info_vh: its views by id; each expression is read again when the variable or an observable it reads changes. */
public class UserPersonalInfoVhBindingImpl extends UserPersonalInfoVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, and slots
     * 1 to 11 match the base constructor's view arguments in order.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.nickText, 3);
        sViewsWithIds.put(R.id.visibleIdText, 4);
        sViewsWithIds.put(R.id.copyButton, 5);
        sViewsWithIds.put(R.id.closeAccountText, 6);
        sViewsWithIds.put(R.id.ipTerritoryText, 7);
        sViewsWithIds.put(R.id.secondRecyclerView, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.containerLayout, 10);
        sViewsWithIds.put(R.id.headerImage, 11);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll replaces the value; afterwards only bit 0x1 is used.
     */
    private long mDirtyFlags = -1;

    public UserPersonalInfoVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UserPersonalInfoVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, which leaves room for the single observable registered in
        // executeBindings.
        super(bindingComponent, root, 1,
                (com.youth.banner.Banner) bindings[1],
                (com.youth.banner.indicator.CircleIndicator) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (androidx.recyclerview.widget.RecyclerView) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.ImageView) bindings[11]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass binds the current model, even when none has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((userinfo.UserPersonalInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(userinfo.UserPersonalInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on the binding itself that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any change to a registered observable sets the bit, and here only the close-account
            // field at local id 0 is registered; returning true asks the base class to request a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a change that arrives during a pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        userinfo.UserPersonalInfoViewModel vm = this.viewModel;
        if (dirtyFlags == 0) {
            return;
        }
        // With a null model every expression yields null, so the texts are cleared, both listeners
        // are removed and the two visibility-driven views fall back to GONE.
        String x0 = (vm != null ? vm.getNickname() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, x0);
        String x1 = (vm != null ? vm.getVisibleIdLabel() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visibleIdText, x1);
        android.view.View.OnClickListener x2 = (vm != null ? vm.getCopyClickListener() : null);
        this.copyButton.setOnClickListener(x2);
        androidx.databinding.ObservableField<Integer> o0 = vm != null ? vm.getCloseAccountFlag() : null;
        // Registering at id 0 replaces any field watched before, so after a model swap only the
        // new model's flag triggers onFieldChange.
        updateRegistration(0, o0);
        Integer x3 = (o0 != null ? o0.get() : null);
        // The field holds a visibility constant. An empty field or a null model gives GONE, while
        // a field holding VISIBLE shows the text.
        this.closeAccountText.setVisibility(x3 != null ? x3 : android.view.View.GONE);
        String x4 = (vm != null ? vm.getIpTerritoryText() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ipTerritoryText, x4);
        Integer x5 = (vm != null ? vm.getShowIpAddress() : null);
        // A null value from the model hides the IP territory text rather than leaving its last
        // state.
        this.ipTerritoryText.setVisibility(x5 != null ? x5 : android.view.View.GONE);
        android.view.View.OnClickListener x6 = (vm != null ? vm.getJoinRoomClickListener() : null);
        this.containerLayout.setOnClickListener(x6);
    }
}
