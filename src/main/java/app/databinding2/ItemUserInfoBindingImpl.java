/*
 * Maps sixteen views by id and keeps six of them in step with LiveData fields of a
 * PairProfileViewModel. setVariable stores the model and sets bit 0x40, and a change in one
 * LiveData comes back through onFieldChange and sets that field's bit. executeBindings snapshots
 * and clears the bits, re-registers and reads each field whose own bit or a whole-rebind bit is
 * set, and runs only the view updates whose masks match. setDialog only stores the dialog and
 * requests no rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import app.extensions.ImageViewExtKt;
import com.airbnb.lottie.LottieAnimationView;
import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;

/**
 * Binds layout dialog_friend: its views by id, and PairProfileViewModel's two users (variable 1):
 * the sender's nick, avatar and ring (ageText, avatarFrame, vipImage) and the receiver's (homeText,
 * vipBadge, badgeImage).
 * Dirty bits: 0x1-0x20 the observed fields 0-5, 0x40 the view model, 0x80 invalidate all.
 */
public class ItemUserInfoBindingImpl extends ItemUserInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.avatarImage, 2);
        sViewsWithIds.put(R.id.vipImage, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.badgeImage, 5);
        sViewsWithIds.put(R.id.animationView, 6);
        sViewsWithIds.put(R.id.ageText, 7);
        sViewsWithIds.put(R.id.homeText, 8);
        sViewsWithIds.put(R.id.placeDivider, 9);
        sViewsWithIds.put(R.id.avatarFrame, 10);
        sViewsWithIds.put(R.id.rootLayout, 11);
        sViewsWithIds.put(R.id.bottomDivider, 12);
        sViewsWithIds.put(R.id.vipBadge, 13);
        sViewsWithIds.put(R.id.spacer, 14);
        sViewsWithIds.put(R.id.nameText, 15);
        sViewsWithIds.put(R.id.agreeText, 16);
    }

    private long mDirtyFlags = -1;

    public ItemUserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: index 0 plus the sixteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots: sendNick, receiveNick, sendAvatar, receiveAvatar, sendBackground, receiveBackground.
        super(bindingComponent, root, 6,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (View) bindings[4],
                (ImageView) bindings[5],
                (LottieAnimationView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (View) bindings[9],
                (SuperImageView) bindings[10],
                (ConstraintLayout) bindings[11],
                (View) bindings[12],
                (SuperImageView) bindings[13],
                (Space) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough, because every update mask in executeBindings includes it, so
            // the next pass reads all six fields and sets every view.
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
        // AddFriendDialog binds its PairProfileViewModel under id 1.
        if (1 == variableId) {
            // A value of another type makes this cast throw ClassCastException. Null is accepted
            // and leads executeBindings to unregister all six fields.
            this.viewModel = (profile.pair.PairProfileViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (field id 0) of an observed field marks its bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 5) {
            return false;
        }
        synchronized (this) {
            // Example: a change in receiveAvatar, slot 3, sets 1L << 3 = 0x8.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        profile.pair.PairProfileViewModel viewModel = this.viewModel;
        // With no model, six null entries make updateLiveDataRegistration drop any earlier
        // observers, and every value stays null.
        LiveData<?>[] fields = viewModel == null ? new LiveData<?>[6] : new LiveData<?>[]{
                viewModel.getSendNick(), viewModel.getReceiveNick(), viewModel.getSendAvatar(),
                viewModel.getReceiveAvatar(), viewModel.getSendBackground(), viewModel.getReceiveBackground()};
        Object[] values = new Object[6];
        for (int i = 0; i < 6; i++) {
            // The test mask is 0xC0 plus this field's own bit, which is the same mask its view
            // update uses below, so no view is set from a value this pass did not read. Example:
            // if only bit 0x8 is set, only slot 3 is read and only the vipBadge line runs.
            if ((dirtyFlags & (0xC0L | (1L << i))) != 0) {
                // LiveData reports changes only once the binding has a lifecycle owner. Without
                // one, the fields are still read on each pass, but later changes do not reach
                // onFieldChange.
                updateLiveDataRegistration(i, fields[i]);
                values[i] = fields[i] != null ? fields[i].getValue() : null;
            }
        }
        // A null nick is passed through as is; TextViewBindingAdapter.setText skips the call when
        // the text has not changed.
        if ((dirtyFlags & 0xC1L) != 0) TextViewBindingAdapter.setText(this.ageText, (String) values[0]);
        if ((dirtyFlags & 0xC2L) != 0) TextViewBindingAdapter.setText(this.homeText, (String) values[1]);
        if ((dirtyFlags & 0xC4L) != 0) ImageViewExtKt.loadImage(this.avatarFrame, (String) values[2], null, R.drawable.avatar_placeholder, R.drawable.avatar_placeholder, null, null, null, null, null, null, null);
        if ((dirtyFlags & 0xC8L) != 0) ImageViewExtKt.loadImage(this.vipBadge, (String) values[3], null, R.drawable.avatar_placeholder, R.drawable.avatar_placeholder, null, null, null, null, null, null, null);
        // Background values are resource ids held as Integer. A null value skips the call and
        // leaves the current image in place; a non-Integer value makes the cast throw
        // ClassCastException.
        if ((dirtyFlags & 0xD0L) != 0 && values[4] != null) this.vipImage.setImageResource((Integer) values[4]);
        if ((dirtyFlags & 0xE0L) != 0 && values[5] != null) this.badgeImage.setImageResource((Integer) values[5]);
    }

    @Override
    public void setDialog(com.app.im.ui.dialog.AddFriendDialog dialog) {
        // Stored without a dirty bit or a rebind; executeBindings never reads it.
        this.mDialog = dialog;
    }
}
