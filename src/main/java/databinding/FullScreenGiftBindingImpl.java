/*
 * Maps the dialog's four id-named views and wraps the two card views in binding objects of their
 * own before handing everything to FullScreenGiftBinding. No variables or observables are bound,
 * so setVariable and onFieldChange refuse everything and executeBindings only clears the pending
 * bit.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding2.GiftMessageItemBinding;
import app.databinding2.SenderInfoBinding;
import com.blind.date.pan.xin.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds layout room_full_screen_gift_dialog: the gift card (a layout_gift_normal include), the car
 * card (a layout_gift_car include) and the two players, by id.
 */
public class FullScreenGiftBindingImpl extends FullScreenGiftBinding {
    /**
     * With no include table, mapBindings returns the two card roots as plain views, which is why
     * the constructor builds their bindings itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutGiftNormal, 1);
        sViewsWithIds.put(R.id.layoutGiftCar, 2);
        sViewsWithIds.put(R.id.svgaImageView, 3);
        sViewsWithIds.put(R.id.wlTextureView, 4);
    }

    private long mDirtyFlags = -1;

    public FullScreenGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and the four id-named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FullScreenGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                new GiftMessageItemBinding(bindingComponent, (View) bindings[1]),
                new SenderInfoBinding(bindingComponent, (View) bindings[2]),
                (SVGAImageView) bindings[3],
                (FrameLayout) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks the single pending pass; executeBindings reads no bit.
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
