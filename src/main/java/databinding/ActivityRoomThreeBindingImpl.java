package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.room.three.RoomUIVM;
import com.blind.date.pan.xin.R;

/** Binds layout activity_room_three: its views by id, included layouts built from their roots. */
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
                (android.widget.FrameLayout) bindings[1],
                (com.airbnb.lottie.LottieAnimationView) bindings[2],
                (android.view.View) bindings[3],
                new LayoutRoomThreeBottomBindingImpl(bindingComponent, (View) bindings[4]),
                new app.databinding2.GiftMessageItemBinding(bindingComponent, (View) bindings[5]),
                new app.databinding2.GiftMessageItemBinding(bindingComponent, (View) bindings[6]),
                new app.databinding2.GiftMessageItemBinding(bindingComponent, (View) bindings[7]),
                new LayoutGuestInfoBindingImpl(bindingComponent, (View) bindings[8]),
                (android.view.View) bindings[9],
                new LayoutRoomThreeMediumBindingImpl(bindingComponent, (View) bindings[10]),
                new LayoutRoomRightMenuBindingImpl(bindingComponent, (View) bindings[11]),
                new app.databinding2.VipEnterBindingImpl(bindingComponent, (View) bindings[12]),
                (androidx.recyclerview.widget.RecyclerView) bindings[13],
                (androidx.recyclerview.widget.RecyclerView) bindings[14]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
        if (BR.viewModel == variableId) {
            setViewModel((RoomUIVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RoomUIVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
