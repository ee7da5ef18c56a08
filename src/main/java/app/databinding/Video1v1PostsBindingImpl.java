/*
 * Binds a posts card's layout, with its recycler view, titles and action text, to the base class,
 * and takes a view holder variable. setVariable stores the holder, marks bit 0x1 dirty and
 * requests a rebind. executeBindings clears the flags and points the action text's click action at
 * the holder's listener. No observables are registered, so only setVariable or invalidateAll start
 * a new pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;

/** Binds layout user_video_1v1_and_blind_date_posts_vh: its views by id. */
public class Video1v1PostsBindingImpl extends Video1v1PostsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.actionText, 6);
    }

    private long mDirtyFlags = -1;

    public Video1v1PostsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 covers the root at slot 0 and slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private Video1v1PostsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (FrameLayout) bindings[2],
                (SuperRecyclerView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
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
        // Only the id EventCodes.eventLoad is accepted; any other id returns false and leaves the
        // stored holder as it was.
        if (app.basic.event.EventCodes.eventLoad != variableId) return false;
        // The cast throws ClassCastException for another type; null is stored, and the next
        // executeBindings then passes a null listener.
        mViewModel = (com.app.user.dynamic.ui.recommend.Video1v1AndEvvaNixPostsVH) variable;
        synchronized (this) {
            // OR keeps the 0x2 set by invalidateAll until the pass runs.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing before reading mViewModel means a setVariable arriving during this pass sets
        // its bit again and gets its own rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The posts' title row opens the community, as the holder's clickListener does.
        app.extensions.ViewExtKt.setOnClickAction(actionText, mViewModel == null ? null : mViewModel.getClickListener());
    }
}
