/*
 * Binds a gift receiver list item by mapping its inflated views into slots and keeping
 * messageView's text in step with the receiver's profile nickname. Setting the receiver sets bit
 * 0x1 in mDirtyFlags, and invalidating sets bit 0x2; both then request a rebind. executeBindings
 * takes and clears those bits under the lock and, if either was set, reads the nickname and writes
 * it.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.app.business.user.QueryUserResponseBean;
import com.blind.date.pan.xin.R;

public class GiftReceiverItemBinding extends GiftReceiverBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 0 and 1 have no
     * entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_avatar, 2);
        sViewsWithIds.put(R.id.item_dialog_gift_receiver_iv_avatar, 3);
        sViewsWithIds.put(R.id.item_dialog_gift_receiver_tv_identity, 4);
        sViewsWithIds.put(R.id.item_dialog_gift_receiver_fl_sex, 5);
        sViewsWithIds.put(R.id.item_dialog_gift_receiver_iv_sex, 6);
        sViewsWithIds.put(R.id.item_dialog_gift_receiver_tv_info, 7);
        sViewsWithIds.put(R.id.item_dialog_gift_receiver_tv_check, 8);
    }
    // views
    public final RelativeLayout rootLayout;

    public GiftReceiverItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 through 8, one per mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public GiftReceiverItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.messageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2. The first binding pass therefore writes the nickname even when no
        // receiver has been set.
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
        // Only id 8 is handled; any other id returns false, so the caller knows the variable was
        // not taken.
        if (8 == variableId) {
            setReceiver((com.app.room.bean.DialogGiftReceiverAdapterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReceiver(com.app.room.bean.DialogGiftReceiverAdapterBean Receiver) {
        this.receiver = Receiver;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The flag is set under the lock before the rebind request, so the pending pass sees it.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.app.room.bean.DialogGiftReceiverAdapterBean receiver = this.receiver;
            java.lang.String receiverProfileNick = null;
            QueryUserResponseBean.Profile receiverProfile = null;

        // Mask 0x3 covers both bits. For example, after construction the flags are 0x2, 0x2 & 0x3
        // is nonzero, and the text is set to null because receiver is still null.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null receiver or a null profile leaves the nickname null rather than throwing.
                if (receiver != null) {
                    // read receiver.profile
                    receiverProfile = receiver.getProfile();
                }

                if (receiverProfile != null) {
                    // read receiver.profile.nick
                    receiverProfileNick = receiverProfile.getNick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.messageView, receiverProfileNick);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): receiver
        flag 1 (0x2L): null
    flag mapping end*/
}
