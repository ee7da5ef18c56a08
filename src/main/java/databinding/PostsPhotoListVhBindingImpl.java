/*
 * Finds the root, manager and photoView in a three-slot array and passes the last two up as the
 * public fields. It watches no observable fields, so dirty bits come only from setViewModel (0x1)
 * and invalidateAll (0x2). Each pass just clears them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.user.blind_date.community.mine_posts.PostsPhotoListVH;
import com.blind.date.pan.xin.R;

/** Binds layout posts_photo_list_vh: its views by id; the variable only rebinds, no expression reads it. */
public class PostsPhotoListVhBindingImpl extends PostsPhotoListVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.manager, 1);
        sViewsWithIds.put(R.id.photoView, 2);
    }

    /**
     * -1 counts as pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public PostsPhotoListVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PostsPhotoListVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, so onFieldChange never receives a change and always
        // answers false.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (android.widget.ImageView) bindings[2]);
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
        if (BR.viewModel == variableId) {
            setViewModel((PostsPhotoListVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PostsPhotoListVH viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.viewModel and schedules a pass, though that pass changes no
        // view.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does, and it is what lets hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
}
