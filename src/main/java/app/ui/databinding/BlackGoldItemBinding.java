/*
 * Keeps one award list row in step with an AwardItemViewModel. Six observable fields on the model
 * are watched, and each change sets its own dirty bit. executeBindings later reads only the
 * flagged fields and pushes them into the icon image, the badge text and its visibility, the value
 * text and the label text. Setting a new model or calling invalidateAll sets high bits that make
 * every group re-read. The dirty flags are shared between the change callbacks and the binding
 * pass and are updated under synchronized (this).
 */
package app.ui.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.chat.message2.AttrRes;
import app.chat.message2.IdRes;
import app.extensions.ImageViewExtKt;
import app.turntable.award.AwardItemViewModel;
import com.basic.view.SuperImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public class BlackGoldItemBinding extends ListItemBindingBase {

    /**
     * There are no included layouts. sViewsWithIds maps a view id to its slot in the bindings
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts as all ones, but the constructor's invalidateAll at once replaces it with 0x80. Bits
     * 0x1 to 0x20 mark the six watched fields (slots 0 to 5 in onFieldChange), 0x40 marks a new
     * model and 0x80 a full invalidate.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    public final BLTextView badgeText;
    public final TextView valueText;
    public final TextView labelText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the background view is looked up by id, into slot 5. Slots 0 to 4 are filled by
        // mapBindings without an id entry.
        sViewsWithIds.put(IdRes.itemBackground, 5);
    }

    public BlackGoldItemBinding(DataBindingComponent bindingComponent, View root) {
        // Scans the root for six views. The resulting array is read as slot 0 root layout, 1 icon,
        // 2 badge, 3 value, 4 label, 5 background.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BlackGoldItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the local field count, one for each observable registered in executeBindings
        // (registration ids 0 to 5).
        super(bindingComponent, root, 6,
                (SuperImageView) bindings[1],
                (BLView) bindings[5]);

        // Tags used to locate the views are cleared once each view has been captured.
        iconImage.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        badgeText = (BLTextView) bindings[2];
        badgeText.setTag(null);

        valueText = (TextView) bindings[3];
        valueText.setTag(null);

        labelText = (TextView) bindings[4];
        labelText.setTag(null);

        setRootTag(root);

        // Forces a first full bind. Until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask tested in executeBindings, so the next pass re-reads and
            // reapplies everything; for example, 0x80 & 0xc1 is nonzero.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model variable id is accepted. Any other id returns false and leaves the
        // binding unchanged, and a value of the wrong type fails the cast.
        if (AttrRes.model == variableId) {
            setItemViewModel((AwardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, marks 0x40 so every field group reads from it on the next pass, notifies
     * listeners of the model property and schedules a rebind. Passing null is allowed: the next
     * pass unregisters all six observers, sets null texts and sets visibility 0.
     */
    public void setItemViewModel(AwardItemViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(AttrRes.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 count text, 1 gift name, 2 image
        // url, 3 background size, 4 coin text, 5 visibility. Unknown slots return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeModelIcon((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelValue((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelLabel((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelBadge((ObservableField<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeModelSubtitle((ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeModelCount((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModelIcon(ObservableField<java.lang.String> modelIcon, int fieldId) {
        // Only a whole-object change (AttrRes._all) marks bit 0x1 and returns true. Any other
        // field id is ignored and returns false, so the row is not rebound.
        if (fieldId == AttrRes._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelValue(ObservableField<java.lang.String> modelValue, int fieldId) {
        // Bit 0x2 feeds the gift-name group, which writes the label text.
        if (fieldId == AttrRes._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelLabel(ObservableField<java.lang.String> modelLabel, int fieldId) {
        // Bit 0x4 joins bit 0x8 in the image group, so either change reloads the icon.
        if (fieldId == AttrRes._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelBadge(ObservableField<java.lang.Integer> modelBadge, int fieldId) {
        // Bit 0x8 also triggers the image group, re-reading both the url and the size.
        if (fieldId == AttrRes._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelSubtitle(ObservableField<java.lang.String> modelSubtitle, int fieldId) {
        // Bit 0x10 feeds the coin-text group, which writes the value text.
        if (fieldId == AttrRes._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelCount(ObservableField<java.lang.Integer> modelCount, int fieldId) {
        // Bit 0x20 feeds the visibility group, which changes only the badge visibility.
        if (fieldId == AttrRes._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock. A change that arrives while this pass
            // runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String modelCountGet = null;
        int modelVisibilityValue = 0;
        String modelGiftNameGet = null;
        String modelValueGet = null;
        String modelImageUrlGet = null;
        Integer modelSpanSizeGet = null;

        // The model is read once, so the whole pass uses the same model even if setItemViewModel
        // runs in the meantime.
        AwardItemViewModel itemViewModel = this.itemViewModel;

        // 0xff covers every bit. With no bit set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is the field's own bit plus 0x40 and 0x80; for example, 0xc1 = 0x80 | 0x40
            // | 0x1. So the group runs on its own change, on a new model or on a full invalidate.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> modelCount = null;
                if (itemViewModel != null) {
                    modelCount = itemViewModel.getCountText();
                }
                // Moves the observer in slot 0 to the current field. With a null model, null is
                // passed and the old listener is dropped.
                updateRegistration(0, modelCount);
                if (modelCount != null) {
                    modelCountGet = modelCount.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> modelGiftName = null;
                if (itemViewModel != null) {
                    modelGiftName = itemViewModel.getGiftName();
                }
                updateRegistration(1, modelGiftName);
                if (modelGiftName != null) {
                    modelGiftNameGet = modelGiftName.get();
                }
            }
            // Image url (bit 0x4) and background size (bit 0x8) share one group because both feed
            // the same image load.
            if ((dirtyFlags & 0xccL) != 0) {
                ObservableField<String> modelImageUrl = null;
                ObservableField<Integer> modelSpanSize = null;
                if (itemViewModel != null) {
                    modelImageUrl = itemViewModel.getImageUrl();
                    modelSpanSize = itemViewModel.getBackground();
                }
                updateRegistration(2, modelImageUrl);
                updateRegistration(3, modelSpanSize);
                if (modelImageUrl != null) {
                    modelImageUrlGet = modelImageUrl.get();
                }
                if (modelSpanSize != null) {
                    modelSpanSizeGet = modelSpanSize.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> modelValue = null;
                if (itemViewModel != null) {
                    modelValue = itemViewModel.getCoinText();
                }
                updateRegistration(4, modelValue);
                if (modelValue != null) {
                    modelValueGet = modelValue.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<Integer> modelVisibility = null;
                if (itemViewModel != null) {
                    modelVisibility = itemViewModel.getItemVisibility();
                }
                // A null model or a null field value unboxes to 0, which is View.VISIBLE, so by
                // default the badge is shown.
                updateRegistration(5, modelVisibility);

                // read safeUnbox(itemViewModel.visibility)
                modelVisibilityValue = ViewDataBinding.safeUnbox(modelVisibility != null ? modelVisibility.get() : null);
            }
        }
        // In the apply phase, only views whose group was flagged are written. Values left null by
        // skipped groups are never applied.
        if ((dirtyFlags & 0xccL) != 0) {
            // the span size is used for both width and height
            ImageViewExtKt.loadImage(this.iconImage, modelImageUrlGet, null, modelSpanSizeGet, modelSpanSizeGet,
                    null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, modelCountGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Badge text and badge visibility come from different fields (bits 0x1 and 0x20), so
            // each can update without the other.
            this.badgeText.setVisibility(modelVisibilityValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, modelValueGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, modelGiftNameGet);
        }
    }
}
