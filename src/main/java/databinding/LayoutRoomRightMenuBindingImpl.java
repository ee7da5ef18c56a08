/*
 * Finds the right menu's nine views by id while the binding is built and passes them to the
 * superclass in the order the id map assigns. No variable, observable or expression is bound, so
 * setVariable rejects every id, onFieldChange never asks for a rebind and executeBindings only
 * resets mDirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout layout_room_right_menu: its views by id; ActivityRoomThreeBindingImpl binds them to the room's state and clicks. */
public class LayoutRoomRightMenuBindingImpl extends LayoutRoomRightMenuBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot from 1 to 9, and slot 0 is the LinearLayout root. For example,
        // R.id.banner maps to slot 5, which the constructor casts to BannerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flActivityBannerUnder, 1);
        sViewsWithIds.put(R.id.bannerContainer, 2);
        sViewsWithIds.put(R.id.ivBannerClose, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.tvOnlineCount, 6);
        sViewsWithIds.put(R.id.tvMediumMore, 7);
        sViewsWithIds.put(R.id.tvSwitchCamera, 8);
        sViewsWithIds.put(R.id.tvCloseRoom, 9);
    }

    private long mDirtyFlags = -1;

    public LayoutRoomRightMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine mapped views. A mapped id not present in the inflated
        // layout leaves a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutRoomRightMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[1],
                (android.view.View) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.view.View) bindings[4],
                (com.basic.view.banner.BannerView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty with bit 0x2 and schedules a pending bind, so hasPendingBindings
        // is true until that bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
