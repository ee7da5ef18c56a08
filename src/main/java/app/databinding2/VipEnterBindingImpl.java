/*
 * Fills VipEnterBinding's three views from the layout's ids. It has no variables and no watched
 * fields, so a rebind pass only clears the flag that invalidateAll set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.app.user.view.AvatarDecorateView;
import com.blind.date.pan.xin.R;

/**
 * setVariable refuses every id and onFieldChange refuses every change, so the views are reached
 * only through their public fields.
 */
public class VipEnterBindingImpl extends VipEnterBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.avatarDecorateView, 2);
        sViewsWithIds.put(R.id.tvName, 3);
    }
    private long mDirtyFlags = -1L;

    public VipEnterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 is the root, 1 to 3 are the ids in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VipEnterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched fields, so onFieldChange is never reached with anything to record.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AvatarDecorateView) bindings[2]
            , (TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would do, since the only thing that reads it is
            // hasPendingBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
