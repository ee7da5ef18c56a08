/*
 * Binds a sender info card: an AvatarDConstraintLayout root with a background, a rounded avatar
 * holder, an avatar, a decoration view, a nickname, a description and a car ImageView. Views are
 * found by id into eight slots, and seven are passed to AvatarCardBase in its constructor's order
 * while this class keeps the root. With no variables or observed fields, invalidateAll only
 * schedules a pass that clears the dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.blind.date.pan.xin.R;

public class SenderInfoBinding extends AvatarCardBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 hold the id-mapped views. Slot 0 belongs to the root, which is found by
        // tag.
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.rcRelAvatar, 2);
        sViewsWithIds.put(R.id.ivSenderAvatar, 3);
        sViewsWithIds.put(R.id.avatarDecorateView, 4);
        sViewsWithIds.put(R.id.tvNick, 5);
        sViewsWithIds.put(R.id.tvDesc, 6);
        sViewsWithIds.put(R.id.ivCar, 7);
    }

    public long mDirtyFlags = -1L;
    public final AvatarDConstraintLayout avatarLayout;

    public SenderInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 8 covers the root at slot 0 plus seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SenderInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, not slot order. For example, bindings[4]
        // (avatarDecorateView) is first and bindings[5] (tvNick) is last.
        super(bindingComponent, root, 0
                , (AvatarDecorateView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[3]
                , (RCRelativeLayout) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]);
        // The root from slot 0 is cast and kept in this class's own avatarLayout field.
        AvatarDConstraintLayout avatarD = (AvatarDConstraintLayout) bindings[0];
        this.avatarLayout = avatarD;
        // Clears the lookup tag before setRootTag records this binding on the root.
        this.avatarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the bit makes hasPendingBindings true until executeBindings resets it.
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
        // No fields are registered, so every change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass has nothing to apply and only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports success without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }
}
