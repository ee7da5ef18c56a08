/*
 * Keeps a room-list row in step with its RoomTwoListVH. Six observable fields of the model are
 * registered as local fields 0 to 5, and a change to one sets only that field's dirty bit.
 * executeBindings then re-reads and re-applies just the values whose bits are set. A new model
 * (0x40) or invalidateAll (0x80) sets a bit that every mask contains, so all values are refreshed.
 * The click action and the face-verified visibility come from plain getters, so they update only
 * on those two bits.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.spans.SingleClickListener;
import com.app.room.two.list.RoomTwoListVH;
import com.blind.date.pan.xin.R;

/**
 * Binds layout room_two_list_vh: the owner's avatar (placeholder avatarRes) and nick, the room's
 * type text with its colour and background, the face-verified label; a tap joins the room
 * (onClickItem). Dirty bits: 0x1 avatarRes, 0x2 avatarUrl, 0x4 nickName, 0x8 typeText, 0x10
 * typeBackground, 0x20 typeTextColor, 0x40 a new view model, 0x80 invalidateAll.
 */
public class RoomTwoListVhBindingImpl extends RoomTwoListVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only imageFirst has an id. The other bound views, in slots 0 and 2 to 5, are kept in the
        // private mboundView fields instead of public ones.
        sViewsWithIds.put(R.id.imageFirst, 1);
    }

    private final LinearLayout mboundView0;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    /**
     * The type label: its text, background and colour all bind to this view.
     */
    private final TextView mboundView4;
    /**
     * Face-verified label; its visibility takes the model's int as is.
     */
    private final TextView mboundView5;

    private long mDirtyFlags = -1;

    public RoomTwoListVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RoomTwoListVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each observable registered in executeBindings.
        super(bindingComponent, root, 6,
                (View) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is set on its own. Every mask in executeBindings contains it, so all values are
            // re-applied.
            mDirtyFlags = 0x80L;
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
            setViewModel((RoomTwoListVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RoomTwoListVH viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 also appears in every mask, so a new model re-reads all six fields and also
            // refreshes the click action and the label.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the observable registered under n below; its change sets bit 1 << n.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so a change during this pass sets a bit
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomTwoListVH vm = viewModel;
        // These defaults are bound when the model is null: null text and image sources, colour 0,
        // and a label visibility of 0, which is View.VISIBLE.
        Integer vmAvatarResGet = null;
        String vmAvatarUrlGet = null;
        String vmNickNameGet = null;
        String vmTypeTextGet = null;
        Drawable vmTypeBackgroundGet = null;
        int vmTypeTextColorGet = 0;
        int vmFaceVerifiedLabel = 0;
        SingleClickListener vmOnClickItem = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc3 is the avatarRes and avatarUrl bits plus 0x40 and 0x80. Both fields feed one
            // image load, so a change to either re-reads both.
            if ((dirtyFlags & 0xc3L) != 0) {
                ObservableField<Integer> vmAvatarRes = null;
                ObservableField<String> vmAvatarUrl = null;
                if (vm != null) {
                    vmAvatarRes = vm.getAvatarRes();
                    vmAvatarUrl = vm.getAvatarUrl();
                }
                // With no model null is registered, which detaches whatever was watched in that
                // slot before.
                updateRegistration(0, vmAvatarRes);
                updateRegistration(1, vmAvatarUrl);
                if (vmAvatarRes != null) {
                    vmAvatarResGet = vmAvatarRes.get();
                }
                if (vmAvatarUrl != null) {
                    vmAvatarUrlGet = vmAvatarUrl.get();
                }
            }
            // Each of the following blocks pairs one field bit with 0xc0, for example 0xc4 for
            // nickName and 0xd0 for typeBackground.
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> vmNickName = null;
                if (vm != null) {
                    vmNickName = vm.getNickName();
                }
                updateRegistration(2, vmNickName);
                if (vmNickName != null) {
                    vmNickNameGet = vmNickName.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> vmTypeText = null;
                if (vm != null) {
                    vmTypeText = vm.getTypeText();
                }
                updateRegistration(3, vmTypeText);
                if (vmTypeText != null) {
                    vmTypeTextGet = vmTypeText.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Drawable> vmTypeBackground = null;
                if (vm != null) {
                    vmTypeBackground = vm.getTypeBackground();
                }
                updateRegistration(4, vmTypeBackground);
                if (vmTypeBackground != null) {
                    vmTypeBackgroundGet = vmTypeBackground.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<Integer> vmTypeTextColor = null;
                if (vm != null) {
                    vmTypeTextColor = vm.getTypeTextColor();
                }
                updateRegistration(5, vmTypeTextColor);
                // safeUnbox turns a missing colour into 0.
                vmTypeTextColorGet = ViewDataBinding.safeUnbox(vmTypeTextColor != null ? vmTypeTextColor.get() : null);
            }
            // These two are read without any registration, so they refresh only on the 0x40 or
            // 0x80 bits.
            if (((dirtyFlags & 0xc0L) != 0) && (vm != null)) {
                vmFaceVerifiedLabel = vm.getFaceVerifiedLabel();
                vmOnClickItem = vm.getOnClickItem();
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            app.extensions.ViewExtKt.setOnClickAction(this.mboundView0, vmOnClickItem);
            // The int from getFaceVerifiedLabel is used directly as a View visibility constant.
            this.mboundView5.setVisibility(vmFaceVerifiedLabel);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            app.extensions.ImageViewExtKt.loadImage(this.mboundView2, vmAvatarUrlGet, null, vmAvatarResGet, vmAvatarResGet, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Example: a nickName change sets 0x4, and 0x4 & 0xc4 is non-zero, so only this text
            // is reset. The 0xc3, 0xc8, 0xd0 and 0xe0 blocks are skipped.
            TextViewBindingAdapter.setText(this.mboundView3, vmNickNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, vmTypeTextGet);
        }
        // The text, background and colour of mboundView4 each have their own bit, so one can
        // change without the others being re-applied.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, vmTypeBackgroundGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView4.setTextColor(vmTypeTextColorGet);
        }
    }
}
