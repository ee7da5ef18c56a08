/*
 * Binds one review view model to the avatar image and the title view. Both views get click actions
 * from the model, and the title view also takes its text and visibility from two observable
 * fields. Setting the model or a field change only sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then clears the bits, rereads only what the matched masks cover and applies it.
 * The two fields use slots 0 and 1, which must match the cases in onFieldChange.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.basic.event.AppBindingIds;
import app.databinding.ViewIds;
import app.extensions.ViewExtKt;
import app.spans.SingleClickListener;

import com.app.user.blind_date.community.mine_posts.review.ReviewMinePostsVM;

public class ReviewMinePostsBinding extends AbstractReviewMinePostsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views are found by id rather than by binding tag, at slots 3 to 5 of the bindings
        // array.
        sViewsWithIds.put(ViewIds.status_bar_holder, 3);
        sViewsWithIds.put(ViewIds.cancel_text, 4);
        sViewsWithIds.put(ViewIds.recycler_view, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView avatarImage;

    public ReviewMinePostsBinding(DataBindingComponent bindingComponent, View root) {
        // 6 sizes the bindings array, one slot for each view indexed 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ReviewMinePostsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, one each for the visibility field and the title field.
        super(bindingComponent, root, 2
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[5]
            , (com.basic.view.StatusBarHolderView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        // Sets only the 0x8 invalidate bit, which every mask in executeBindings contains, so the
        // first pass applies all bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model's visibility field and slot 1 its title field; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 and returns true only for the whole-field event eventNone; other ids return false.
     * onChangeTitle does the same with 0x2.
     */
    public final boolean onChangeCount(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == AppBindingIds.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == AppBindingIds.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The model is stored before bit 0x4 is set, so the next pass reads the new model and rereads
     * both listeners and both fields.
     */
    public void setVm(com.app.user.blind_date.community.mine_posts.review.ReviewMinePostsVM vm) {
        this.mViewModel = vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AppBindingIds.eventLoad);
        super.requestRebind();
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
        if (AppBindingIds.eventLoad == variableId) {
            setVm((com.app.user.blind_date.community.mine_posts.review.ReviewMinePostsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during the pass carry
            // over to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewMinePostsVM vm = this.mViewModel;
        java.lang.String titleString = null;
        SingleClickListener vmCloseClickListenerAvatarImageAndroidIdAvatarImage = null;
        int vmTitleViewHasCountInt1ViewVISIBLEViewGONE = 0;
        SingleClickListener vmCreateClickListenerTitleViewAndroidIdTitleView = null;

        // 0xf covers all four bits. For example, a title change leaves only 0x2, which matches 0xe
        // but not 0xc or 0xd, so only the title is reread and only setText runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // The click listeners are not observed, so they change only with a new model (0x4) or
            // a full invalidation (0x8).
            if ((dirtyFlags & 0xcL) != 0 && vm != null) {
                // read vm.closeClickListener
                vmCloseClickListenerAvatarImageAndroidIdAvatarImage = vm.getCloseClickListener();
                // read vm.createClickListener
                vmCreateClickListenerTitleViewAndroidIdTitleView = vm.getOnClickCreateEvvaNix();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Integer> vmVisibility = null;
                if (vm != null) {
                    vmVisibility = vm.getVisibility();
                }
                updateRegistration(0, vmVisibility);
                // A null model or field unboxes to 0, which is View.VISIBLE, so the title view
                // stays visible.
                vmTitleViewHasCountInt1ViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(vmVisibility != null ? vmVisibility.get() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> vmTitleText = null;
                if (vm != null) {
                    // read vm.titleText
                    vmTitleText = vm.getTitleText();
                }
                // Moves slot 1's listener to the current title field, or removes it when the field
                // is null.
                updateRegistration(1, vmTitleText);
                if (vmTitleText != null) {
                    // read vm.titleText.get()
                    titleString = vmTitleText.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null model passes null listeners to both views.
            ViewExtKt.setOnClickAction(this.avatarImage, vmCloseClickListenerAvatarImageAndroidIdAvatarImage);
            ViewExtKt.setOnClickAction(this.titleView, vmCreateClickListenerTitleViewAndroidIdTitleView);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null model or title field sends a null string to the adapter.
            TextViewBindingAdapter.setText(this.titleView, titleString);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.titleView.setVisibility(vmTitleViewHasCountInt1ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.visibility
        flag 1 (0x2L): vm.titleText
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
