package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout adapter_pay_faith: its views by id. */
public class BaseLayoutBindingImpl extends BaseLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paramSpace, 1);
        sViewsWithIds.put(R.id.paramConstraintLayout, 2);
        sViewsWithIds.put(R.id.paramImageView1, 3);
        sViewsWithIds.put(R.id.paramConstraintLayout1, 4);
        sViewsWithIds.put(R.id.paramSpace1, 5);
        sViewsWithIds.put(R.id.paramTextView1, 6);
        sViewsWithIds.put(R.id.paramTextView2, 7);
        sViewsWithIds.put(R.id.paramTextView3, 8);
        sViewsWithIds.put(R.id.paramTextView4, 9);
    }

    private long mDirtyFlags = -1;

    public BaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Space) bindings[1],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[4],
                (Space) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9]);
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
