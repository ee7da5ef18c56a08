/*
 * Binds one room recommendation item to a RoomTwoRecommendItemVH that arrives through setVh under
 * variable id 22. Six of the holder's ObservableFields are registered in local slots 0 to 5, and
 * each change sets one bit in mDirtyFlags. executeBindings snapshots and clears the bits under the
 * lock, then reads only the fields whose mask is hit. It writes the avatar image, the title, the
 * subtitle text, icon and colour, a visibility and a click action. Bit 0x40 marks a new holder and
 * 0x80 a full invalidation, and every mask contains both, so either one refreshes everything.
 */
package app.databinding2;

import app.spans.SingleClickListener;
import app.extensions.ViewExtKt;
import app.extensions.ImageViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;



import com.app.room.list.RoomTwoRecommendItemVH;
import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;


public class RoomRecommendItemBinding extends RoomTwoRecommendItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // View ids give slots 5 and 6, and mapBindings is asked for seven slots, so indices 0 to 6
        // are all valid.
        sViewsWithIds.put(R.ViewId.ivHolder, 5);
        sViewsWithIds.put(R.ViewId.ivDating, 6);
    }

    // views
    public final ConstraintLayout rootLayout;

    /**
     * The value -1 keeps every bit set until the constructor's invalidateAll call leaves only 0x80.
     */
    public long mDirtyFlags = -1L;

    public RoomRecommendItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RoomRecommendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (SuperImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.avatarView.setTag(null);
        this.thirdImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);
        // Bit 0x80 is part of every mask in executeBindings, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 22 is the id this binding accepts for the holder; any other id returns false, so the
        // caller can tell the variable was not handled.
        if (22 == variableId) {
            setVh((RoomTwoRecommendItemVH) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVh(RoomTwoRecommendItemVH vh) {
        this.viewModel = vh;

        synchronized (this) {
            // 0x40 alone hits every mask in executeBindings, so a new holder re-reads all six
            // fields and moves each registration onto the new holder's fields.
            mDirtyFlags |= 0x40L;
        }

        // Tells listeners on this binding that variable 22 changed.
        notifyPropertyChanged(22);

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: slot 0
        // is the avatar placeholder field, 1 the type background, 2 the avatar URL, 3 the type
        // text, 4 the nickname and 5 the text colour.
        switch (localFieldId) {
            case 0:
                return onChangeVhId((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeVhIcon((ObservableField<Drawable>) object, fieldId);
            case 2:
                return onChangeVhSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeVhDesc((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeVhName((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeVhColor((ObservableField<Integer>) object, fieldId);
        }

        return false;
    }

    public final boolean onChangeVhId(ObservableField<Integer> observableField, int fieldId) {
        // An ObservableField reports a change of its own value with field id 0; other ids are
        // ignored and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 shares mask 0xc5 with 0x4, so a change to either of these fields reloads
                // the avatar.
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeVhIcon(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 falls only in mask 0xc2, which rewrites the start drawable of
                // subtitleText.
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeVhSubtitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 falls in 0xc5, so the avatar reloads; 0x4 & 0xc2 is 0, so the icon is
                // left alone.
                mDirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeVhDesc(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x8 falls only in mask 0xc8, which rewrites the subtitle text.
                mDirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeVhName(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x10 falls only in mask 0xd0, which rewrites the title text.
                mDirtyFlags |= 0x10L;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeVhColor(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x20 falls only in mask 0xe0, which rewrites the subtitle colour.
                mDirtyFlags |= 0x20L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The bits are copied and then zeroed under the lock, so a change that arrives
            // mid-pass sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        RoomTwoRecommendItemVH vh = this.viewModel;
        // These defaults of null and 0 are what reach the views when the holder or a field is
        // null, so the views are overwritten rather than left with old values.
        String vhNicknameValue = null;
        int vhColorValueInt0 = 0;
        Integer vhAvatarPlaceholder = null;
        String vhAvatarUrl = null;
        Drawable vhIconValue = null;
        String vhSubtitleValue = null;
        SingleClickListener clickListenerVhGetValue = null;
        int girlTypeValue = 0;

        // 0xff covers all eight bits, and each inner block then tests a narrower mask.
        if ((dirtyFlags & 0xffL) != 0L) {

                if ((dirtyFlags & 0xc5L) != 0L) {
                    ObservableField<Integer> vhAvatarPlaceholderField = null;
                    ObservableField<String> vhAvatarUrlField = null;
                        if (vh != null) {
                            vhAvatarPlaceholderField = vh.getAvatarPlaceholder();
                            vhAvatarUrlField = vh.getAvatarUrl();
                        }
                    // Registration runs even when a field is null, so a replaced holder drops the
                    // old field's listener for that slot.
                    updateRegistration(0, vhAvatarPlaceholderField);
                    updateRegistration(2, vhAvatarUrlField);

                    if (vhAvatarPlaceholderField != null) {
                        vhAvatarPlaceholder = vhAvatarPlaceholderField.get();
                    }
                    if (vhAvatarUrlField != null) {
                        vhAvatarUrl = vhAvatarUrlField.get();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0L) {
                    ObservableField<Drawable> vhIconField = null;
                        if (vh != null) {
                            vhIconField = vh.getTypeBackground();
                        }
                    updateRegistration(1, vhIconField);

                    if (vhIconField != null) {
                        vhIconValue = vhIconField.get();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0L) {
                    ObservableField<String> vhSubtitleField = null;
                        if (vh != null) {
                            vhSubtitleField = vh.getTypeText();
                        }
                    updateRegistration(3, vhSubtitleField);

                    if (vhSubtitleField != null) {
                        vhSubtitleValue = vhSubtitleField.get();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                    ObservableField<String> vhNicknameField = null;
                        if (vh != null) {
                            vhNicknameField = vh.getNickname();
                        }
                    updateRegistration(4, vhNicknameField);

                    if (vhNicknameField != null) {
                        vhNicknameValue = vhNicknameField.get();
                    }
                }
                // These two values come from plain getters, not observables, so they are re-read
                // only for a new holder or a full invalidation (0xc0).
                if (((dirtyFlags & 0xc0L) != 0L) && (vh != null)) {
                    clickListenerVhGetValue = vh.getOnClickItem();
                    girlTypeValue = vh.getHasFace();
                }
                if ((dirtyFlags & 0xe0L) != 0L) {
                    ObservableField<Integer> vhColorValueField = null;
                        if (vh != null) {
                            vhColorValueField = vh.getTypeTextColor();
                        }
                    updateRegistration(5, vhColorValueField);

                    // safeUnbox turns a null Integer into 0, so a missing colour becomes 0 instead
                    // of throwing.
                    vhColorValueInt0 = ViewDataBinding.safeUnbox(vhColorValueField != null ? vhColorValueField.get() : null);
                }
        }
        if ((dirtyFlags & 0xc5L) != 0L) {

                // The placeholder value is passed in two argument positions, and the remaining
                // optional arguments are null.
                ImageViewExtKt.loadImage(this.avatarView, vhAvatarUrl, null, vhAvatarPlaceholder, vhAvatarPlaceholder, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {

                // The int from getHasFace is used directly as the visibility value; with no holder
                // it stays 0, which is View.VISIBLE.
                this.thirdImage.setVisibility(girlTypeValue);
                ViewExtKt.setOnClickAction(this.rootLayout, clickListenerVhGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {

                TextViewBindingAdapter.setText(this.titleText, vhNicknameValue);
        }
        if ((0xc2L & dirtyFlags) != 0L) {

                // For example, onChangeVhIcon sets 0x2, and 0x2 & 0xc2 is 0x2 while 0x2 masked
                // with every other mask is 0, so only this drawable is rewritten.
                TextViewBindingAdapter.setDrawableStart(this.subtitleText, vhIconValue);
        }
        if ((0xc8L & dirtyFlags) != 0L) {

                // Text and drawable of subtitleText are set under separate bits, so a text change
                // keeps the icon as it is.
                TextViewBindingAdapter.setText(this.subtitleText, vhSubtitleValue);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {

                this.subtitleText.setTextColor(vhColorValueInt0);
        }
    }
}
