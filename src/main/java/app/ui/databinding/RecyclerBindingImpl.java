/*
 * Finds the recycler view, count text and title text by id and accepts a RecordHeaderVM as its
 * viewModel variable. When bound, it writes the model's title into titleText and its date into
 * countText. setVariable stores the model, marks it dirty and asks for a rebind; executeBindings
 * later clears the flags and reads the two fields once.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;

/** Binds layout room_gift_turntable_record_vh: its views by id; the row's title and date. */
public class RecyclerBindingImpl extends RecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.countText, 2);
        sViewsWithIds.put(R.id.titleText, 3);
    }

    private turntable.RecordHeaderVM row;

    private long mDirtyFlags = -1;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SuperRecyclerView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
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
        if (app.BR.viewModel == variableId) {
            this.row = (turntable.RecordHeaderVM) variable;
            synchronized (this) {
                // Bit 0x1 marks a new model, and bit 0x2, set by invalidateAll, marks a full
                // rebind. executeBindings does not check which bit is set and rewrites both texts
                // either way.
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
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
        // With no model, the texts keep whatever they showed before. The two fields are read here
        // but not registered, so later changes to them appear only after another rebind.
        if (row != null) {
            titleText.setText(row.getTitle().get());
            countText.setText(row.getDate().get());
        }
    }
}
