package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

/**
 * Binds a content container and two image views. There are no variables or observables.
 */
public class WxInfoDialogBinding extends ImagePairBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog_wx_info_iv_close, 3);
        sViewsWithIds.put(R.id.dialog_wx_info_iv_wxImage, 2);
        sViewsWithIds.put(R.id.rlContent, 1);
    }
    // views
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1L;

    public WxInfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Fills 4 slots: 0 is the root, 1 rlContent, 2 the wxImage view, and 3 the close view. The
        // order must match the casts passed to super.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WxInfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Rebinds all the variables and any expressions that depend on the variables.
     * If binding occurs while the previous changes are being processed they will
     * be processed after the current changes. To ensure that bindings are set before
     * the next frame, use {@link #executePendingBindings} which forces any pending changes
     * to be processed immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit: it is set here and cleared by executeBindings.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the flag.
            this.dirtyFlags = 0x0L;
        }
    }
}
