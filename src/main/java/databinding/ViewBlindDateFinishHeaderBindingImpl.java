/*
 * Shows a header avatar and name taken from an ActivityConversationBinding object passed under
 * variable id 22. setVariable stores the object and sets bit 0x1, and invalidateAll sets 0x2. Each
 * pass with either bit set and a non-null object copies the subtitle into nameText. When the title
 * is non-null, the same pass loads it into avatarView as a rounded image.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.base.fragment.GlideImageEngine;
import com.blind.date.pan.xin.R;

/** Binds layout view_blind_date_finish_header: the ended room's avatar and name from its header row. */
public class ViewBlindDateFinishHeaderBindingImpl extends ViewBlindDateFinishHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarView, 1);
        sViewsWithIds.put(R.id.nameText, 2);
    }

    private long mDirtyFlags = -1;

    public ViewBlindDateFinishHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewBlindDateFinishHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast only to View, so a root of any view type fits.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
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
        // Only this numeric id is accepted; any other id returns false.
        if (variableId != 22) return false;
        header = (binding.ActivityConversationBinding) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This setter sends no property-change notice and only requests the rebind.
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        binding.ActivityConversationBinding row = header;
        // A null row skips the pass and leaves the earlier text and image in place.
        if ((dirtyFlags & 0x3L) != 0 && row != null) {
            nameText.setText(row.getSubtitle());
            // A null title skips the load, so the avatar keeps its previous image; the image
            // engine is given the view's own context.
            if (row.getTitle() != null) {
                GlideImageEngine.getInstance().loadRoundedImage(avatarView.getContext(), row.getTitle(), avatarView);
            }
        }
    }
}
