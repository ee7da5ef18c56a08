/*
 * Binds one pay-type tile to a PayTypeItem: an icon image, two badge images whose visibility comes
 * from the item, a caption with its own text and color, and a root layout that takes the item's
 * background and click listener. Six of the item's values are ObservableFields. executeBindings
 * registers a listener on each one through updateRegistration, and when a field fires,
 * onFieldChange turns its slot number into one dirty bit. The next executeBindings refetches only
 * the values whose masks intersect the dirty bits. Setting a new item or invalidating sets bits
 * that every mask includes, which forces a full pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.extensions.ImageViewExtKt;
import app.extensions.ViewExtKt;
import app.pay.viewmodel.PayTypeItem;
import app.spans.DebouncedClickListener;

public class WalletBinding extends ImageGridBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, the four child views are found by mapBindings without looking up their
        // ids.
        sViewsWithIds = null;
    }
    public final ConstraintLayout mboundView0;

    public WalletBinding(DataBindingComponent bindingComponent, View root) {
        // Collects five bound views: the root at index 0 and four children at indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding tracks, matching local field slots
        // 0 to 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
    
        firstImage.setTag(null);
        secondImage.setTag(null);
        thirdImage.setTag(null);
        // The root layout is not one of the superclass's view arguments, so it is kept here as
        // mboundView0; its tag is cleared like the children's.
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        captionView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidation bit and is part of every update mask, so the first
                // executeBindings fetches all values and sets every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the viewModel id is accepted and other ids return false. A non-PayTypeItem
            // under that id throws ClassCastException.
            if (BR.viewModel == variableId) {
                setViewModel((PayTypeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PayTypeItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 marks the item itself as replaced. Every mask contains 0x40, so the next pass
            // re-registers all six slots against the new item's fields and rewrites every view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 text color, 1 badge, 2
        // background, 3 title, 4 icon, 5 other badge. A true result makes the base class schedule
        // a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTextColor((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeBadgeVisibility((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeBackground((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeIcon((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeOtherBadgeVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTextColor(ObservableField<Integer> ViewModelTextColor, int fieldId) {
        // Only BR._all, the id an ObservableField sends when its value is set, marks the field
        // dirty; any other property id returns false. The five handlers below follow the same
        // pattern with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBadgeVisibility(ObservableField<Integer> ViewModelBadgeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBackground(ObservableField<Integer> ViewModelBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIcon(ObservableField<Integer> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOtherBadgeVisibility(ObservableField<Integer> ViewModelOtherBadgeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayTypeItem viewModel = this.mViewModel;
        int viewModelTextColorGet;
        int viewModelBadgeVisibilityGet;
        java.lang.Integer viewModelBackgroundGet;
        java.lang.String viewModelTitleGet;
        int viewModelOtherBadgeVisibilityGet;
        DebouncedClickListener viewModelClickListener;
        int viewModelIconGet;

        // 0xff covers all eight flags, so this test fails only when nothing is dirty. In that case
        // every value takes its default, and no view update below runs, because each update mask
        // lies within 0xff.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is 0x80 | 0x40 | 0x01, so the text color is refetched on invalidation, on a new
            // item, or when the textColor field alone changes. For example, dirtyFlags 0x08 (title
            // changed) skips this block.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Integer> viewModelTextColor = null;
                if (viewModel != null) {
                    viewModelTextColor = viewModel.getTextColor();
                }
                // Registers slot 0 even when the field is null, which clears any registration left
                // from a previous item.
                updateRegistration(0, viewModelTextColor);
                // safeUnbox turns a null Integer into 0, so a missing field or unset value gives
                // color 0.
                viewModelTextColorGet = ViewDataBinding.safeUnbox(viewModelTextColor != null ? viewModelTextColor.get() : null);
            } else {
                viewModelTextColorGet = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<Integer> viewModelBadgeVisibility = null;
                if (viewModel != null) {
                    viewModelBadgeVisibility = viewModel.getBadgeVisibility();
                }
                updateRegistration(1, viewModelBadgeVisibility);
                viewModelBadgeVisibilityGet = ViewDataBinding.safeUnbox(viewModelBadgeVisibility != null ? viewModelBadgeVisibility.get() : null);
            } else {
                viewModelBadgeVisibilityGet = 0;
            }
            // The click listener is read with a plain getter, not an ObservableField. It is reread
            // only on a new item or on invalidation, so replacing it inside the same item is not
            // applied until the item is set again.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelClickListener = viewModel.getClickListener();
            } else {
                viewModelClickListener = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<Integer> viewModelBackground = null;
                if (viewModel != null) {
                    viewModelBackground = viewModel.getBackground();
                }
                updateRegistration(2, viewModelBackground);
                // The background stays a boxed Integer, so an unset value reaches
                // setBackgroundResId as null rather than 0.
                viewModelBackgroundGet = viewModelBackground != null ? viewModelBackground.get() : null;
            } else {
                viewModelBackgroundGet = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(3, viewModelTitle);
                viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Integer> viewModelIcon = null;
                if (viewModel != null) {
                    viewModelIcon = viewModel.getIcon();
                }
                updateRegistration(4, viewModelIcon);
                viewModelIconGet = ViewDataBinding.safeUnbox(viewModelIcon != null ? viewModelIcon.get() : null);
            } else {
                viewModelIconGet = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<Integer> viewModelOtherBadgeVisibility = null;
                if (viewModel != null) {
                    viewModelOtherBadgeVisibility = viewModel.getOtherBadgeVisibility();
                }
                updateRegistration(5, viewModelOtherBadgeVisibility);
                viewModelOtherBadgeVisibilityGet = ViewDataBinding.safeUnbox(viewModelOtherBadgeVisibility != null ? viewModelOtherBadgeVisibility.get() : null);
            } else {
                viewModelOtherBadgeVisibilityGet = 0;
            }
        } else {
            // Defaults for the no-dirty-bits case; they never reach the views, because every
            // update below is masked out.
            viewModelOtherBadgeVisibilityGet = 0;
            viewModelTextColorGet = 0;
            viewModelBadgeVisibilityGet = 0;
            viewModelBackgroundGet = null;
            viewModelTitleGet = null;
            viewModelIconGet = 0;
            viewModelClickListener = null;
        }
        // Each view update uses the same mask as the fetch of its value, so a view is written only
        // when that value was recomputed in this pass.
        if( (dirtyFlags & 0xd0L) != 0 )  {
                ImageViewExtKt.setImageResourceSafe(this.firstImage, viewModelIconGet);
        }
        if( (dirtyFlags & 0xc2L) != 0 )  {
                // A null or unset badgeVisibility unboxes to 0, which is View.VISIBLE, so the
                // badge shows by default.
                this.secondImage.setVisibility(viewModelBadgeVisibilityGet);
        }
        if( (dirtyFlags & 0xe0L) != 0 )  {
                this.thirdImage.setVisibility(viewModelOtherBadgeVisibilityGet);
        }
        // With no item the listener is null, and that null is still passed to setOnClick.
        if( (dirtyFlags & 0xc0L) != 0 )  {
                ViewExtKt.setOnClick(this.mboundView0, viewModelClickListener);
        }
        if( (dirtyFlags & 0xc4L) != 0 )  {
                ViewExtKt.setBackgroundResId(this.mboundView0, viewModelBackgroundGet);
        }
        if( (dirtyFlags & 0xc8L) != 0 )  {
                TextViewBindingAdapter.setText(this.captionView, viewModelTitleGet);
        }
        if( (dirtyFlags & 0xc1L) != 0 )  {
                // Color 0 is fully transparent in ARGB, so a missing textColor makes the caption
                // text invisible.
                this.captionView.setTextColor(viewModelTextColorGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): viewModel.badgeVisibility
        flag 2 (0x4L): viewModel.background
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.icon
        flag 5 (0x20L): viewModel.otherBadgeVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
