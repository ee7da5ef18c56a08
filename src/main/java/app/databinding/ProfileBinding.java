/*
 * Drives an avatar item's visibility, texts and check state from an ActivityExposeBinding2.
 * setViewModel stores the model and sets the model bit, and onFieldChange routes each observed
 * field's change to a handler that sets one bit. executeBindings snapshots the bits, re-reads only
 * the fields they cover, re-registers listeners on those fields and writes the affected views. The
 * pendant visibility field alone controls three views, so a change to it updates the avatar, badge
 * and card together.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.app.user.view.CheckBoxTextView;

import talmetra.ui.ActivityExposeBinding2;
import res.BR;
import res.Ids;

/**
 * Binds a ActivityExposeBinding2 onto the avatar, card, text and check box views. Each of the five
 * ObservableFields has its own registration slot and dirty bit, so a change to one field rewrites
 * only the views fed by that field.
 */
public class ProfileBinding extends AvatarDecorateBinding {

    /**
     * Taken from slot 0 of the mapped array.
     */
    public final AvatarDConstraintLayout avatarView2;

    /**
     * Taken from slot 2; its visibility follows the pendant visibility field.
     */
    public final RCRelativeLayout cardLayout;

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(Ids.cardLayout, 8);
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {

        // Nine slots; the one id in VIEW_ID_MAP lands at index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    public ProfileBinding( DataBindingComponent localFieldId, View root, Object[] bindings) {
        // 5 is the number of observed slots, one for each handler in onFieldChange.
        super(localFieldId, root, 5
                , (AvatarDecorateView) bindings[4]
                , (View) bindings[8]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (CheckBoxTextView) bindings[7]
        );

        // Clears the tags that mapBindings used to locate these views.
        this.avatarView.setTag(null);
        this.iconImage.setTag(null);
        this.badgeImage.setTag(null);
        this.avatarView2 = (AvatarDConstraintLayout) bindings[0];
        this.avatarView2.setTag(null);
        this.cardLayout = (RCRelativeLayout) bindings[2];
        this.cardLayout.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        this.checkBox.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit and is part of every branch mask in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any id other than BR.viewModel is rejected with false.
            if (BR.viewModel == variableId) {
                setViewModel((ActivityExposeBinding2) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(ActivityExposeBinding2 viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 is the model bit; every field mask includes it, so a new model re-reads all
            // five fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order matches updateRegistration in executeBindings: 0 car visibility, 1 pendant
        // visibility, 2 expire text, 3 equipped, 4 item name.
        switch (localFieldId) {
            case 0 :
                return onChangeCountField((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeLevelField((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCheckedField((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCountField(ObservableField<Integer> ViewModelCountObservableField, int fieldId) {
        // Only BR._all, which ObservableField uses for a new value, sets bit 0x1; the other four
        // handlers apply the same rule with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLevelField(ObservableField<Integer> ViewModelLevelObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleField(ObservableField<String> ViewModelTitleObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckedField(ObservableField<Boolean> ViewModelCheckedObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleField(ObservableField<String> ViewModelSubtitleObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change raised during this
            // pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            String viewModelSubtitleGet = null;
            boolean viewModelCheckedGet = false;
            int viewModelCountGet = 0;
            int viewModelLevelGet = 0;
            String viewModelTitleGet = null;

            ActivityExposeBinding2 viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 = 0x40 | 0x20 | 0x1: invalidate all, a new model, or the car visibility field.
            // Example: if only the equipped field changes, the flags are 0x8; of the five field
            // masks only 0x68 matches, so checkBox.setChecked is the only write.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<Integer> viewModelCountObservableField = null;
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCountObservableField = viewModel.getCarVisibility();
                }
                // When the model is null this passes null, which drops any listener left on the
                // previous model's field.
                updateRegistration(0, viewModelCountObservableField);

                // A missing field or null value unboxes to 0, which as a visibility is
                // View.VISIBLE.
                viewModelCountGet = ViewDataBinding.safeUnbox(
                        viewModelCountObservableField != null ? viewModelCountObservableField.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<Integer> viewModelLevelObservableField = null;
                if (viewModel != null) {
                    // read viewModel.level
                    viewModelLevelObservableField = viewModel.getPendantVisibility();
                }
                updateRegistration(1, viewModelLevelObservableField);

                viewModelLevelGet = ViewDataBinding.safeUnbox(
                        viewModelLevelObservableField != null ? viewModelLevelObservableField.get() : null);
            }
            // Strings are not unboxed, so a null text stays null and clears descText below.
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelTitleObservableField = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleObservableField = viewModel.getExpireText();
                }
                updateRegistration(2, viewModelTitleObservableField);

                if (viewModelTitleObservableField != null) {
                    viewModelTitleGet = viewModelTitleObservableField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<Boolean> viewModelCheckedObservableField = null;
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelCheckedObservableField = viewModel.getEquipped();
                }
                updateRegistration(3, viewModelCheckedObservableField);

                // A null Boolean becomes false, leaving the box unchecked.
                viewModelCheckedGet = ViewDataBinding.safeUnbox(
                        viewModelCheckedObservableField != null ? viewModelCheckedObservableField.get() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelSubtitleObservableField = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitleObservableField = viewModel.getItemName();
                }
                updateRegistration(4, viewModelSubtitleObservableField);

                if (viewModelSubtitleObservableField != null) {
                    viewModelSubtitleGet = viewModelSubtitleObservableField.get();
                }
            }
        }
        // A single visibility value, from the pendant visibility field, is applied to the avatar,
        // badge and card, so they show or hide as a group.
        if ((dirtyFlags & 0x62L) != 0) {
            this.avatarView.setVisibility(viewModelLevelGet);
            this.badgeImage.setVisibility(viewModelLevelGet);
            this.cardLayout.setVisibility(viewModelLevelGet);
        }
        // The car visibility field controls only iconImage.
        if ((dirtyFlags & 0x61L) != 0) {
            this.iconImage.setVisibility(viewModelCountGet);
        }
        // nameText shows the item name and descText shows the expire text.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.descText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.checkBox.setChecked(viewModelCheckedGet);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor body then leaves only 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.level
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.checked
        flag 4 (0x10L): viewModel.subtitle
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
