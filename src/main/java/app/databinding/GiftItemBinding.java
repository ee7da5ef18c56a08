/*
 * Binds a gift item layout to a GiftItemVH holder. The constructor gathers the views, setVh stores
 * the holder and sets a dirty bit, and executeBindings later copies the holder's avatar click
 * action onto the left icon. Dirty bits in mDirtyFlags are read and cleared under the object's
 * lock, so setters and the rebind pass can run on different threads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.dynamic.ui.detail.GiftItemVH;

public class GiftItemBinding extends GiftDetailBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-found views take slots 2 to 5 of the array that mapBindings fills; slot 0 is the root
        // and slot 1 the tagged icon.
        sViewsWithIds.put(AppBindingIds.ResourceIds.giftLayout, 2);
        sViewsWithIds.put(AppBindingIds.ResourceIds.giftTitleText, 3);
        sViewsWithIds.put(AppBindingIds.ResourceIds.giftInfoText, 4);
        sViewsWithIds.put(AppBindingIds.ResourceIds.giftImage, 5);
    }
    // views
    public final ConstraintLayout rootLayout;

    public GiftItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the root, one tagged view and the four id views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public GiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (RCRelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        // Clearing the binding tags that mapBindings read leaves these views' tags free;
        // invalidateAll at the end makes the first pass bind everything.
        this.iconLeft.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is invalidate-all and replaces any earlier bits, because a full pass rereads
            // every value anyway.
            mDirtyFlags = 2L;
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
        // Only the eventLoad id is accepted; any other id returns false.
        if (AppBindingIds.EventCodes.eventLoad == variableId) {
            setVh((GiftItemVH) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVh(GiftItemVH vh) {
        this.giftItem = vh;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftItemVH vh = this.giftItem;
        app.spans.SingleClickListener vhIconClickAction = null;

        // Mask 0x3 joins the holder bit and the invalidate-all bit. After construction the flags
        // are 0x2, and 0x2 & 0x3 is nonzero, so the icon gets its action; a null holder gives a
        // null action.
        if ((dirtyFlags & 0x3L) != 0) {



                // read vh != null ? vh.getOnAvatarClick() : null
                vhIconClickAction = ((vh) != null) ? vh.getOnAvatarClick() : null;


                app.extensions.ViewExtKt.setOnClickAction(this.iconLeft, vhIconClickAction);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vh
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
