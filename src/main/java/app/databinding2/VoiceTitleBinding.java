/*
 * Keeps a room-list title row in step with a RoomListTitleVM. setViewModel and each observed-field
 * change set a dirty bit and request a rebind. executeBindings then takes and clears the bits
 * under the lock, re-reads only the values they cover and applies them, using mask 0xd for the two
 * visibilities and 0xe for the title text. invalidateAll and setViewModel set bits that both masks
 * contain, so each of them refreshes everything.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.blind.date.pan.xin.R;

import evvanix.room.list.RoomListTitleVM;

/**
 * Binds the room list title to a RoomListTitleVM. Both its spannable title and its count
 * visibility are applied to tvEvvaNixTitle; its empty flag shows or hides titleView.
 */
public class VoiceTitleBinding extends EvvaNixListTitleVhBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 2 and 3 are filled by id from this map; mapBindings, called with 4 slots, also
        // supplies slots 0 and 1.
        viewIdMap.put(R.id.tvEvvaNixTitle, 2);
        viewIdMap.put(R.id.lottieVoice, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // bits 0x1-0x2: observed fields, 0x4: view model, 0x8: invalidateAll
    public long dirtyFlags = -1L;
    public VoiceTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public VoiceTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed fields. Local id 0 is the count field and id 1 the title field,
        // matching dirty bits 0x1 and 0x2; id 2, the empty flag, is read with the count (0x1).
        super(bindingComponent, root, 3
                , (LottieAnimationView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        // rootLayout comes from slot 0 and is the only view this class declares; the other views
        // go to the superclass in slot order 3, 2, 1.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEvvaNixTitle.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone triggers both halves of executeBindings, because 0xd and 0xe
            // each contain it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the model's variable id. Other ids return false, and a value for id 22 of any
        // other type throws ClassCastException at the cast.
        if (22 == variableId) {
            setViewModel((evvanix.room.list.RoomListTitleVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable evvanix.room.list.RoomListTitleVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new model, or null, re-reads the count, the empty flag
            // and the title, and moves all three observers to the new fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            case 2 :
                return onChangeCountField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTitleField((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that ObservableField.set reports, marks bit 0x1 and
     * returns true; any other fieldId returns false and requests nothing.
     */
    public final boolean onChangeCountField(androidx.databinding.ObservableField<java.lang.Integer> CountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleField(androidx.databinding.ObservableField<android.text.SpannableString> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags under the lock lets a change that lands during this pass set a new
            // bit for the next pass.
            this.dirtyFlags = 0;
        }
        RoomListTitleVM viewModel2 = viewModel;
        // With a null model or a null field, safeUnbox gives 0, which is View.VISIBLE, and the
        // title stays null.
        int viewModelCountVisibility = 0;
        int viewModelEmptyVisibility = 0;
        SpannableString viewModelTitleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Worked case: the empty flag changes, so onChangeCountField sets 0x1. 0xd & 0x1 is 1,
            // so both fields are re-read and re-registered, while 0xe & 0x1 is 0 and the title is
            // left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    ObservableField<java.lang.Integer> viewModelCountField = ((viewModel2 != null) ? viewModel2.getCountVisibility() : null);
                    updateRegistration(0, viewModelCountField);

                    viewModelCountVisibility = ViewDataBinding.safeUnbox(viewModelCountField != null ? viewModelCountField.get() : null);
                    ObservableField<java.lang.Integer> viewModelEmptyField = ((viewModel2 != null) ? viewModel2.getEmptyFlag() : null);
                    updateRegistration(2, viewModelEmptyField);
                    viewModelEmptyVisibility = ViewDataBinding.safeUnbox(viewModelEmptyField != null ? viewModelEmptyField.get() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    ObservableField<SpannableString> viewModelTitleField = ((viewModel2 != null) ? viewModel2.getTitle() : null);
                    updateRegistration(1, viewModelTitleField);

                    if (viewModelTitleField != null) {
                        viewModelTitleGet = viewModelTitleField.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvEvvaNixTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvEvvaNixTitle.setVisibility(viewModelCountVisibility);
            // titleView gets only a visibility here; the Lottie view from slot 3 is never updated
            // by this binding.
            this.titleView.setVisibility(viewModelEmptyVisibility);
        }
    }
}
