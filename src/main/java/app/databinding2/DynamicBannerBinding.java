/*
 * Binds a banner layout of a background image, a title, a content text, an image and a frame, with
 * no variables or observables. The constructor takes six mapped views, hands them to the
 * superclass, clears the tag of bottomLayout and requests a first binding. executeBindings only
 * clears the dirty bits, so binding never updates these views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation")
public class DynamicBannerBinding extends ContentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The ids come from two different R classes, and each maps to a slot from 1 to 5 of the
        // bindings array; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.ivBgImage, 1);
        sViewsWithIds.put(com.vivo.push.R.id.title, 2);
        sViewsWithIds.put(com.vivo.push.R.id.content, 3);
        sViewsWithIds.put(com.vivo.push.R.id.image, 4);
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.dynamic_video_banner_fl, 5);
    }
    // pending rebind bits, all set until the first binding
    public long dirtyFlags = -1;

    public DynamicBannerBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Six slots cover index 0 and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DynamicBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the slot order, so each cast
        // must match the view type found at that slot.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the bit replaces any earlier value, and hasPendingBindings stays true
            // until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
