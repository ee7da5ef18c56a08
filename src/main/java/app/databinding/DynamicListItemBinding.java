/*
 * Binds one DynamicListVH to a list item: plain getters on the item give texts, click listeners
 * and an avatar URL, and two ObservableFields give timeText's text and iconFive's drawable.
 * setItem and onFieldChange only set bits in mDirtyFlags under synchronized(this) and ask for a
 * pass, and executeBindings takes and clears those bits in one locked step, then redoes just the
 * reads and writes whose masks match. The constructor maps the inflated views into a 19-slot
 * array, hands 18 to the parent, keeps the root here and starts with a full pass.
 */
package app.databinding;

import app.spans.SingleClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import android.view.View;

import app.extensions.ImageViewExtKt;
import app.extensions.ViewExtKt;
import res.BindingIds;
import app.databinding.ViewIds;

/**
 * Binds a DynamicListVH. likeCountText (slot 0, bit 0x1) and drawableObservable (slot 1, bit 0x2)
 * are observed, while plain getters are re-read only when the vm itself changes.
 */
public class DynamicListItemBinding extends DynamicListItemBinding2  {

    /**
     * With no included layouts, mapBindings takes null here and finds views only by their binding
     * tags and the id map below.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array; these are slots 11 to 18,
        // views this class writes nothing to, while slots 0 to 10 are located through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.guidelineStart, 11);
        sViewsWithIds.put(ViewIds.guidelineEnd, 12);
        sViewsWithIds.put(ViewIds.iconImage, 13);
        sViewsWithIds.put(ViewIds.avatarDecorate, 14);
        sViewsWithIds.put(ViewIds.dividerView, 15);
        sViewsWithIds.put(ViewIds.markImage, 16);
        sViewsWithIds.put(ViewIds.flagImage, 17);
        sViewsWithIds.put(ViewIds.imageRecyclerView, 18);
    }
    // views
    public final com.app.user.view.AvatarDConstraintLayout avatarLayout;

    public DynamicListItemBinding(androidx.databinding.DataBindingComponent
     bindingComponent, android.view.View root) {
        // 19 is the size of the bindings array, indexes 0 to 18 as used in the id map and the
        // casts below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,
         root, 19, sIncludes, sViewsWithIds));
    }
    public DynamicListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View
     root, Object[] bindings) {
        // 2 is the observer slot count, one for each ObservableField registered in
        // executeBindings; the casts follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 2
            , (com.app.user.view.AvatarDecorateView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (com.basic.view.SuperImageView) bindings[1]
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            );
        // Slots 0 to 10 are the views that receive values; their binding tags have served
        // mapBindings and are cleared here.
        this.iconOne.setTag(null);
        this.iconThree.setTag(null);
        this.iconFive.setTag(null);
        // Slot 0 is the root layout, kept in this class and given the detail click listener.
        this.avatarLayout = (com.app.user.view.AvatarDConstraintLayout) bindings[0];
        this.avatarLayout.setTag(null);
        this.portraitView.setTag(null);
        this.badgeView.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.actionText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called last, once every view field is assigned, because the pass it schedules writes to
        // those views; it also replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BindingIds.model == variableId) {
            // Only BindingIds.model is accepted. A null vm is stored, and every bound value then
            // becomes null on the next pass.
            setItem((com.app.user.dynamic.ui.recommend.DynamicListVH) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.app.user.dynamic.ui.recommend.DynamicListVH Item) {
        // Stored before the lock is taken, so a pass that picks up the 0x4 bit also sees this vm.
        this.vm = Item;
        synchronized(this) {
            // 0x4 is part of the 0xc, 0xd and 0xe masks, so a new vm re-reads everything and
            // re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding object, not of the views, that the model variable
        // changed.
        notifyPropertyChanged(BindingIds.model);
        // Several setItem calls before the pass runs accumulate in mDirtyFlags, and the pass uses
        // whichever vm is stored when it runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds vm.likeCountText and slot 1 holds vm.drawableObservable, as registered
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Accepts only BindingIds._all, the id a whole-value set on an ObservableField reports; other
     * field ids mark nothing and return false. Bit 0x1 matches only the 0xd mask (0x1 & 0xc and
     * 0x1 & 0xe are zero), so the next pass rewrites just timeText's text.
     */
    public final boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x2, which matches only 0xe, so only iconFive's drawable is re-read and
     * set.
     */
    public final boolean onChangeItemIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ItemIcon, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a change arriving mid-pass sets fresh bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null, and each is written to a view only under the same mask that read it,
        // so null reaches a view only when the vm or its field is null.
        SingleClickListener itemLikesClickListener = null;
        java.lang.String itemLikeCountTextGet = null;
        android.graphics.drawable.Drawable itemDrawableObservableGet = null;
        java.lang.String itemBadge = null;
        com.app.user.dynamic.ui.recommend.DynamicListVH vm = this.vm;
        java.lang.String itemContent = null;
        java.lang.String ItemDynamicTime = null;
        SingleClickListener itemDeleteClickListener = null;
        SingleClickListener itemChatUpClickListener = null;
        SingleClickListener itemMoreClickListener = null;
        java.lang.String itemAvatarUrl = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ItemDrawableObservable = null;
        SingleClickListener itemDetailClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> ItemLikeCountText = null;
        SingleClickListener itemAvatarClickListener = null;
        java.lang.String itemNick = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is vm plus full rebind. The texts and listeners here are plain getters that
            // nothing observes.
            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm.content
                    itemContent = vm.getContent();
                    // read vm.likesClickListener
                    itemLikesClickListener = vm.getLikesClickListener();
                    // read vm.badge
                    itemBadge = vm.getBadge();
                    // read vm.deleteClickListener
                    itemDeleteClickListener = vm.getDeleteClickListener();
                    // read vm.chatUpClickListener
                    itemChatUpClickListener = vm.getChatUpClickListener();
                    // read vm.dynamicTime
                    ItemDynamicTime = vm.getDynamicTime();
                    // read vm.detailClickListener
                    itemDetailClickListener = vm.getDetailClickListener();
                    // read vm.avatarUrl
                    itemAvatarUrl = vm.getAvatarUrl();
                    // read vm.nick
                    itemNick = vm.getNick();
                    // read vm.moreClickListener
                    itemMoreClickListener = vm.getMoreClickListener();
                    // read vm.avatarClickListener
                    itemAvatarClickListener = vm.getAvatarClickListener();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.likeCountText
                    ItemLikeCountText = vm.getLikeCountText();
                }
                // This call runs even when the value is null, which releases the observer on the
                // previous vm's field.
                updateRegistration(0, ItemLikeCountText);

                // A vm that returns a null field leaves the text null, so timeText is written with
                // null.
                if (ItemLikeCountText != null) {
                    // read vm.likeCountText.get()
                    itemLikeCountTextGet = ItemLikeCountText.get();
                }
            }
            // 0xe is drawableObservable (0x2), vm and full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.drawableObservable
                    ItemDrawableObservable = vm.getDrawableObservable();
                }
                // Must stay slot 1, the case in onFieldChange that routes to onChangeItemIcon; the
                // slot numbers here and there have to agree.
                updateRegistration(1, ItemDrawableObservable);

                if (ItemDrawableObservable != null) {
                    // read vm.drawableObservable.get()
                    itemDrawableObservableGet = ItemDrawableObservable.get();
                }
            }
        }
        // With a null vm, every listener, text and the avatar URL are applied as null.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewExtKt.setOnClickAction(this.iconOne, itemDeleteClickListener);
            ViewExtKt.setOnClickAction(this.iconThree, itemMoreClickListener);
            ViewExtKt.setOnClickAction(this.iconFive, itemLikesClickListener);
            ViewExtKt.setOnClickAction(this.avatarLayout, itemDetailClickListener);
            ViewExtKt.setOnClickAction(this.portraitView, itemAvatarClickListener);
            // loadImage gets only the avatar URL; every later argument is passed as null.
            ImageViewExtKt.loadImage(this.portraitView, itemAvatarUrl, null, null, null, null, null, null, null, null, null, null);
            ViewExtKt.setOnClickAction(this.badgeView, itemChatUpClickListener);
            // Texts go to views by the getter shown, not by view name: nameText takes content,
            // subtitleText the nick, contentText the dynamic time and actionText the badge.
            TextViewBindingAdapter.setText(this.nameText, itemContent);
            TextViewBindingAdapter.setText(this.subtitleText, itemNick);
            ViewExtKt.setOnClickAction(this.timeText, itemLikesClickListener);
            TextViewBindingAdapter.setText(this.contentText, ItemDynamicTime);
            TextViewBindingAdapter.setText(this.actionText, itemBadge);
        }
        // iconFive's drawable follows drawableObservable alone, while its click listener changes
        // only with the vm.
        if ((dirtyFlags & 0xeL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconFive, itemDrawableObservableGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs after the 0xc block, so on a full pass timeText gets the likes listener first
            // and then the like count text.
            TextViewBindingAdapter.setText(this.timeText, itemLikeCountTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.likeCountText
        flag 1 (0x2L): vm.drawableObservable
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
