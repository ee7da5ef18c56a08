package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.blind.date.pan.xin.R;

/** Binds layout activity_room_three: its views by id. */
public class ActivityRoomThreeBindingImpl extends ActivityRoomThreeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flAddFriend, 1);
        sViewsWithIds.put(R.id.ivHeart, 2);
        sViewsWithIds.put(R.id.layoutAddFriend, 3);
        sViewsWithIds.put(R.id.layoutBottom, 4);
        sViewsWithIds.put(R.id.layoutGiftNormal1, 5);
        sViewsWithIds.put(R.id.layoutGiftNormal2, 6);
        sViewsWithIds.put(R.id.layoutGiftNormal3, 7);
        sViewsWithIds.put(R.id.layoutGuestInfo, 8);
        sViewsWithIds.put(R.id.layoutHeartAnim, 9);
        sViewsWithIds.put(R.id.layoutMediumInfo, 10);
        sViewsWithIds.put(R.id.layoutRight, 11);
        sViewsWithIds.put(R.id.layoutVipEnter, 12);
        sViewsWithIds.put(R.id.rvBottom, 13);
        sViewsWithIds.put(R.id.rvMessage, 14);
    }

    private long mDirtyFlags = -1;

    public ActivityRoomThreeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityRoomThreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (ImageView) bindings[2],
                (View) bindings[3],
                (View) bindings[4],
                (View) bindings[5],
                (View) bindings[6],
                (View) bindings[7],
                (View) bindings[8],
                (View) bindings[9],
                (View) bindings[10],
                (View) bindings[11],
                (View) bindings[12],
                (RecyclerView) bindings[13],
                (RecyclerView) bindings[14]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
