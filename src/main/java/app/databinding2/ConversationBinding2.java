/*
 * Binds a conversation screen to a ConversationViewModel. setViewModel, or setVariable with id 4,
 * stores the model and marks it dirty. Changes to the observed LiveData arrive through
 * onFieldChange and set bits in dirtyFlags. executeBindings takes those bits, clears them, and
 * re-reads only the affected LiveData. It then writes the values into the title text view, four
 * plain views and the two included bindings. The included bindings are invalidated, given the
 * lifecycle owner, checked for pending work and executed along with this one, after its own views.
 */
package app.databinding2;

import app.extensions.ViewExtKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.IntimacyItemBinding;
import callback.ClickCallback;
import com.app.im.ui.conversation.ConversationViewModel;
import com.app.user.relation.ui.intimacy.PrivateChatIntimacyAVM;
import com.app.user.view.AvatarDConstraintLayout;
import com.basic.view.PageTitleLayout;
import com.blind.date.pan.xin.R;
import app.spans.SingleClickListener;
import pager.PageTitleLayoutKt;

public class ConversationBinding2
        extends ConversationBaseBinding
        implements ClickCallback.Listener {

    /**
     * Tells mapBindings where the two included layouts go: the gift layout at array index 4 and
     * the intimacy layout at index 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the conversationContainer id to index 5 of the bindings array. The constructor passes
     * that entry to the base class as a FrameLayout.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Created with id 1 and this binding as its listener. executeBindings attaches it to
     * titleTextView only on a full rebind (bit 16).
     */
    public final SingleClickListener clickCallback;
    // Her name, age and places, avatar, and the WeChat button (slots 6 to 9, found by tag).
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final android.widget.ImageView mboundView8;
    private final TextView mboundView9;
    // 1: live data, 2: gift include, 4: intimacy include, 8: view model, 16: full rebind,
    // 32: titleName, 64: description, 128: avatar, 256: addWechatBtnText
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"layout_gift_normal"}, new int[]{4}, new int[]{R.layout.layout_gift_normal});
        includes.setIncludes(1, new String[]{"ic_include_private_chat_intimacy"}, new int[]{3}, new int[]{R.layout.ic_include_private_chat_intimacy});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.conversationContainer, 5);
    }

    public ConversationBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans root into a 10-entry array (indices 0 to 9), which the next
        // constructor casts entry by entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public ConversationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed slots: 0 is the live data, 1 the gift include and 2 the
        // intimacy include, 3 to 6 her name, description, avatar and the WeChat button's live data,
        // as dispatched in onFieldChange.
        super(bindingComponent, root, 7, (TextView) bindings[2], (IntimacyItemBinding) bindings[3], (FrameLayout) bindings[5], (AvatarItemBinding) bindings[4], (PageTitleLayout) bindings[1], (AvatarDConstraintLayout) bindings[0]);
        // -1 sets every bit, but invalidateAll at the end of the constructor overwrites it with
        // 16.
        this.dirtyFlags = -1;
        this.titleTextView.setTag(null);
        // Makes this binding the container of both included bindings.
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.includeBinding);
        this.titleLayout.setTag(null);
        this.avatarLayout.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root view with this binding, so a DataBindingUtil lookup on root returns this
        // instance.
        setRootTag(root);
        this.clickCallback = new ClickCallback(this, 1);
        // Sets dirtyFlags to 16 and requests the first pass. That pass reads every LiveData and
        // attaches the click callback.
        invalidateAll();
    }

    /**
     * Handles slot 0, which holds the LiveData from getAddFriendBtnText. Only fieldId 0 sets bit
     * 1; any other id returns false and leaves the flags unchanged.
     */
    public final boolean onChangeViewModelData(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = 1L | this.dirtyFlags;
        }
        return true;
    }

    /** Marks the field of the observed live data in slot 3 to 6 (bits 32 to 256) dirty. */
    private boolean onChangeViewModelText(int bit, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = bit | this.dirtyFlags;
        }
        return true;
    }

    @Override
    public final void onClick(int i, View view) {
        ConversationViewModel conversationViewModel = this.viewModel;
        if (conversationViewModel != null) {
            conversationViewModel.showAddFriendDialog();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Handles slot 2, the intimacy include, by setting bit 4. No mask in executeBindings tests bit
     * 4, but hasPendingBindings reports it until the next executeBindings clears the flags.
     */
    public final boolean onChangeViewModelStatus(IntimacyItemBinding intimacyItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = 4L | this.dirtyFlags;
        }
        return true;
    }

    /**
     * Handles slot 1, the gift include, by setting bit 2. Like bit 4, no branch of executeBindings
     * tests it.
     */
    public final boolean onChangeRoomViewModel(AvatarItemBinding avatarItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = 2L | this.dirtyFlags;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16 instead of OR-ing it in, so a full rebind replaces any pending bits.
            // Every mask in executeBindings includes 16, so nothing is skipped.
            this.dirtyFlags = 16L;
        }
        this.contentBinding.invalidateAll();
        this.includeBinding.invalidateAll();
        requestRebind();
    }

    public void setViewModel(ConversationViewModel conversationViewModel) {
        // Sets bit 8, notifies property 4 and requests a rebind. Every LiveData block in
        // executeBindings includes bit 8, so each one re-reads and re-registers against the new
        // model.
        this.viewModel = conversationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 3) {
            // Slots 3 to 6 become bits by shifting. For example, slot 5 gives 32 << 2 = 128, the
            // avatar bit, and slot 6 gives 256.
            return onChangeViewModelText(32 << (localFieldId - 3), fieldId);
        }
        // Slots 0, 1 and 2 go to their own handlers; any other id below 3 returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelStatus((IntimacyItemBinding) object, fieldId);
            } else {
                return onChangeRoomViewModel((AvatarItemBinding) object, fieldId);
            }
        }
        return onChangeViewModelData((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or either included binding has
        // pending work of its own.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 4, the view model. Other ids return false and are ignored.
        if (4 == variableId) {
            setViewModel((ConversationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        LiveData<Integer> liveData;
        long flags;
        // Reading and zeroing the flags in one locked step matters. A change that arrives later in
        // this method sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConversationViewModel conversationViewModel = this.viewModel;
        int addFriendVisibility = 0;
        String titleNameValue = null;
        String descriptionValue = null;
        String avatarValue = null;
        int wechatVisibility = 0;
        // 56 = 32 | 8 | 16, and so on for bits 64, 128 and 256: each live data is re-read when it
        // changed, when the model changed or on a full rebind.
        if ((flags & 56) != 0) {
            // With no model the LiveData is null. That unregisters slot 3 and leaves
            // titleNameValue null, so the text is cleared.
            LiveData<String> titleName = conversationViewModel != null ? conversationViewModel.getTitleName() : null;
            updateLiveDataRegistration(3, titleName);
            if (titleName != null) {
                titleNameValue = titleName.getValue();
            }
        }
        if ((flags & 88) != 0) {
            LiveData<String> description = conversationViewModel != null ? conversationViewModel.getDescription() : null;
            updateLiveDataRegistration(4, description);
            if (description != null) {
                descriptionValue = description.getValue();
            }
        }
        if ((flags & 152) != 0) {
            LiveData<String> avatar = conversationViewModel != null ? conversationViewModel.getAvatar() : null;
            updateLiveDataRegistration(5, avatar);
            if (avatar != null) {
                avatarValue = avatar.getValue();
            }
        }
        if ((flags & 280) != 0) {
            LiveData<Integer> addWechatBtnText = conversationViewModel != null ? conversationViewModel.getAddWechatBtnText() : null;
            updateLiveDataRegistration(6, addWechatBtnText);
            // A null LiveData or a null value unboxes to 0, which is View.VISIBLE.
            wechatVisibility = safeUnbox(addWechatBtnText != null ? addWechatBtnText.getValue() : null);
        }
        PrivateChatIntimacyAVM privateChatIntimacyAVM = null;
        SingleClickListener clickListener = null;
        // 25 = 16 | 8 | 1, so the add-friend visibility is recomputed on a full rebind, a new
        // model, or a change in slot 0. For example, flags = 1 passes this mask but fails mask 24,
        // so only the visibility changes and the click listener and intimacy model are not
        // re-read.
        long visibilityFlags = flags & 25;
        if (visibilityFlags != 0) {
            // This reads as (flags & 24) != 0 && model != null. Otherwise both values stay null.
            if (!((flags & 24) == 0 || conversationViewModel == null)) {
                clickListener = conversationViewModel.getClickListener();
                privateChatIntimacyAVM = conversationViewModel.getIntimacyViewModel();
            }
            if (conversationViewModel != null) {
                liveData = conversationViewModel.getAddFriendBtnText();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(0, liveData);
            Integer value = null;
            if (liveData != null) {
                value = liveData.getValue();
            }
            addFriendVisibility = safeUnbox(value);
        }
        // The callback is attached only on a full rebind. A later setViewModel does not re-attach
        // it, but onClick reads the current model anyway.
        if ((16 & flags) != 0) {
            ViewExtKt.setOnClickAction(this.titleTextView, this.clickCallback);
        }
        if (visibilityFlags != 0) {
            this.titleTextView.setVisibility(addFriendVisibility);
        }
        if ((flags & 56) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, titleNameValue);
        }
        if ((flags & 88) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, descriptionValue);
        }
        if ((flags & 152) != 0) {
            app.extensions.ImageViewExtKt.loadImage(this.mboundView8, avatarValue, null, null, null, null, null, null, null, null, null, null);
        }
        if ((flags & 280) != 0) {
            this.mboundView9.setVisibility(wechatVisibility);
        }
        // Runs on a new model or a full rebind. A null model passes null to both calls.
        if ((flags & 24) != 0) {
            this.contentBinding.setIntimacyViewModel(privateChatIntimacyAVM);
            PageTitleLayoutKt.setOnBackClick(this.titleLayout, clickListener);
        }
        // The included bindings are executed after this binding's own views, even when none of
        // this binding's bits were set.
        executeBindingsOn(this.contentBinding);
        executeBindingsOn(this.includeBinding);
    }
}
