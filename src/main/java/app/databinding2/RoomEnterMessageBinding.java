/*
 * Binds a room entry message layout: an AvatarDConstraintLayout root with an avatar, a decoration
 * view, a VIP icon, an info TextView and a message TextView inside a LinearLayout. The constructor
 * maps seven slots, passes six views to the base class and keeps the root itself. The binding has
 * no variables or observed fields, so each pass only clears its single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.blind.date.pan.xin.R;

public class RoomEnterMessageBinding extends RoomEnterMessageBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 6 in this order. The root keeps slot 0.
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.llEnterInfo, 2);
        sViewsWithIds.put(R.id.ivVip, 3);
        sViewsWithIds.put(R.id.item_room_message_type_other_enter_tv_info, 4);
        sViewsWithIds.put(R.id.tvMessage, 5);
        sViewsWithIds.put(R.id.avatarDecorateView, 6);
    }

    public long mDirtyFlags = -1L;
    public final AvatarDConstraintLayout avatarLayout;

    public RoomEnterMessageBinding(DataBindingComponent bindingComponent, View root) {
        // 7 covers the root plus the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RoomEnterMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. For example, bindings[6]
        // (avatarDecorateView) is passed first.
        super(bindingComponent, root, 0
                , (AvatarDecorateView) bindings[6]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[5]);
        // The root from slot 0 is stored in this class's own avatarLayout field rather than handed
        // to the base class.
        AvatarDConstraintLayout avatarD = (AvatarDConstraintLayout) bindings[0];
        this.avatarLayout = avatarD;
        // Clears the tag that mapBindings used to find the root, before setRootTag stores this
        // binding there.
        this.avatarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no view updates to make; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though no value is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
