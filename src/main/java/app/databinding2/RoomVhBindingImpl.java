/*
 * Fills one room row from a RoomItemVM each time the view model is set or the binding is
 * invalidated. setViewModel stores the model and sets bit 0x1, and invalidateAll sets 0x2.
 * Whenever either bit is set, executeBindings reads every value from the model and writes all
 * eleven views in one pass. No field of the model is observed, so changes inside an already-set
 * RoomItemVM appear only after setViewModel is called again or the binding is invalidated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.blind.date.pan.xin.R;
import evvanix.room.list.RoomItemVM;

/**
 * Binds layout room_vh: the guest shown (avatar, nick, info), the room's kind, the VIP mark, the
 * owner (avatar, title, face-verified mark), the other guest's avatar or the empty seat; a tap on
 * the room enters it (the view model's clickListener).
 */
public class RoomVhBindingImpl extends RoomVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the avatar has an id mapping. The other ten views come from slots 0 and 2 to 10 of
        // the mapped array.
        sViewsWithIds.put(R.id.ivAvatar, 1);
    }

    /**
     * The root row view. Its click action is set from the view model's clickListener.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final ImageView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final ImageView mboundView9;
    private final ImageView mboundView10;

    /**
     * Bit 0x1 means a new view model and 0x2 a full invalidation. The initial -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public RoomVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root, the id-mapped avatar in slot 1, and nine more views in slots 2
        // to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RoomVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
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
            setViewModel((RoomItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RoomItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is registered for observation, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomItemVM vm = viewModel;
        // These defaults stand in when there is no view model: null strings and 0 ints.
        String vmDisplayAvatarUrl = null;
        String vmDisplayNick = null;
        String vmUserInfo = null;
        int vmOtherDisplayed = 0;
        String vmRoomTypeLabel = null;
        int vmIsVip = 0;
        String vmOwnerAvatarUrl = null;
        String vmOwnerTitle = null;
        int vmFaceVerified = 0;
        String vmOtherAvatarUrl = null;
        int vmOtherPresent = 0;
        int vmOtherMissing = 0;
        app.spans.SingleClickListener vmClickListener = null;
        // 0x3 covers both setViewModel (0x1) and invalidateAll (0x2), so any pending bind reads
        // all values fresh.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                vmDisplayAvatarUrl = vm.getDisplayAvatarUrl();
                vmDisplayNick = vm.getDisplayNick();
                vmUserInfo = vm.getUserInfo();
                vmOtherDisplayed = vm.getOtherDisplayed();
                vmRoomTypeLabel = vm.getRoomTypeLabel();
                vmIsVip = vm.isVip();
                vmOwnerAvatarUrl = vm.getOwnerAvatarUrl();
                vmOwnerTitle = vm.getOwnerTitle();
                vmFaceVerified = vm.getFaceVerified();
                vmOtherAvatarUrl = vm.getOtherAvatarUrl();
                vmOtherPresent = vm.getOtherPresent();
                vmOtherMissing = vm.getOtherMissing();
                vmClickListener = vm.getClickListener();
            }
        }
        // Example with no view model: every text is set to null, and every visibility taken from
        // the model becomes 0, which is View.VISIBLE. The click action is set with a null
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            app.extensions.ViewExtKt.setOnClickAction(this.mboundView0, vmClickListener);
            // Loads the shown guest's avatar, passing the default avatar drawable in both resource
            // arguments and null for the remaining options.
            app.extensions.ImageViewExtKt.loadImage(this.ivAvatar, vmDisplayAvatarUrl, null, R.drawable.icon_personal_default_avatar, R.drawable.icon_personal_default_avatar, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView2, vmDisplayNick);
            TextViewBindingAdapter.setText(this.mboundView3, vmUserInfo);
            // The int from the view model goes straight to setVisibility, so it must be
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.mboundView3.setVisibility(vmOtherDisplayed);
            TextViewBindingAdapter.setText(this.mboundView4, vmRoomTypeLabel);
            this.mboundView5.setVisibility(vmIsVip);
            app.extensions.ImageViewExtKt.loadImage(this.mboundView6, vmOwnerAvatarUrl, null, R.drawable.icon_personal_default_avatar, R.drawable.icon_personal_default_avatar, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView7, vmOwnerTitle);
            this.mboundView8.setVisibility(vmFaceVerified);
            // The other guest's avatar (slot 9) and the empty-seat view (slot 10) take separate
            // visibilities from getOtherPresent and getOtherMissing. Nothing here keeps them
            // exclusive.
            app.extensions.ImageViewExtKt.loadImage(this.mboundView9, vmOtherAvatarUrl, null, R.drawable.icon_personal_default_avatar, R.drawable.icon_personal_default_avatar, null, null, null, null, null, null, null);
            this.mboundView9.setVisibility(vmOtherPresent);
            this.mboundView10.setVisibility(vmOtherMissing);
        }
    }
}
