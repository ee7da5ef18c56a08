/*
 * Keeps a call-log row in step with its CallLogListVH. The model's three observable fields are
 * registered as local fields 0 to 2, so a change to any of them sets a dirty bit and requests a
 * rebind. executeBindings then rewrites the nick, the call-button visibility and the time text.
 * Click listeners are set again only when the model is replaced or everything is invalidated.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.room.call_log.CallLogListVH;
import com.blind.date.pan.xin.R;

/**
 * Binds layout room_item_call_log: the row's nick, time and call button follow the row model's
 * fields; the avatar opens the peer's page (or room), the call button calls back.
 * Dirty bits: 0x1 nickName, 0x2 callButtonVisible, 0x4 createdAtText, 0x8 the model.
 */
public class RoomItemCallLogBindingImpl extends RoomItemCallLogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the array that mapBindings returns. Slot 0 is the root,
        // which is why 12 slots are asked for below.
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.onMicIndicator, 2);
        sViewsWithIds.put(R.id.onMicLabel, 3);
        sViewsWithIds.put(R.id.tvNick, 4);
        sViewsWithIds.put(R.id.genderLayout, 5);
        sViewsWithIds.put(R.id.ivGender, 6);
        sViewsWithIds.put(R.id.tvSignature, 7);
        sViewsWithIds.put(R.id.tvCreatedAt, 8);
        sViewsWithIds.put(R.id.statusIndicator, 9);
        sViewsWithIds.put(R.id.tvDuration, 10);
        sViewsWithIds.put(R.id.tvCall, 11);
    }

    private long mDirtyFlags = -1;

    public RoomItemCallLogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RoomItemCallLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observable registered in executeBindings.
        super(bindingComponent, root, 3,
                (ImageView) bindings[1], (View) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (LinearLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (View) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies outside the field and model bits, but the 0x18 mask in executeBindings
            // includes it, so a full invalidate also resets the click listeners.
            mDirtyFlags = 0x10L;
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
            setViewModel((CallLogListVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CallLogListVH viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Each local field maps to its own bit: nickName (0) gives 0x1, callButtonVisible (1)
            // gives 0x2 and createdAt (2) gives 0x4. Every change is accepted.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // rebind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallLogListVH model = viewModel;
        // With no model the pass ends here, and its flags are already cleared.
        if (model == null) return;
        ObservableField<String> nick = model.getNickName();
        ObservableField<Integer> callVisible = model.getCallButtonVisible();
        ObservableField<String> createdAt = model.getCreatedAtText();
        updateRegistration(0, nick);
        updateRegistration(1, callVisible);
        updateRegistration(2, createdAt);
        // These three values are written on every pass, whatever the dirty bits say. Only the
        // listeners below are gated by the bits.
        tvNick.setText(nick.get());
        Integer visibility = callVisible.get();
        // A null Integer falls back to VISIBLE. Any other value is used as a View visibility
        // constant.
        tvCall.setVisibility(visibility == null ? View.VISIBLE : visibility);
        tvCreatedAt.setText(createdAt.get());
        // Example: a nickName change leaves 0x1, and 0x1 & 0x18 is 0, so the listeners stay as
        // they are. setViewModel adds 0x8, so after it this check passes.
        if ((dirtyFlags & 0x18L) != 0) {
            ivAvatar.setOnClickListener(model.getRoomClickListener());
            tvNick.setOnClickListener(model.getUserClickListener());
            tvCall.setOnClickListener(model.getCallClickListener());
        }
    }
}
