/*
 * Fills ItemGiftBinding from an inflated gift message layout by looking up five views by id. It
 * has no variables and no observed values, so executeBindings only clears the dirty flags and
 * setVariable rejects every id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout item_im_gift_message: its views by id. */
public class ItemGiftBindingImpl extends ItemGiftBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.giftInfoText, 2);
        sViewsWithIds.put(R.id.ivGiftLeft, 3);
        sViewsWithIds.put(R.id.ivGiftRight, 4);
        sViewsWithIds.put(R.id.sendToText, 5);
    }

    /**
     * All bits are set until invalidateAll runs in the constructor. After that the only bit used
     * is 0x1, which keeps hasPendingBindings true until the first executeBindings pass clears it.
     */
    private long mDirtyFlags = -1;

    public ItemGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing in this layout is observed, so onFieldChange never
        // has a slot to report.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
