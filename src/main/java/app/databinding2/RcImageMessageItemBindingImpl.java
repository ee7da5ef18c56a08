/*
 * Looks up six views of a custom image message layout by id, among them a SuperImageView, a
 * ProgressBar and a TextView, and hands them to the superclass constructor. It binds no data:
 * setVariable returns false for every id, and executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;

/** Binds layout rc_image_message_item_custom: its views by id. */
public class RcImageMessageItemBindingImpl extends RcImageMessageItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.superImageView, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.view2, 6);
    }

    /**
     * All bits are set until the constructor's invalidateAll leaves 0x2. That bit only keeps
     * hasPendingBindings true until the first executeBindings pass.
     */
    private long mDirtyFlags = -1;

    public RcImageMessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RcImageMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SuperImageView) bindings[1],
                (LinearLayout) bindings[2],
                (ProgressBar) bindings[3],
                (RelativeLayout) bindings[4],
                (TextView) bindings[5],
                (View) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view.
        // invalidateAll then requests the first binding pass.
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
