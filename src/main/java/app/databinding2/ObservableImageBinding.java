/*
 * Binds a RoomTypeItemModel to a ConstraintLayout, two TextViews and an ImageView. Two of the
 * model's ObservableFields are watched through local slots 0 (visibility) and 1 (background).
 * setViewModel and field-change callbacks each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then copies and clears the bits under the lock and refreshes only the views
 * whose mask matches. The plain getters (room type, description, click listener) are read only
 * when the model is replaced or everything is invalidated. In-place changes to them are therefore
 * not shown until setViewModel is called again.
 */
package app.databinding2;

import app.extensions.ViewExtKt;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.spans.SingleClickListener;
import roomtype.dialog.RoomTypeItemModel;

public class ObservableImageBinding extends ConstraintImageTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every view is located through its layout tag alone.
     */
    public static final SparseIntArray sViewsWithIds = null;

    // bit 0x1: count, bit 0x2: background, bit 0x4: viewModel, bit 0x8: invalidate all
    public long mDirtyFlags = -1L;
    public final TextView textView2;

    public ObservableImageBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root ConstraintLayout at 0, textView at 1, textView2 at 2 and imageView at
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ObservableImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for the visibility field and slot 1 for the
        // background field.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]);
        // Each view's lookup tag is cleared after mapping, and the root then gets this binding via
        // setRootTag.
        constraintLayout.setTag(null);
        imageView.setTag(null);
        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside every mask checked in executeBindings (0xc, 0xd, 0xe, 0xf), so the
            // first pass refreshes all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the slot given to updateRegistration. Returning true makes the base class
        // schedule a rebind, and unknown slots return false.
        switch(index) {
            case 0 :
                return onChangeCount((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeCount(ObservableField<Integer> Count, int fieldId) {
        // fieldId 0 means the whole ObservableField changed, which is what set() reports. Other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Setting 0x2 reaches the background block, because 0x2 is part of mask 0xe.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 22 is the same id setViewModel notifies. Any other id is rejected and returns false,
            // leaving the model unchanged.
            if (22 == variableId) {
                setViewModel((RoomTypeItemModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Accepts null. A null model then binds null texts, a null listener and background, and
     * visibility 0 on the next pass.
     */
    public void setViewModel(RoomTypeItemModel ViewModel) {
        // viewModel is declared in the base class. It is read once per pass in executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on id 22 before scheduling the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock. A change arriving during the pass
            // therefore sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomTypeItemModel viewModel = this.viewModel;
        int countViewVISIBLEViewGONE = 0;
        String viewModelRoomType;
        String viewModelRoomDesc;
        SingleClickListener viewModelClickListener;
        Drawable icon;

        // If no bit is set, every value stays null, but no apply block below runs either, because
        // all their masks are subsets of 0xf.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8. For example, a pure background change (0x2) gives 0x2 & 0xd = 0,
            // so the visibility is neither re-read nor applied.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Integer> countField;
                if (viewModel != null) {
                    countField = viewModel.getVisibility();
                } else {
                    countField = null;
                }
                // Moves slot 0 onto the current model's field, dropping the listener on any
                // previous field. A null field simply unregisters it.
                updateRegistration(0, countField);
                // safeUnbox turns a null field or null value into 0, which equals View.VISIBLE, so
                // with no model the imageView is shown.
                countViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(countField != null ? countField.get() : null);
            }
            // 0xc is 0x4|0x8. Only a new model or a full invalidate re-reads these unobserved
            // getters.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelClickListener = viewModel.getClickListener();
                viewModelRoomType = viewModel.getRoomType();
                viewModelRoomDesc = viewModel.getRoomDesc();
            } else {
                viewModelClickListener = null;
                viewModelRoomType = null;
                viewModelRoomDesc = null;
            }
            // 0xe is 0x2|0x4|0x8, so a background change, a new model or a full invalidate all
            // re-read the drawable and re-register slot 1.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Drawable> iconField;
                if (viewModel != null) {
                    iconField = viewModel.getBackground();
                } else {
                    iconField = null;
                }
                updateRegistration(1, iconField);
                if (iconField != null) {
                    icon = iconField.get();
                } else {
                    icon = null;
                }
            } else {
                icon = null;
            }
        } else {
            viewModelRoomDesc = null;
            icon = null;
            viewModelRoomType = null;
            viewModelClickListener = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The same mask as the read above, so the listener and texts are applied only when
            // they were just fetched. The description goes to textView2 and the room type to
            // textView.
            ViewExtKt.setOnClickAction(this.constraintLayout, viewModelClickListener);
            TextViewBindingAdapter.setText(this.textView2, viewModelRoomDesc);
            TextViewBindingAdapter.setText(this.textView, viewModelRoomType);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null drawable clears the layout's background.
            ViewBindingAdapter.setBackground(this.constraintLayout, icon);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The field's integer is passed straight to setVisibility, so it must hold one of
            // View's visibility constants.
            this.imageView.setVisibility(countViewVISIBLEViewGONE);
        }
    }
}
