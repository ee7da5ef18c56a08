/*
 * Binds one feed-card row to a DynamicVH item: the item and two observable fields on it fill the
 * avatar, name, time, content, like icon and like count, and set the click actions. Setters and
 * field callbacks only OR bits into dirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock and pushes only the affected values to the views. Bit 0x1
 * is observable slot 0 (the like-count text), 0x2 is slot 1 (the like drawable), 0x4 is the item
 * and 0x8 is a full invalidation.
 */
package app.databinding;

import useradapter.AvatarDecorateAdapter;
import app.extensions.ViewExtKt;
import app.extensions.ImageViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
public class DynamicCardBindingImpl extends com.app.user.databinding.UserDynamicVhBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their index in the bindings array; only the
     * grid view, at index 9, is found this way.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.databinding.ViewIds.gridView, 9);
    }
    // views
    public final com.app.user.view.AvatarDConstraintLayout avatarContainer;
    /**
     * Index 5; both its visibility and its click come from the item's delete settings.
     */
    public final android.widget.TextView statusText;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    public long dirtyFlags = -1;
    public DynamicCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Walks the view tree once and fills a 10-slot array, indices 0 to 9, which the other
        // constructor casts into view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DynamicCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching slots 0 and 1 used in executeBindings.
        super(bindingComponent, root, 2
            , (com.app.user.view.AvatarDecorateView) bindings[2]
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[9]
            , (com.basic.view.SuperImageView) bindings[1]
            , (com.basic.view.SuperImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag each bound view carried so that mapBindings could locate it.
        this.avatarView.setTag(null);
        this.avatarContainer = (com.app.user.view.AvatarDConstraintLayout) bindings[0];
        this.avatarContainer.setTag(null);
        this.statusText = (android.widget.TextView) bindings[5];
        this.statusText.setTag(null);
        this.avatarImage.setTag(null);
        this.likeImage.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        this.likeCountText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before an
        // item is set, using null and zero defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them; bit 0x8 is in every mask (0xc, 0xd,
            // 0xe), so this bit alone forces every view to be rewritten.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind was requested but executeBindings has not yet taken the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (ids.BindingIds.viewModel == variableId) {
            setDynamicVH((com.app.user.dynamic.DynamicVH) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDynamicVH(com.app.user.dynamic.DynamicVH DynamicVH) {
        // The item is stored before bit 0x4 is set, so a bind that takes that bit reads the new
        // item.
        this.item = DynamicVH;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that its viewModel variable changed, then asks for a
        // rebind instead of binding at once.
        notifyPropertyChanged(ids.BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the item's like-count text
        // field, 1 for its like drawable.
        switch (localFieldId) {
            case 0 :
                return onChangeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAvatarField((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNameField(androidx.databinding.ObservableField<java.lang.String> NameField, int fieldId) {
        // Only a change of the whole field (_all) marks slot 0 dirty; any other field id returns
        // false and triggers no rebind.
        if (fieldId == ids.BindingIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAvatarField(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> AvatarField, int fieldId) {
        // Same rule for slot 1, setting bit 0x2.
        if (fieldId == ids.BindingIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // update sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.app.user.dynamic.DynamicVH data = this.item;
        int statusTextAndroidXVisibilityDeleteVisibility = 0;
        int layoutId;
        java.lang.String contentData;
        java.lang.String likeCountTextFieldGet;
        android.graphics.drawable.Drawable likeImageAndroidGraphicsDrawableDrawableLikeDrawableGet;
        app.spans.SingleClickListener avatarContainerDetailCommand;
        com.app.user.view.AvatarDecorateView.AvatarDecorate avatarViewAvatarDecorateDataAvatarDecorate;
        app.spans.SingleClickListener likeImagePraiseCommand;
        java.lang.String timeTextAndroidStringDataCreatedTimeDesc;
        java.lang.String nameData;
        java.lang.String avatarUrlData;
        app.spans.SingleClickListener statusTextDeleteCommand;

        // 0xf covers every bit; with none set, all values take the null defaults of the outer else
        // and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
                // Plain item properties are read only when the item changed or everything is
                // invalid (mask 0xc). With a null item they fall back to null and 0, so the texts
                // and listeners are cleared and statusText gets visibility 0, which is
                // View.VISIBLE.
                if ((dirtyFlags & 0xcL) != 0 && data != null) {
                    // read data.deleteVisibility
                    statusTextAndroidXVisibilityDeleteVisibility = data.getDeleteVisibility();
                    // read data.content
                    contentData = data.getContent();
                    // read data.avatarUrl
                    avatarUrlData = data.getAvatarUrl();
                    // read data.layoutId
                    layoutId = data.getAvatarPlaceholderRes();
                    // read data.deleteCommand
                    statusTextDeleteCommand = data.getOnClickDelete();
                    // read data.detailCommand
                    avatarContainerDetailCommand = data.getOnClickDetail();
                    // read data.avatarDecorate
                    avatarViewAvatarDecorateDataAvatarDecorate = data.getAvatarDecorate();
                    // read data.praiseCommand
                    likeImagePraiseCommand = data.getOnClickPraise();
                    // read data.createdTimeDesc
                    timeTextAndroidStringDataCreatedTimeDesc = data.getCreatedTimeDesc();
                    // read data.nick
                    nameData = data.getNick();
                } else {
                    statusTextAndroidXVisibilityDeleteVisibility = 0;
                    contentData = null;
                    avatarUrlData = null;
                    layoutId = 0;
                    statusTextDeleteCommand = null;
                    avatarContainerDetailCommand = null;
                    avatarViewAvatarDecorateDataAvatarDecorate = null;
                    likeImagePraiseCommand = null;
                    timeTextAndroidStringDataCreatedTimeDesc = null;
                    nameData = null;
                }
                // Mask 0xd: the like-count text is reread when its own field fired (0x1), when the
                // item changed, or when everything is invalid.
                if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataLikeCountText;
                    if (data != null) {
                        // read data.likeCountText
                        dataLikeCountText = data.getLikeCountText();
                    } else {
                        dataLikeCountText = null;
                    }
                    // Moves slot 0's listener onto the current item's field, or drops it for a
                    // null field, so a later set() on that field reaches onFieldChange with slot
                    // 0.
                    updateRegistration(0, dataLikeCountText);
                    if (dataLikeCountText != null) {
                        // read data.likeCountText.get()
                        likeCountTextFieldGet = dataLikeCountText.get();
                    } else {
                        likeCountTextFieldGet = null;
                    }
                } else {
                    likeCountTextFieldGet = null;
                }
                // Mask 0xe does the same for the like drawable, using slot 1 and bit 0x2.
                if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> dataLikeDrawable;
                    if (data != null) {
                        // read data.likeDrawable
                        dataLikeDrawable = data.getLikeDrawable();
                    } else {
                        dataLikeDrawable = null;
                    }
                    updateRegistration(1, dataLikeDrawable);
                    if (dataLikeDrawable != null) {
                        // read data.likeDrawable.get()
                        likeImageAndroidGraphicsDrawableDrawableLikeDrawableGet = dataLikeDrawable.get();
                    } else {
                        likeImageAndroidGraphicsDrawableDrawableLikeDrawableGet = null;
                    }
                } else {
                    likeImageAndroidGraphicsDrawableDrawableLikeDrawableGet = null;
                }
        } else {
            avatarContainerDetailCommand = null;
            statusTextDeleteCommand = null;
            likeImagePraiseCommand = null;
            contentData = null;
            nameData = null;
            timeTextAndroidStringDataCreatedTimeDesc = null;
            likeImageAndroidGraphicsDrawableDrawableLikeDrawableGet = null;
            avatarViewAvatarDecorateDataAvatarDecorate = null;
            layoutId = 0;
            avatarUrlData = null;
            likeCountTextFieldGet = null;
        }

        // Example: only the like-count field fired, so dirtyFlags is 0x1. Then 0x1 & 0xc is 0, so
        // this block is skipped; 0x1 & 0xe is 0 as well, and only the setText on likeCountText at
        // the end runs.
        if ((dirtyFlags & 0xcL) != 0) {
                AvatarDecorateAdapter.setDecorateState(this.avatarView, avatarViewAvatarDecorateDataAvatarDecorate);
                ViewExtKt.setOnClickAction(this.avatarContainer, avatarContainerDetailCommand);
                ViewExtKt.setOnClickAction(this.statusText, statusTextDeleteCommand);
            this.statusText.setVisibility(statusTextAndroidXVisibilityDeleteVisibility);
                // Loads the avatar URL into avatarImage with the item's placeholder resource; all
                // remaining arguments are passed as null.
                ImageViewExtKt.loadImage(this.avatarImage, avatarUrlData, null, layoutId, null, null, null, null, null, null, null, null);
                ViewExtKt.setOnClickAction(this.likeImage, likeImagePraiseCommand);
            TextViewBindingAdapter.setText(this.contentText, contentData);
            TextViewBindingAdapter.setText(this.nameText, nameData);
            TextViewBindingAdapter.setText(this.timeText, timeTextAndroidStringDataCreatedTimeDesc);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs when slot 1 fired alone (0x2), as well as on an item change or a full
            // invalidation.
            ImageViewBindingAdapter.setImageDrawable(this.likeImage, likeImageAndroidGraphicsDrawableDrawableLikeDrawableGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.likeCountText, likeCountTextFieldGet);
        }
    }
}
