/*
 * Concrete binding for a gift-message row. A static table assigns each child view ID a slot, and
 * mapBindings collects the views into a 12-slot array. The three-argument constructor casts each
 * slot into the AvatarItemBinding constructor's parameter order, and slot 0 becomes the root
 * layout. A single dirty flag tracks pending work: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and no view is updated because nothing is bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.blind.date.pan.xin.R;

public class GiftMessageItemBinding extends AvatarItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven IDs fill slots 1 to 11; slot 0 is the root, which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 1);
        sViewsWithIds.put(R.id.rcRelAvatar, 2);
        sViewsWithIds.put(R.id.ivSenderAvatar, 3);
        sViewsWithIds.put(R.id.avatarDecorateView, 4);
        sViewsWithIds.put(R.id.llSendInfo, 5);
        sViewsWithIds.put(R.id.tvSenderInfo, 6);
        sViewsWithIds.put(R.id.tvGiftInfo, 7);
        sViewsWithIds.put(R.id.ivGiftIcon, 8);
        sViewsWithIds.put(R.id.ivGiftNumUnit, 9);
        sViewsWithIds.put(R.id.ivGiftNumPlaceHolder, 10);
        sViewsWithIds.put(R.id.tvGiftCount, 11);
    }
    public final AvatarDConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;
    public GiftMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 12 slots are the root plus the eleven mapped IDs; adding an ID to the table means
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public GiftMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the table: avatarDecorateView sits in slot 4 but is the first
        // view argument, and the plain View in slot 1 is passed last.
        super(bindingComponent, root, 0
            , (AvatarDecorateView) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (RCRelativeLayout) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[1]
            );
        this.rootLayout = (AvatarDConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // No observables are registered, so any field change is reported as not needing a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int index, Object variable) {
        return true;
    }
}
