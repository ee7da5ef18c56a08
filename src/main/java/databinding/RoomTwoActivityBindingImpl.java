/*
 * Wires the room screen's layout. mapBindings collects 19 views by id, and each include's view is
 * wrapped in its own child binding. The screen's view model and lifecycle owner are handed on to
 * three of those includes. This binding binds no expression itself, so its executeBindings only
 * clears its flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.blind.date.pan.xin.R;

/** Binds layout room_two_activity: its views by id. */
public class RoomTwoActivityBindingImpl extends RoomTwoActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot n is index n of the array that mapBindings returns. Slot 0 is the root, which is
        // why 19 slots are asked for below.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.bannerIndicator, 2);
        sViewsWithIds.put(R.id.bottomLayout, 3);
        sViewsWithIds.put(R.id.flActivityBannerUnder, 4);
        sViewsWithIds.put(R.id.fullAnchorContainer, 5);
        sViewsWithIds.put(R.id.giftIcon, 6);
        sViewsWithIds.put(R.id.inMicLayout, 7);
        sViewsWithIds.put(R.id.layoutBottom, 8);
        sViewsWithIds.put(R.id.layoutGiftNormal1, 9);
        sViewsWithIds.put(R.id.layoutGiftNormal2, 10);
        sViewsWithIds.put(R.id.layoutGiftNormal3, 11);
        sViewsWithIds.put(R.id.layoutSmallGiftRoot, 12);
        sViewsWithIds.put(R.id.layoutVipEnter, 13);
        sViewsWithIds.put(R.id.lottie, 14);
        sViewsWithIds.put(R.id.messageRv, 15);
        sViewsWithIds.put(R.id.moduleLayout, 16);
        sViewsWithIds.put(R.id.rootLayout, 17);
        sViewsWithIds.put(R.id.topLayout, 18);
    }

    private long mDirtyFlags = -1;

    public RoomTwoActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private RoomTwoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this layout observes nothing itself.
        super(bindingComponent, root, 0,
                (com.basic.view.banner.BannerView) bindings[1],
                (View) bindings[2],
                new app.databinding2.RoomTwoBinding4(bindingComponent, (View) bindings[3]),
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[5],
                (ImageView) bindings[6],
                new RoomTwoInMicLayoutBindingImpl(bindingComponent, (View) bindings[7]),
                new RoomTwoQuickReplyLayoutBindingImpl(bindingComponent, (View) bindings[8]),
                new app.databinding2.GiftMessageItemBinding(bindingComponent, (View) bindings[9]),
                new app.databinding2.GiftMessageItemBinding(bindingComponent, (View) bindings[10]),
                new app.databinding2.GiftMessageItemBinding(bindingComponent, (View) bindings[11]),
                (FrameLayout) bindings[12],
                new app.databinding2.VipEnterBindingImpl(bindingComponent, (View) bindings[13]),
                (LottieAnimationView) bindings[14],
                (com.basic.view.recycler_view.SuperRecyclerView) bindings[15],
                new app.databinding2.FaceUnityBinding3(bindingComponent, (View) bindings[16]),
                (FrameLayout) bindings[17],
                new RoomTwoTopLayoutBindingImpl(bindingComponent, (View) bindings[18]));
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 only marks a rebind as pending; executeBindings uses none of its bits.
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
        // The layout's viewModel (22, the room's RoomTwoAVM) goes on to the includes that bind it:
        // the header, the bottom bar (its buttons, the turntable entry among them) and the beauty panel.
        if (22 == variableId) {
            // All three includes get the same object. A value that is not a RoomTwoAVM fails this
            // first cast, so no include is set.
            topLayout.setViewModel((com.app.room.two.RoomTwoAVM) variable);
            bottomLayout.setViewModel((com.app.room.two.RoomTwoAVM) variable);
            moduleLayout.setVariable(variableId, variable);
            return true;
        }
        // Any other id returns false without reaching any include.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner reaches the same three includes that setVariable feeds. The other includes are
        // not given one here.
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
        moduleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so every change is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the pending flag is cleared; no include is rebound from here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
