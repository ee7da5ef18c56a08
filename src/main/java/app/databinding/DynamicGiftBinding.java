/*
 * Binds a gift panel item to a DynamicGiftVH, whose visibility field, drawable field and two click
 * listeners executeBindings pushes onto the badge and icon views. Setters and field-change
 * callbacks only set bits in dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and updates just the views whose mask matches. The two
 * observable fields sit in local slots 0 and 1, so onFieldChange routes their changes back to the
 * matching callback.
 */
package app.databinding;

import app.extensions.ViewExtKt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.databinding.ViewIds;
import app.spans.SingleClickListener;
import com.app.user.dynamic.ui.gift.DynamicGiftVH;

public class DynamicGiftBinding
        extends com.app.user.databinding.ItemDialogDynamicGiftPanelBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Covers slots 2 to 5 only. Slot 0 is the root, slot 1 an ImageView and slot 6 the selected
     * mark, and none has an id entry.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // 0x1: visibility field, 0x2: drawable field, 0x4: view holder, 0x8: invalidate all
    public long dirtyFlags = -1L;

    static {
        // Maps each layout id to its slot in the array mapBindings fills, which the three-argument
        // constructor then reads by index.
        int id = ViewIds.gift_text_2;
        viewIdMap.put(id, 2);
        id = ViewIds.gift_image;
        viewIdMap.put(id, 3);
        id = ViewIds.gift_text_4;
        viewIdMap.put(id, 4);
        id = ViewIds.gift_text_5;
        viewIdMap.put(id, 5);
    }

    public DynamicGiftBinding(
            DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6, matching the highest index the three-argument constructor
        // reads.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, includes,
                        viewIdMap));
    }

    /**
     * Handles slot 0, which executeBindings registers as the view holder's visibility field. Only
     * a change to its value sets bit 0x1, and returning true tells the base class a rebind is due.
     */
    public final boolean onChangeCountField(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR.value) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as for slot 0, but for the drawable field in slot 1, setting bit 0x2.
     */
    public final boolean onChangeIconField(ObservableField<Drawable> field, int fieldId) {
        if (fieldId == BR.value) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewHolder(DynamicGiftVH viewHolder) {
        this.viewHolder = viewHolder;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x8 is in every mask executeBindings tests, so
            // all views are rebound anyway.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCountField((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeIconField((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewHolder == variableId) {
            setViewHolder((DynamicGiftVH) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        int giftBadgeVisible = 0;
        SingleClickListener send = null;
        Drawable giftIconDirtyFlag = null;
        SingleClickListener select = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change arriving during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DynamicGiftVH viewHolder = this.viewHolder;
        // Masks: 13 is 0x1|0x4|0x8, 12 is 0x4|0x8 and 14 is 0x2|0x4|0x8. A drawable change alone
        // leaves 0x2, so only the 14 branch runs and the badge's visibility and listeners stay as
        // they were.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                ObservableField<Integer> visibilityDirtyFlag = null;
                if (viewHolder != null) {
                    visibilityDirtyFlag = viewHolder.getVisibility();
                }
                // Re-registering slot 0 on each pass makes the binding watch whichever field the
                // current view holder returns.
                updateRegistration(0, visibilityDirtyFlag);
                // safeUnbox turns a null value into 0, which is View.VISIBLE, so a missing holder
                // or field leaves the badge shown.
                giftBadgeVisible = ViewDataBinding.safeUnbox(
                        visibilityDirtyFlag != null ? visibilityDirtyFlag.get() : null);
            }
            if ((dirtyFlags & 12L) != 0 && viewHolder != null) {
                send = viewHolder.getOnClickSendGift();
                select = viewHolder.getSelectClickListener();
            }
            if ((dirtyFlags & 14L) != 0) {
                ObservableField<Drawable> iconDirtyFlag = null;
                if (viewHolder != null) {
                    iconDirtyFlag = viewHolder.getDrawable();
                }
                updateRegistration(1, iconDirtyFlag);
                if (iconDirtyFlag != null) {
                    giftIconDirtyFlag = iconDirtyFlag.get();
                }
            }
        }
        if ((dirtyFlags & 12L) != 0) {
            ViewExtKt.setOnClickAction(this.giftIcon, select);
            ViewExtKt.setOnClickAction(this.giftBadge, send);
        }
        if ((dirtyFlags & 14L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.giftIcon, giftIconDirtyFlag);
        }
        if ((dirtyFlags & 13L) != 0) {
            this.giftBadge.setVisibility(giftBadgeVisible);
        }
    }

    public DynamicGiftBinding(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 matches the two observed slots, and the views are passed in the parent's parameter
        // order, not slot order.
        super(bindingComponent, root, 2,
                (ConstraintLayout) bindings[6],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (ImageView) bindings[1]);

        // Clears the layout tags on these three views. setRootTag then ties this binding to the
        // root view, and invalidateAll schedules the first full bind.
        this.giftIcon.setTag(null);
        this.selectedMark.setTag(null);
        this.giftBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
