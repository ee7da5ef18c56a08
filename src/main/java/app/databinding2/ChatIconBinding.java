/*
 * Keeps a row of mic-bar icons in step with a MicBarViewModel: the visibility of six views, the
 * hint of tvTitle and the click actions of seven views all come from the model. Setting the model,
 * or a change in any of its seven observed fields, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-reads only the
 * values whose bits are set, and pushes them to the views. invalidateAll and setModel set bits
 * that every mask includes, so either one refreshes all values, observers and listeners.
 */
package app.databinding2;

import app.extensions.ViewExtKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.room.bottombar.MicBarViewModel;
import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;

/**
 * ivTwo, ivThree, ifFour, ivFive, ivSix, llRoot, tvTitle, ivBanner and imageModel are not declared
 * here, so they are inherited from ImageListBinding; the views reach it through the super
 * constructor.
 */
public class ChatIconBinding extends ImageListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only iv_chat_icon is looked up by id here, and it lands in slot 10 of the 11-slot array
        // that mapBindings fills in the first constructor.
        viewIdMap.put(R.id.iv_chat_icon, 10);
    }
    // views
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final ImageView ivChatIcon;

    // bits 0x1-0x40: observed fields, 0x80: view model, 0x100: invalidateAll
    public long dirtyFlags = -1L;
    /**
     * dirtyFlags starts at -1, with all bits set, but the delegated constructor ends in
     * invalidateAll, which replaces that value with 0x100.
     */
    public ChatIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    public ChatIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the observed-field count and must match local ids 0 to 6 handled in
        // onFieldChange; the views are handed to ImageListBinding in its parameter order from the
        // slots shown.
        super(bindingComponent, root, 7
                , (ImageView) bindings[10]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (SuperImageView) bindings[4]
                );
        // Every bound view has its tag cleared before setRootTag ties the root to this binding.
        this.ivTwo.setTag(null);
        this.ivThree.setTag(null);
        this.ifFour.setTag(null);
        this.ivFive.setTag(null);
        this.ivSix.setTag(null);
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.ivChatIcon = (ImageView) bindings[5];
        this.ivChatIcon.setTag(null);
        this.llRoot.setTag(null);
        this.tvTitle.setTag(null);
        this.ivBanner.setTag(null);
        setRootTag(root);
        // The requested rebind makes the first executeBindings run every read block and every
        // apply block.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 0x100 alone is enough because every mask tested in
            // executeBindings contains it; for example, 0x181 & 0x100 is non-zero.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the model's variable id. Any other id returns false and changes nothing, and a
        // value for id 22 that is not a MicBarViewModel throws ClassCastException at the cast.
        if (22 == variableId) {
            setModel((app.room.bottombar.MicBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable app.room.bottombar.MicBarViewModel ViewModel) {
        // Bit 0x80 is in every mask, so a new model, including null, re-reads all seven fields,
        // moves their observers and refetches all seven listeners on the next pass.
        this.imageModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id the field was registered under in executeBindings: 0
        // turntable, 1 extra, 2 hint text, 3 owner menu, 4 owner bar, 5 count and 6 badge. Ids
        // outside 0 to 6 report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeExtraField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeHintField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeChatIconField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeColorField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeCountField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeStatusField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, which ObservableField.set reports for a whole-value
     * change. It sets its own bit, from 0x1 up to 0x40, and returns true so that a rebind follows;
     * any other fieldId returns false.
     */
    public final boolean onChangeBannerField(androidx.databinding.ObservableField<java.lang.Integer> BannerField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExtraField(androidx.databinding.ObservableField<java.lang.Integer> ExtraField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHintField(androidx.databinding.ObservableField<java.lang.String> HintField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeChatIconField(androidx.databinding.ObservableField<java.lang.Integer> ChatIconField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeColorField(androidx.databinding.ObservableField<java.lang.Integer> ColorField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountField(androidx.databinding.ObservableField<java.lang.Integer> CountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 is the highest field bit; the seven field bits together make 0x7f, which sits below the
     * model bit 0x80.
     */
    public final boolean onChangeStatusField(androidx.databinding.ObservableField<java.lang.Integer> StatusField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock. A field change that arrives while the views
        // are being updated therefore sets a fresh bit and gets its own later pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MicBarViewModel imageModel2 = imageModel;
        app.spans.SingleClickListener imageModel2OnClickActionFun10 = null;
        app.spans.SingleClickListener imageModel2OnClickActionFun8 = null;
        app.spans.SingleClickListener imageModel2OnClickActionFun6 = null;
        app.spans.SingleClickListener imageModel2OnClickActionFun4 = null;
        app.spans.SingleClickListener imageModel2OnClickActionFun2 = null;
        app.spans.SingleClickListener imageModel2OnClickActionFun = null;
        app.spans.SingleClickListener imageModel2OnClickActionFun9 = null;
        // With a null model or a null field, safeUnbox turns null into 0, which is View.VISIBLE,
        // and the hint and all listeners stay null.
        int bannerVisibility = 0;
        int extraVisibility = 0;
        java.lang.String imageModelHintGet = null;
        int chatIconVisibility = 0;
        int colorVisibility = 0;
        int countVisibility = 0;
        int statusVisibility = 0;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // Listeners are not observable, so they are fetched only for a new model (0x80) or
            // after invalidateAll (0x100), never on a field change.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (imageModel2 != null) {
                        imageModel2OnClickActionFun9 = imageModel2.getMicClickListener();
                        imageModel2OnClickActionFun8 = imageModel2.getLockClickListener();
                        imageModel2OnClickActionFun6 = imageModel2.getInviteClickListener();
                        imageModel2OnClickActionFun = imageModel2.getSeatClickListener();
                        imageModel2OnClickActionFun2 = imageModel2.getCloseClickListener();
                        imageModel2OnClickActionFun10 = imageModel2.getMuteClickListener();
                        imageModel2OnClickActionFun4 = imageModel2.getGiftClickListener();
                    }
            }

        if ((dirtyFlags & 0x181L) != 0) {

                    ObservableField<java.lang.Integer> imageModelBannerField = ((imageModel2 != null) ? imageModel2.getTurntableVisibility() : null);
                    // updateRegistration moves observer id 0 onto the current model's field and
                    // drops the one from any earlier model, so only the current model's field can
                    // set bit 0x1.
                    updateRegistration(0, imageModelBannerField);

                    bannerVisibility = ViewDataBinding.safeUnbox(imageModelBannerField != null ? imageModelBannerField.get() : null);
            }
        if ((dirtyFlags & 0x182L) != 0) {

                    ObservableField<java.lang.Integer> imageModelExtraField = ((imageModel2 != null) ? imageModel2.getExtraVisibility() : null);
                    updateRegistration(1, imageModelExtraField);

                    extraVisibility = ViewDataBinding.safeUnbox(imageModelExtraField != null ? imageModelExtraField.get() : null);
            }
        if ((dirtyFlags & 0x184L) != 0) {

                    ObservableField<java.lang.String> imageModelHintField = ((imageModel2 != null) ? imageModel2.getHintText() : null);
                    updateRegistration(2, imageModelHintField);

                    if (imageModelHintField != null) {
                        imageModelHintGet = imageModelHintField.get();
                    }
            }
        if ((dirtyFlags & 0x188L) != 0) {

                    ObservableField<java.lang.Integer> imageModelChatIconField = ((imageModel2 != null) ? imageModel2.getOwnerMenuVisibility() : null);
                    updateRegistration(3, imageModelChatIconField);

                    chatIconVisibility = ViewDataBinding.safeUnbox(imageModelChatIconField != null ? imageModelChatIconField.get() : null);
            }
        if ((dirtyFlags & 0x190L) != 0) {

                    ObservableField<java.lang.Integer> imageModelColorField = ((imageModel2 != null) ? imageModel2.getOwnerBarVisibility() : null);
                    updateRegistration(4, imageModelColorField);

                    colorVisibility = ViewDataBinding.safeUnbox(imageModelColorField != null ? imageModelColorField.get() : null);
            }
        if ((dirtyFlags & 0x1a0L) != 0) {

                    ObservableField<java.lang.Integer> imageModelCountField = ((imageModel2 != null) ? imageModel2.getCountVisibility() : null);
                    updateRegistration(5, imageModelCountField);

                    countVisibility = ViewDataBinding.safeUnbox(imageModelCountField != null ? imageModelCountField.get() : null);
            }
        if ((dirtyFlags & 0x1c0L) != 0) {

                    ObservableField<java.lang.Integer> imageModelStatusField = ((imageModel2 != null) ? imageModel2.getBadgeVisibility() : null);
                    updateRegistration(6, imageModelStatusField);

                    statusVisibility = ViewDataBinding.safeUnbox(imageModelStatusField != null ? imageModelStatusField.get() : null);
            }
        }
        // Seven click targets receive listeners: mute on ivTwo, lock on ivThree, invite on ifFour,
        // gift on ivFive, close on ivSix, seat on ivChatIcon and mic on llRoot.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewExtKt.setOnClickAction(this.ivTwo, imageModel2OnClickActionFun10);
            ViewExtKt.setOnClickAction(this.ivThree, imageModel2OnClickActionFun8);
            ViewExtKt.setOnClickAction(this.ifFour, imageModel2OnClickActionFun6);
            ViewExtKt.setOnClickAction(this.ivFive, imageModel2OnClickActionFun4);
            ViewExtKt.setOnClickAction(this.ivSix, imageModel2OnClickActionFun2);
            ViewExtKt.setOnClickAction(this.ivChatIcon, imageModel2OnClickActionFun);
            ViewExtKt.setOnClickAction(this.llRoot, imageModel2OnClickActionFun9);
        }
        // Worked case: if only the count field changed, dirtyFlags is 0x20. 0x1a0 & 0x20 is
        // non-zero, so ivTwo gets its new visibility, while 0x190, 0x182, 0x1c0, 0x188, 0x184 and
        // 0x181 each give 0 and leave their views alone.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.ivTwo.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.ivThree.setVisibility(colorVisibility);
        }
        // ifFour has no visibility binding; only its click action is set.
        if ((dirtyFlags & 0x182L) != 0) {

            this.ivFive.setVisibility(extraVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.ivSix.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.ivChatIcon.setVisibility(chatIconVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.tvTitle.setHint(imageModelHintGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // ivBanner follows the field from getTurntableVisibility, which is registered under
            // local id 0.
            this.ivBanner.setVisibility(bannerVisibility);
        }
    }
}
