/*
 * Binds the guest details dialog to a ProfileViewModel. The constructor collects fifteen unnamed
 * views into mboundViews. executeBindings reads one observable field per view through watch, which
 * registers the field under a local field id and returns its value. Text values go to TextViews
 * through text, and visibility values go through visibility. A later field change only sets a
 * dirty bit and schedules another full pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.profile.ProfileViewModel;
import com.blind.date.pan.xin.R;

/**
 * Binds layout dialog_guest_detalis to ProfileViewModel: the title, the man's mark, the guest's
 * facts and counts (binding_3..13), and the WeChat code's share (with its listener) or its absence.
 */
public class DialogGuestDetalisBindingImpl extends DialogGuestDetalisBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // closeButton takes slot 16, after the fifteen unnamed views in slots 1 to 15.
        sViewsWithIds.put(R.id.closeButton, 16);
    }

    /** The model's fields this binding watches, in the order of their registration ids. */
    private static final int FIELD_COUNT = 15;

    /** binding_1 .. binding_15 of the layout. */
    private final View[] mboundViews = new View[16];

    private long mDirtyFlags = -1;

    public DialogGuestDetalisBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root at 0, binding_1 to binding_15 at 1 to 15, and closeButton at
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DialogGuestDetalisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT,
                (TextView) bindings[16]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Starts at 1 because slot 0 is the root, so index 0 of mboundViews stays null; each
        // view's tag is cleared once it has been found.
        for (int i = 1; i < mboundViews.length; i++) {
            mboundViews[i] = (View) bindings[i];
            mboundViews[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 sits above the fifteen field bits (0 to 14) and the model bit (15), marking a
            // full rebind.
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
            setViewModel((ProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L << FIELD_COUNT;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel model = viewModel;
        // With no model, the views keep whatever they showed last.
        if (model == null) return;
        // Local field ids run from 0 to 14 and must stay below FIELD_COUNT, and they differ from
        // view indices: for example, field 1 feeds view 2's visibility while field 2 feeds view
        // 3's text.
        text(1, watch(0, model.getGenderInfo()));
        text(3, watch(2, model.getAge()));
        text(4, watch(3, model.getMarriage()));
        text(5, watch(4, model.getHometown()));
        text(6, watch(5, model.getLocation()));
        text(7, watch(6, model.getHeight()));
        text(8, watch(7, model.getIncome()));
        text(9, watch(8, model.getJob()));
        text(10, watch(9, model.getRegisterDate()));
        text(11, watch(10, model.getMicCount()));
        text(12, watch(11, model.getPresentationCount()));
        text(13, watch(12, model.getFriendCount()));
        visibility(2, watch(1, model.getGenderVisible()));
        visibility(14, watch(13, model.getQrVisible()));
        visibility(15, watch(14, model.getNoQrVisible()));
        // 3L << 15 covers bits 15 and 16, so the listener is reset only after setViewModel or
        // invalidateAll; a change to field 4 sets only 0x10, which misses the mask.
        if ((dirtyFlags & (3L << FIELD_COUNT)) != 0) {
            mboundViews[14].setOnClickListener(model.getShareClickListener());
        }
    }

    private <T> T watch(int localFieldId, ObservableField<T> field) {
        // The field must not be null, because its value is read right after registration.
        updateRegistration(localFieldId, field);
        return field.get();
    }

    private void text(int view, String text) {
        ((TextView) mboundViews[view]).setText(text);
    }

    private void visibility(int view, Integer visibility) {
        // A null value leaves the view's visibility unchanged.
        if (visibility != null) mboundViews[view].setVisibility(visibility);
    }
}
