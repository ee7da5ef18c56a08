/*
 * Fills one intimacy list row from an IntimacyListVH: avatar, nickname, age with its color,
 * background and start icon, location, introduction, level, intimacy and a tap on the root. Every
 * dirty source sets the same bit 0x1, so setting the model, invalidateAll or a change on any of
 * the six observed fields leads to a pass that re-reads and rewrites every view. Each pass
 * re-registers the six observable fields under local ids 0 to 5, so the listeners follow the
 * current model's field objects.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/**
 * Binds layout user_intimacy_list_vh: its views by id, the age with the gender's icon and
 * background; each expression is read again when the variable or an observable it reads changes.
 */
public class UserIntimacyListVhBindingImpl extends UserIntimacyListVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; mapBindings fills slots 1 to 7 by
        // these ids, and the constructor casts them in the same order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.nicknameText, 2);
        sViewsWithIds.put(R.id.ageText, 3);
        sViewsWithIds.put(R.id.locationText, 4);
        sViewsWithIds.put(R.id.introductionText, 5);
        sViewsWithIds.put(R.id.levelText, 6);
        sViewsWithIds.put(R.id.intimacyText, 7);
    }

    private long mDirtyFlags = -1;

    public UserIntimacyListVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UserIntimacyListVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each ObservableField registered in executeBindings.
        super(bindingComponent, root, 6,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit serves every cause, so a full rebind and a single field change do the same
            // work.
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
            setViewModel((com.app.user.relation.ui.intimacy.list.IntimacyListVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.app.user.relation.ui.intimacy.list.IntimacyListVH viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field and any property id, not only BR._all, mark the whole row dirty and are
        // reported as handled.
        synchronized (this) {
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
        com.app.user.relation.ui.intimacy.list.IntimacyListVH vm = this.viewModel;
        // The model is read before this check, but nothing is written unless some bit was set.
        if (dirtyFlags == 0) {
            return;
        }
        String x0 = (vm != null ? vm.getAvatarUrl() : null);
        // Only the avatar URL is passed; all other loadImage arguments are null.
        app.extensions.ImageViewExtKt.loadImage(this.avatarImage, x0, null, null, null, null, null, null, null, null, null, null);
        String x1 = (vm != null ? vm.getNickname() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, x1);
        androidx.databinding.ObservableField<String> o0 = vm != null ? vm.getAgeText() : null;
        // Local ids do not follow the read order: ageText 0, ageColor 1, location 2, introduction
        // 3, genderBackground 4, genderIcon 5.
        updateRegistration(0, o0);
        String x2 = (o0 != null ? o0.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, x2);
        androidx.databinding.ObservableField<Integer> o1 = vm != null ? vm.getAgeColor() : null;
        updateRegistration(1, o1);
        Integer x3 = (o1 != null ? o1.get() : null);
        // The color is applied only when non-null, so a null color leaves the age view's previous
        // text color in place.
        if (x3 != null) this.ageText.setTextColor(x3);
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> o4 = vm != null ? vm.getGenderBackground() : null;
        updateRegistration(4, o4);
        // A null field or value sets a null background on the age view.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ageText, o4 != null ? o4.get() : null);
        androidx.databinding.ObservableField<Integer> o5 = vm != null ? vm.getGenderIcon() : null;
        updateRegistration(5, o5);
        Integer x9 = (o5 != null ? o5.get() : null);
        // A null icon becomes 0, which sets no start drawable; the top, end and bottom drawables
        // are always cleared.
        this.ageText.setCompoundDrawablesRelativeWithIntrinsicBounds(x9 != null ? x9 : 0, 0, 0, 0);
        androidx.databinding.ObservableField<String> o2 = vm != null ? vm.getLocation() : null;
        updateRegistration(2, o2);
        String x4 = (o2 != null ? o2.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, x4);
        androidx.databinding.ObservableField<String> o3 = vm != null ? vm.getIntroduction() : null;
        updateRegistration(3, o3);
        String x5 = (o3 != null ? o3.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introductionText, x5);
        String x6 = (vm != null ? vm.getLevelText() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, x6);
        String x7 = (vm != null ? vm.getIntimacyText() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intimacyText, x7);
        android.view.View.OnClickListener x8 = (vm != null ? vm.getClickItem() : null);
        // The root gets the model's listener, or none when the model or its listener is null.
        getRoot().setOnClickListener(x8);
    }
}
