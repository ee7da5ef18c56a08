/*
 * Keeps the private-chat intimacy strip in step with a PrivateChatIntimacyAVM and the IntimacyVM
 * it hands out. Setting the model marks bit 9, invalidateAll marks bit 10, and each of the nine
 * watched fields marks its own bit, 0 to 8, through onFieldChange. executeBindings takes and
 * clears the bits under the lock. Most values are applied on every pass, but the two avatar
 * images, the level and the listeners are applied only when their own bit or bit 9 or 10 is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import android.widget.Space;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.extensions.ImageViewExtKt;
import com.app.user.relation.ui.intimacy.IntimacyVM;
import com.app.user.relation.ui.intimacy.PrivateChatIntimacyAVM;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.app.user.view.IntimacyView;
import com.basic.view.SuperImageView;
import com.opensource.svgaplayer.SVGAImageView;
import useradapter.AvatarDecorateAdapter;
import useradapter.IntimacyViewAdapter;

/**
 * Binds layout ic_include_private_chat_intimacy to the chat's intimacy strip (PrivateChatIntimacyAVM
 * and its IntimacyVM): both avatars and their decorations, the intimacy bar, its level and the
 * taps that open the intimacy dialog, and the peer's nickname.
 */
public class IcIncludePrivateChatIntimacyBindingImpl extends IcIncludePrivateChatIntimacyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, every child slot is filled from the views the layout binds rather than
        // by id.
        sViewsWithIds = null;
    }

    // The strip's observable fields, one local field each.
    private static final int FIELD_COUNT = 9;

    private long mDirtyFlags = -1;

    public IcIncludePrivateChatIntimacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root LinearLayout at 0 and the twelve views passed to the base
        // constructor at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private IcIncludePrivateChatIntimacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT, (AvatarDConstraintLayout) bindings[1], (AvatarDConstraintLayout) bindings[2],
                (AvatarDecorateView) bindings[3], (Space) bindings[4], (AvatarDecorateView) bindings[5],
                (IntimacyView) bindings[6], (SuperImageView) bindings[7], (SuperImageView) bindings[8],
                (SVGAImageView) bindings[9], (SVGAImageView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
        ((LinearLayout) bindings[0]).setTag(null);
        for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L << 10 is 1024. It replaces any pending bits, but every mask in executeBindings
            // includes it, so a full pass follows.
            mDirtyFlags = 1L << (FIELD_COUNT + 1);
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
    public void setIntimacyViewModel(PrivateChatIntimacyAVM intimacyViewModel) {
        mIntimacyViewModel = intimacyViewModel;
        synchronized (this) {
            // Bit 9 (512) marks a new view model, which every mask treats the same as
            // invalidateAll.
            mDirtyFlags |= 1L << FIELD_COUNT;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setIntimacyViewModel((PrivateChatIntimacyAVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A watched field changing sets its id's bit; for example, the level (id 4) sets 16,
            // the bit the level mask tests.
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
        PrivateChatIntimacyAVM vm = mIntimacyViewModel;
        if (vm == null) return;
        // The IntimacyVM is read fresh on each pass. It is not registered itself; only the five
        // fields read from it are watched.
        IntimacyVM intimacy = vm.getIntimacyVM();
        String selfAvatarUrl = watch(0, vm.getSelfAvatarUrl());
        // The mask 1 | 3L << 9 is 1537, so the left frame reloads only when its url changed or the
        // model was set or invalidated.
        if ((dirtyFlags & (1L | (3L << FIELD_COUNT))) != 0) {
            ImageViewExtKt.loadImage(imageFrameLeft, selfAvatarUrl, null, null, null, null, null, null, null, null, null, null);
        }
        String targetAvatarUrl = watch(1, vm.getTargetAvatarUrl());
        if ((dirtyFlags & (2L | (3L << FIELD_COUNT))) != 0) {
            ImageViewExtKt.loadImage(imageFrameRight, targetAvatarUrl, null, null, null, null, null, null, null, null, null, null);
        }
        AvatarDecorateAdapter.setDecorateState(avatarTop, watch(2, intimacy.getUpgradeAvatarDecorate()));
        AvatarDecorateAdapter.setDecorateState(avatarBottom, watch(3, intimacy.getUpdateAvatarDecorate()));
        Integer level = watch(4, intimacy.getLevel());
        if ((dirtyFlags & (16L | (3L << FIELD_COUNT))) != 0) {
            IntimacyViewAdapter.setLevel(intimacyView, level);
        }
        TextViewBindingAdapter.setText(textLeft, watch(5, intimacy.getLevelText()));
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE. The one value drives the
        // gap, the bar and the level text together.
        int intimacyVisibility = safeUnbox(watch(6, vm.getIntimacyVisibility()));
        spaceGap.setVisibility(intimacyVisibility);
        intimacyView.setVisibility(intimacyVisibility);
        textLeft.setVisibility(intimacyVisibility);
        TextViewBindingAdapter.setText(textRight, watch(7, vm.getNickName()));
        textRight.setVisibility(safeUnbox(watch(8, vm.getSameGenderVisibility())));
        // 3L << 9 is 1536, covering bits 9 and 10 only, so the listeners are set once per new
        // model. The same intimacy listener serves the bar, the level text and both SVGA views.
        if ((dirtyFlags & (3L << FIELD_COUNT)) != 0) {
            layoutLeft.setOnClickListener(vm.getClickMineAvatar());
            layoutRight.setOnClickListener(vm.getClickTargetAvatar());
            intimacyView.setOnClickListener(vm.getIntimacyClickListener());
            textLeft.setOnClickListener(vm.getIntimacyClickListener());
            svgaLeft.setOnClickListener(vm.getIntimacyClickListener());
            svgaRight.setOnClickListener(vm.getIntimacyClickListener());
        }
    }

    /**
     * Registers the field under the local id, so its changes reach onFieldChange with that id, and
     * returns the current value.
     */
    private <T> T watch(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field.get();
    }
}
