/*
 * Maps the publish-posts layout into twelve view slots and binds one PublishPostsVM to it. The
 * only binding expression puts the view model's age click listener on the cover image. Setting the
 * view model or invalidating raises dirty bits and requests a rebind. executeBindings then takes
 * and clears those bits under the instance lock and applies the listener again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.spans.SingleClickListener;
import app.extensions.ViewExtKt;
import app.basic.event.EventCodes;
import app.basic.event.ResourceIds;

import com.app.business.view.CustomNoTouchViewPager;
import com.app.user.blind_date.community.mine_posts.PublishPostsVM;
import com.basic.view.StatusBarHolderView;

/**
 * Binds PublishPostsVM to the layout. Dirty bit 1 marks a new view model and bit 2 a full
 * invalidation. Bindings run when either bit is set, which is what dirtyFlags & 3 tests.
 */
public class PublishPostsBinding7 extends PublishPostsBinding4 {
    public final ConstraintLayout mboundView11;
    public long mDirtyFlags;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View id -> index of the view in the bindings array
    static {
        sViewsWithIds.put(ResourceIds.statusBarHolder, 2);
        sViewsWithIds.put(ResourceIds.titleText, 3);
        sViewsWithIds.put(ResourceIds.labelText, 4);
        sViewsWithIds.put(ResourceIds.space, 5);
        sViewsWithIds.put(ResourceIds.headerLayout, 6);
        sViewsWithIds.put(ResourceIds.contentLayout, 7);
        sViewsWithIds.put(ResourceIds.statusText, 8);
        sViewsWithIds.put(ResourceIds.progressBar, 9);
        sViewsWithIds.put(ResourceIds.pagerLayout, 10);
        sViewsWithIds.put(ResourceIds.viewPager, 11);
    }

    public PublishPostsBinding7(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: index 0 holds the root, index 1 the cover image, and indexes 2 to 11 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public PublishPostsBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[6], (RelativeLayout) bindings[10], (TextView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[7], (ProgressBar) bindings[9], (CustomNoTouchViewPager) bindings[11], (Space) bindings[5], (StatusBarHolderView) bindings[2], (TextView) bindings[8], (TextView) bindings[3]);
        // The value -1 sets every bit, and invalidateAll below narrows it to 2, so the first
        // executeBindings pass always runs.
        this.mDirtyFlags = -1L;
        this.coverImage.setTag(null);
        this.mboundView11 = (ConstraintLayout) bindings[0];
        this.mboundView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(PublishPostsVM publishPostsVM) {
        this.viewModel = publishPostsVM;
        synchronized (this) {
            // The OR keeps a pending invalidation bit, so a full rebind that is already queued is
            // not lost.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(EventCodes.eventLoad);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits, including the -1 from the constructor, with the single
            // invalidation bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the eventLoad id is handled here, and false tells the caller the variable was not
        // taken. A value of any other type throws ClassCastException.
        if (EventCodes.eventLoad != variableId) {
            return false;
        }
        setViewModel((PublishPostsVM) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are tracked and
        // nothing is rebound from here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        SingleClickListener singleClickListener;
        long dirtyFlags;
        // Reading and clearing the bits in one locked block means bits set while the bindings
        // below run are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PublishPostsVM publishPostsVM = this.viewModel;
        long viewModelFlags = dirtyFlags & 3;
        // Example: with flags 2 and no view model, viewModelFlags is 2 and a null listener is
        // applied. After setViewModel, flags 1 give 1 and getAgeClick is applied.
        if (viewModelFlags == 0 || publishPostsVM == null) {
            singleClickListener = null;
        } else {
            singleClickListener = publishPostsVM.getAgeClick();
        }
        // When neither bit is set, the cover image listener is left as it was.
        if (viewModelFlags != 0) {
            ViewExtKt.setOnClickAction(this.coverImage, singleClickListener);
        }
    }
}
