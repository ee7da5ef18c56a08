/*
 * Wires two click listeners from a posts view model onto a title label and a back icon, and
 * watches no observable fields. setViewModel, which setVariable calls for BR.model, stores the
 * model, marks flag 0 and requests a rebind, and executeBindings then reads both listeners and
 * applies them. Flag 1 is the invalidate-all bit, set by invalidateAll, which the constructor
 * calls once so the first pass runs.
 */
package app.databinding;

import app.extensions.ViewExtKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.user.BR;

public class MinePostsBinding extends MinePostsBindingBase {

    public static final IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids map to array slots 3 to 8, while slots 0 to 2 are the views found by layout
        // tags whose tags the constructor clears.
        sViewsWithIds.put(com.app.user.R.id.title_text, 3);
        sViewsWithIds.put(com.app.user.R.id.tab_view, 4);
        sViewsWithIds.put(com.app.user.R.id.divider, 5);
        sViewsWithIds.put(com.app.user.R.id.position, 6);
        sViewsWithIds.put(com.app.user.R.id.navigation_group, 7);
        sViewsWithIds.put(com.app.user.R.id.message_icon, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public MinePostsBinding(DataBindingComponent bindingComponent, View root) {
        // The size 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MinePostsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.Space) bindings[5]
            , (com.basic.view.StatusBarHolderView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.backIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The model variable id is routed to setViewModel, and any other id is left unset and
        // reported as false.
        if (BR.model == variableId) {
            setViewModel((com.app.user.blind_date.community.mine_posts.MinePostsVM) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.app.user.blind_date.community.mine_posts.MinePostsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 alone falls within the 0x3 mask, so a new model is enough to rebind both
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setViewModel call during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.user.blind_date.community.mine_posts.MinePostsVM viewModel = mViewModel;
        app.spans.SingleClickListener viewModelPreStepClickListener = null;
        app.spans.SingleClickListener viewModelCreatePostsClickListener = null;

        // 0x3 covers both the model flag and the invalidate-all flag, so either one rereads the
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both listeners stay null and are still passed on to the
                // views below.
                if (viewModel != null) {
                    // read ViewModel.PreStepClickListener
                    viewModelPreStepClickListener = viewModel.getOnClickPreStep();
                    // read ViewModel.CreatePostsClickListener
                    viewModelCreatePostsClickListener = viewModel.getOnClickCreatePosts();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtKt.setOnClickAction(this.titleText, viewModelCreatePostsClickListener);
            ViewExtKt.setOnClickAction(this.backIcon, viewModelPreStepClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
