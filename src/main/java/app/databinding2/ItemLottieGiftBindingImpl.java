/*
 * Looks up five views of a gift animation layout by id and passes them, cast to SuperImageView,
 * TextView and LottieAnimationView, to the superclass constructor. There are no variables or
 * observed values: setVariable returns false for every id, and executeBindings only clears the
 * dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;

/** Binds layout dialog_room_two_applying_mic: its views by id. */
public class ItemLottieGiftBindingImpl extends ItemLottieGiftBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverImage, 1);
        sViewsWithIds.put(R.id.nameText, 2);
        sViewsWithIds.put(R.id.giftAnimation, 3);
        sViewsWithIds.put(R.id.countText, 4);
        sViewsWithIds.put(R.id.iconImage, 5);
    }

    /**
     * Starts fully set. The constructor's invalidateAll leaves 0x2, whose only effect is to keep
     * hasPendingBindings true until the first executeBindings pass.
     */
    private long mDirtyFlags = -1;

    public ItemLottieGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 plus the five ids in the table. The casts in the next constructor
        // need each view in the layout to have the type expected at its index, or a
        // ClassCastException is thrown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemLottieGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SuperImageView) bindings[1],
                (TextView) bindings[2],
                (LottieAnimationView) bindings[3],
                (TextView) bindings[4],
                (SuperImageView) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
