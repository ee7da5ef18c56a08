/*
 * Pushes a RoomMessageCommonViewModel onto a message row's avatar, decoration, border, rank icon,
 * nickname, message text and badge. setUserInfo, or setVariable with id 22, stores the model and
 * requests a rebind. executeBindings registers three of the model's ObservableFields, so a later
 * change to one of them re-reads just that value. The other values come from plain getters, which
 * are read only on a model change or a full invalidate. Changes to those values therefore show
 * only after setUserInfo or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.extensions.ImageViewExtKt;
import app.extensions.ViewExtKt;
import app.spans.SingleClickListener;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;
import roommessage.RoomMessageCommonViewModel;

/**
 * Binds layout item_room_message_type_common, a row of the room's message list, to its
 * RoomMessageCommonViewModel (variable 22, held in userInfo): the sender's avatar (tapping it
 * reports the sender), its decoration and border, the rank icon, the nickname, the message and the
 * host badge.
 * Dirty bits: 0x1-0x4 the observed fields 0-2 (avatar, rank shown, rank icon), 0x8 userInfo,
 * 0x10 invalidate all.
 */
public class AvatarDecorateBindingImpl extends AvatarDecorateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.UserAvatarView, 1);
        sViewsWithIds.put(R.id.superImageView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.imageView3, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.robotoNickText, 6);
        sViewsWithIds.put(R.id.infoRobotoText, 7);
        sViewsWithIds.put(R.id.view2, 8);
    }

    /**
     * The starting -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public AvatarDecorateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the FrameLayout root and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AvatarDecorateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observed field.
        super(bindingComponent, root, 3,
                (AvatarDecorateView) bindings[1],
                (SuperImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (View) bindings[8]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 22 is this layout's variable id, and setUserInfo notifies the same id.
        if (22 == variableId) {
            setUserInfo((RoomMessageCommonViewModel) variable);
            return true;
        }
        return false;
    }

    public void setUserInfo(RoomMessageCommonViewModel userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (field id 0) of an observed field marks its bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // Example: the rank icon field in slot 2 fires, so bit 0x4 is set. 0x4 & 0x1c is
            // non-zero, so only the icon is read and set, while the masks 0x19 and 0x1a do not
            // match it.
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
        final RoomMessageCommonViewModel vm = this.userInfo;
        String avatarUrl = null;
        int rankVisibility = 0;
        Integer rankIcon = null;
        SingleClickListener clickListener = null;
        AvatarDecorateView.AvatarDecorate decorate = null;
        int decorVisibility = 0;
        int borderVisibility = 0;
        int managerVisibility = 0;
        CharSequence nick = null;
        CharSequence message = null;

        // Each observed value is read when its own bit, 0x8 or 0x10 is set; for example, 0x19 is
        // 0x1 + 0x8 + 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> avatarField = vm != null ? vm.getAvatarUrl() : null;
            updateRegistration(0, avatarField);
            avatarUrl = avatarField != null ? avatarField.get() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<Integer> rankVisibleField = vm != null ? vm.getRankVisible() : null;
            updateRegistration(1, rankVisibleField);
            // safeUnbox maps a null rank visibility to 0, which is View.VISIBLE.
            rankVisibility = ViewDataBinding.safeUnbox(rankVisibleField != null ? rankVisibleField.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<Integer> rankIconField = vm != null ? vm.getRankIcon() : null;
            updateRegistration(2, rankIconField);
            rankIcon = rankIconField != null ? rankIconField.get() : null;
        }
        // The plain getters are read only when the model itself changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x18L) != 0 && vm != null) {
            clickListener = vm.getClickListener();
            decorate = vm.getAvatarView();
            decorVisibility = vm.getDecorVisibility();
            borderVisibility = vm.getAvatarBorderVisibility();
            managerVisibility = vm.getManagerVisibility();
            nick = vm.getNickTextSb();
            message = vm.getMessageText();
        }

        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewExtKt.loadImage(this.avatarView, avatarUrl, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.levelImage.setVisibility(rankVisibility);
        }
        // A null icon leaves the previous image in place, because setImageResource takes an int.
        if ((dirtyFlags & 0x1cL) != 0 && rankIcon != null) {
            this.levelImage.setImageResource(rankIcon);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // This still runs with a null model, passing the null listener, a null decoration,
            // visibility 0 and null texts to the views.
            ViewExtKt.setOnClickAction(this.avatarView, clickListener);
            this.decorateView.updateDecorateState(decorate);
            this.decorateView.setVisibility(decorVisibility);
            this.frameImage.setVisibility(borderVisibility);
            this.badgeView.setVisibility(managerVisibility);
            TextViewBindingAdapter.setText(this.nickText, nick);
            TextViewBindingAdapter.setText(this.infoText, message);
        }
    }
}
