/*
 * Binds a like row, made of a count text, an icon image and a recycler view, from a view holder
 * variable. setVariable stores the holder and forces a rebind. executeBindings then registers two
 * observables from the holder at local ids 0 and 1, copies their values into the text and image,
 * and attaches the holder's click listener to the image. A change in either observable sets a
 * dirty bit through onFieldChange, and the next pass reads both again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;

/** Binds layout view_dynamic_detail_thumbs_up_list: its views by id; the likes row's count, icon and like button. */
public class ThumbsUpListBindingBaseImpl extends ThumbsUpListBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.textView, 3);
    }

    private long mDirtyFlags = -1;
    /**
     * Null until setVariable is called; while it is null, executeBindings leaves the views
     * untouched.
     */
    private com.app.user.dynamic.ui.detail.DynamicDetailThumbsUpListVH vh;

    public ThumbsUpListBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ThumbsUpListBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local field ids 0 and 1 for the two registrations in
        // executeBindings.
        super(bindingComponent, root, 2,
                (ImageView) bindings[1],
                (SuperRecyclerView) bindings[2],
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
        // Only the id ModeConstants.sizeLimit is accepted; other ids return false and leave vh
        // unchanged.
        if (variableId != app.base.fragment.ModeConstants.sizeLimit) return false;
        // The cast throws ClassCastException for any other type.
        vh = (com.app.user.dynamic.ui.detail.DynamicDetailThumbsUpListVH) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A change in either observable sets bit 0x1; returning true asks the base to schedule
            // a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (vh == null) return;
        // Registering on each pass moves the listener to whatever observable the holder returns
        // now, so a replaced observable is still followed.
        updateRegistration(0, vh.getCountText());
        updateRegistration(1, vh.getIconDrawable());
        textView.setText(vh.getCountText().get());
        imageView.setImageDrawable(vh.getIconDrawable().get());
        imageView.setOnClickListener(vh.getClickListener());
    }
}
