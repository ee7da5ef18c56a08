/*
 * Binds a UserAccountSearchResultVH to a search result row. The row shows an avatar loaded from a
 * URL, a gender drawable, an image whose visibility comes from the holder, a background resource
 * on the id layout, a click action on the root and two texts. setSearchResult stores the holder in
 * vh, sets bit 0 and requests a rebind. When bit 0 or bit 1 is set, executeBindings reads every
 * value from the holder and applies all of them. No observables are registered, so changes inside
 * the holder only appear after another setSearchResult or invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.basic.event.AppBindingIds;

import com.app.business.view.circle.RCRelativeLayout;

public class UserAccountSearchResultBinding extends UserAccountSearchResultBinding2  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only the avatar layout is found by id, at index 7. The other views, at indices 0 to 6,
        // are located through their binding tags.
        viewsWithIds.put(AppBindingIds.ResourceIds.avatarLayout, 7);
    }
    
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    public long dirtyFlags = -1;
    
    public UserAccountSearchResultBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent,
             root,
             ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    
    public UserAccountSearchResultBinding(final DataBindingComponent bindingComponent,
                                           final View root, final Object[] bindings) {
        // The 0 means no observable slots, because nothing observable is bound.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                              (ImageView) bindings[4],
                              (ImageView) bindings[5],
                              (LinearLayout) bindings[3],
                              (RCRelativeLayout) bindings[7],
                              (TextView) bindings[6],
                              (TextView) bindings[2]
        );
        // These calls clear the tags that mapBindings used to find the views. The RCRelativeLayout
        // at index 7 was found by id and keeps its tag.
        this.avatarOne.setTag(null);
        this.avatarTwo.setTag(null);
        this.avatarThree.setTag(null);
        this.idLayout.setTag(null);
        this.rootLayout =
          (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Bit 1 is invalidate-all. Because the constructor calls this, the first
                    // executeBindings applies every value even before a holder is set.
                    dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only eventLoad is accepted, cast to UserAccountSearchResultVH; any other id returns
        // false.
        if (AppBindingIds.EventCodes.eventLoad == variableId) {
            setSearchResult((com.app.user.account.ui.search.UserAccountSearchResultVH) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setSearchResult(com.app.user.account.ui.search.UserAccountSearchResultVH SearchResult) {
        this.vh = SearchResult;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppBindingIds.EventCodes.eventLoad);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int realNameTagVH = 0;
        app.spans.SingleClickListener recyclerItemModel = null;
        int genderResIdVH = 0;
        java.lang.String ageAndLocationVH = null;
        android.graphics.drawable.Drawable genderDrawableVH = null;
        java.lang.String avatarUrlVH = null;
        com.app.user.account.ui.search.UserAccountSearchResultVH SearchResult = vh;
        java.lang.String nick2VH = null;

        // 0x3 covers both bits, so any pending change re-reads all seven values. With a null vh
        // the defaults stay: null strings, drawable and listener, and 0 for the ints.
        if ((dirtyFlags & 0x3L) != 0) {
                if (SearchResult != null) {
                    // read SearchResult.recyclerItemModel
                    recyclerItemModel = SearchResult.getClickItem();
                    // read SearchResult.realNameTag
                    realNameTagVH = SearchResult.getRealNameTag();
                    // read SearchResult.genderResId
                    genderResIdVH = SearchResult.getGenderResId();
                    // read SearchResult.ageAndLocation
                    ageAndLocationVH = SearchResult.getAgeAndLocation();
                    // read SearchResult.genderDrawable
                    genderDrawableVH = SearchResult.getDrawableGender();
                    // read SearchResult.avatarUrl
                    avatarUrlVH = SearchResult.getAvatarUrl();
                    // read SearchResult.nick2
                    nick2VH = SearchResult.getNick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.extensions.ImageViewExtKt.loadImage(this.avatarOne, avatarUrlVH, null, null, null, null, null, null, null, null, null, null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarTwo, genderDrawableVH);
            // realNameTagVH goes straight to setVisibility, so the holder must return a View
            // visibility constant; the default 0 shows the view.
            this.avatarThree.setVisibility(realNameTagVH);
            app.extensions.ViewExtKt.setBackgroundResId(this.idLayout, genderResIdVH);
            app.extensions.ViewExtKt.setOnClickAction(this.rootLayout, recyclerItemModel);
            // nameText receives the age-and-location string and idText receives the nick, so
            // swapping these views means swapping the getters too.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ageAndLocationVH);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idText, nick2VH);
        }
    }
    /* flag mapping
        flag 0 (0x1L): SearchResult
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
