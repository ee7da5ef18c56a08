/*
 * Binds a detail screen's views to a DynamicDetailAVM. The constructor casts slots of the mapped
 * bindings array into view fields, then calls invalidateAll so the first pass binds everything.
 * All pending work lives in the bit mask mDirtyFlags, and every access to it is guarded by
 * synchronizing on this. setAvm and the three change handlers set bits in it. executeBindings
 * takes and clears the mask, reads from avm only what the set bits call for, and re-registers the
 * three observable fields under local ids 0 to 2. It then pushes click listeners, visibilities,
 * the empty text and the page status into the views.
 */
package app.databinding;

import app.extensions.ViewExtKt;
import app.extensions.PageStatusExtKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DynamicDetailBinding2 extends DynamicDetailBindingBase {

    /**
     * A null value tells mapBindings that this layout has no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot, 6 to 10, in the bindings array. Slots 0 to 5 are
        // filled from tagged views, and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.databinding.ViewIds.appBarLayout, 6);
        sViewsWithIds.put(app.databinding.ViewIds.titleText, 7);
        sViewsWithIds.put(app.databinding.ViewIds.scrollView, 8);
        sViewsWithIds.put(app.databinding.ViewIds.recyclerView, 9);
        sViewsWithIds.put(app.databinding.ViewIds.frameLayout, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.basic.view.page.PageStatusLayout pageStatusLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the mask to 0x10.
     */
    public long mDirtyFlags = -1L;

    public DynamicDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 11 is the length of the bindings array: slots 0 to 10, matching the highest slot in
        // sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DynamicDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the local field count, matching the three observable fields that
        // executeBindings registers under ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Slots 0 to 5 were found through their tags, which are cleared once the references are
        // held.
        this.chatView.setTag(null);
        this.deleteView.setTag(null);
        this.moreView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageStatusLayout = (com.basic.view.page.PageStatusLayout) bindings[5];
        this.pageStatusLayout.setTag(null);
        this.headerView.setTag(null);
        // Links this binding to its root view so it can be found from that view later.
        setRootTag(root);
        // The mask becomes 0x10. That bit is part of every test mask in executeBindings (0x18,
        // 0x19, 0x1a, 0x1c), so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x10 bit alone selects every block, and it is the
                // only bit that makes executeBindings write the empty text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the id given to updateRegistration in executeBindings: 0 for
        // selfVisibility, 1 for pageStatusField, 2 for notSelfVisibility. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeAvmCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeAvmStatus((androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus>) object, fieldId);
            case 2 :
                return onChangeAvmTotal((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAvmCount(androidx.databinding.ObservableField<java.lang.Integer> AvmCount, int fieldId) {
        // Only the eventNone property id marks the bit and returns true, which lets the base class
        // schedule a rebind. Any other id leaves the mask alone.
        if (fieldId == AppResourceIds.BindingVariables.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAvmStatus(androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> AvmStatus, int fieldId) {
        if (fieldId == AppResourceIds.BindingVariables.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAvmTotal(androidx.databinding.ObservableField<java.lang.Integer> AvmTotal, int fieldId) {
        if (fieldId == AppResourceIds.BindingVariables.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only eventLoad is accepted. Any other id returns false and leaves avm untouched, while a
        // value of the wrong type makes the cast throw ClassCastException.
        if (AppResourceIds.BindingVariables.eventLoad == variableId) {
            setAvm((com.app.user.dynamic.ui.detail.DynamicDetailAVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of all four test masks (0x18, 0x19, 0x1a, 0x1c), so a new avm rereads every
     * field and listener. A null avm leaves the listeners null, both visibilities at 0 and the
     * status null.
     */
    public void setAvm(@Nullable com.app.user.dynamic.ui.detail.DynamicDetailAVM Avm) {
        this.avm = Avm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(AppResourceIds.BindingVariables.eventLoad);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vmSelfVisibility = null;
        androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> vmPageStatus = null;
        app.spans.SingleClickListener avmDeleteClickListener = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmNotSelfVisibility = null;
        app.spans.SingleClickListener avmMoreClickListener = null;
        app.spans.SingleClickListener avmHeaderClickListener = null;
        com.basic.view.page.PageStatusLayout.PageStatus vmPageStatusGet = null;
        int vmSelfVisibilityGet = 0;
        com.app.user.dynamic.ui.detail.DynamicDetailAVM avm;
        int vmNotSelfVisibilityGet = 0;
        app.spans.SingleClickListener avmChatClickListener = null;

        // Taking the mask and zeroing it under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        avm = this.avm;
        // 0x1f covers all five bits, so when no bit is set nothing is read from avm.
        if ((dirtyFlags & 0x1fL) != 0L) {


            // The listeners are reread only on a new avm or a full invalidate. When avm is null
            // they stay null, and null is what the views receive.
            if (((dirtyFlags & 0x18L) != 0) && (avm != null)) {
                    // read avm::getMoreClickListener()
                    avmMoreClickListener = avm.getMoreClickListener();
                    // read avm::getDeleteClickListener()
                    avmDeleteClickListener = avm.getDeleteClickListener();
                    // read avm::getHeaderClickListener()
                    avmHeaderClickListener = avm.getHeaderClickListener();
                    // read avm::getChatClickListener()
                    avmChatClickListener = avm.getChatClickListener();
            }
            // Example: a selfVisibility change sets only 0x1. Since 0x1 & 0x19 is nonzero while
            // 0x1 ANDed with 0x18, 0x1a or 0x1c is zero, only this block and the deleteView
            // visibility update run.
            if (((dirtyFlags & 0x19L) != 0)) {
                if (avm != null) {
                    // read avm::getSelfVisibility()
                    vmSelfVisibility = avm.getSelfVisibility();
                }
                // Keeps local field 0 attached to the current observable so its changes reach
                // onFieldChange. Passing null drops the old registration.
                updateRegistration(0, vmSelfVisibility);

                // read avm::getSelfVisibility()::get()
                vmSelfVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmSelfVisibility != null) ? vmSelfVisibility.get() : null);
            }
            if (((dirtyFlags & 0x1aL) != 0)) {
                if (avm != null) {
                    // read avm::getPageStatusField()
                    vmPageStatus = avm.getPageStatusField();
                }
                // Re-registering under id 1 means a page status change reaches onChangeAvmStatus
                // through onFieldChange.
                updateRegistration(1, vmPageStatus);

                // read avm::getPageStatusField()::get()
                vmPageStatusGet = (vmPageStatus != null) ? vmPageStatus.get() : null;
            }
            if (((dirtyFlags & 0x1cL) != 0)) {
                if (avm != null) {
                    // read avm::getNotSelfVisibility()
                    vmNotSelfVisibility = avm.getNotSelfVisibility();
                }
                // Re-registering under id 2 means a change to this field reaches onChangeAvmTotal
                // through onFieldChange.
                updateRegistration(2, vmNotSelfVisibility);

                // read avm::getNotSelfVisibility()::get()
                vmNotSelfVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmNotSelfVisibility != null) ? vmNotSelfVisibility.get() : null);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtKt.setOnClickAction(this.chatView, avmChatClickListener);
            ViewExtKt.setOnClickAction(this.deleteView, avmDeleteClickListener);
            ViewExtKt.setOnClickAction(this.moreView, avmMoreClickListener);
            ViewExtKt.setOnClickAction(this.headerView, avmHeaderClickListener);
        }
        // If the field or its value is null, safeUnbox gives 0, which equals View.VISIBLE, so
        // deleteView shows.
        if ((dirtyFlags & 0x19L) != 0) {
            this.deleteView.setVisibility(vmSelfVisibilityGet);
        }
        // Same null rule as above: moreView shows when notSelfVisibility or its value is null.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.moreView.setVisibility(vmNotSelfVisibilityGet);
        }
        // Only invalidateAll sets 0x10, so the empty text is written on the first pass and after
        // each later invalidateAll, not on avm or field changes.
        if ((dirtyFlags & 0x10L) != 0) {
            PageStatusExtKt.setEmptyText(this.pageStatusLayout, "该动态已删除～");
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The status passed here is null whenever avm, its field or the field's value is null.
            PageStatusExtKt.setStatus(this.pageStatusLayout, vmPageStatusGet);
        }
    }
    // flag mapping
    //   flag 0 (0x1L): avm.selfVisibility
    //   flag 1 (0x2L): avm.pageStatusField
    //   flag 2 (0x4L): avm.notSelfVisibility
    //   flag 3 (0x8L): avm
    //   flag 4 (0x10L): null
    // flag mapping end
}
