/*
 * Binds a backpack gift view model to a banner layout. setData stores the model and marks it
 * dirty, and the ObservableField from getSelectedBackground is watched as local field 0.
 * executeBindings then reads only the values whose flags are set and writes them to the views.
 * Three bits drive this: 0x1 for the selected background, 0x2 for the model and 0x4 for
 * everything. Every change reaches the views through requestRebind, which leads to
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class GiftBannerBindingImpl extends GiftBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline has an id but no bound expression, so it takes the last of the nine slots.
        sViewsWithIds.put(R.id.gLineGiftIconEnd, 8);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.TextView tvBannerText;

    public GiftBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public GiftBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the selected-background ObservableField
        // that executeBindings registers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.basic.view.SuperImageView) bindings[2]
            , (com.basic.view.SuperImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The root layout, content layout and banner text exist only in this class, so they are
        // cast from their slots here rather than passed to the superclass.
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.clContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.clContent.setTag(null);
        this.tvBannerText = (android.widget.TextView) bindings[4];
        this.tvBannerText.setTag(null);
        this.ivIcon.setTag(null);
        this.ivTagBg.setTag(null);
        this.tvExpiry.setTag(null);
        this.tvGiftName.setTag(null);
        this.tvQuantity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of every mask in executeBindings (0x7, 0x6, 0x7), so the next pass
                // rewrites all views.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is taken; any other id returns false so the caller knows it was
        // refused.
        if (22 == variableId) {
            setData((app.gift.select.BackpackGiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable app.gift.select.BackpackGiftViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the model reference as changed, which runs both the 0x6 and 0x7
            // branches.
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the new value before requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one ever registered, so any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIconField((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIconField(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> IconField, int fieldId) {
        // A fieldId of 0 means the whole field changed. Bit 0x1 then reaches only the 0x7
        // background branch, not the 0x6 branch, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while the
            // views are updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int dataIconVisibility = 0;
        java.lang.String dataImageUrl = null;
        app.gift.select.BackpackGiftViewModel data = mData;
        app.spans.SingleClickListener dataClickListener = null;
        android.graphics.drawable.Drawable dataSelectedBackground = null;
        android.graphics.drawable.Drawable dataTagBackground = null;
        java.lang.String dataExpiryText = null;
        java.lang.String dataGiftName = null;
        java.lang.String dataIconText = null;
        java.lang.String dataQuantityText = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> dataSelectedBackgroundJavaLangObjectNull = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The plain getters run only when the model or everything is dirty. A background-only
            // change (0x1) skips them, and the 0x6 branch that would use them is skipped as well.
            if ((dirtyFlags & 0x6L) != 0 && data != null) {
                // read data.IconVisibility
                dataIconVisibility = data.getIconVisibility();
                // read data.ImageUrl
                dataImageUrl = data.getImageUrl();
                // read data.ClickListener
                dataClickListener = data.getClickListener();
                // read data.TagBackground
                dataTagBackground = data.getTagBackground();
                // read data.ExpiryText
                dataExpiryText = data.getExpiryText();
                // read data.GiftName
                dataGiftName = data.getGiftName();
                // read data.IconText
                dataIconText = data.getIconText();
                // read data.QuantityText
                dataQuantityText = data.getQuantityText();
            }
            // The field is fetched again on every pass through this block, so the registration
            // below follows the current model. With a null model, null is registered and the
            // previous field stops being observed.
            if (data != null) {
                // read data.SelectedBackground
                dataSelectedBackgroundJavaLangObjectNull = data.getSelectedBackground();
            }

            updateRegistration(0, dataSelectedBackgroundJavaLangObjectNull);


            // A null field leaves dataSelectedBackground null, and that null is what the content
            // layout receives as its background.
            if (dataSelectedBackgroundJavaLangObjectNull != null) {
                // read data.SelectedBackground.get()
                dataSelectedBackground = dataSelectedBackgroundJavaLangObjectNull.get();
            }
        }
        // With a null model, every value here keeps its default. Visibility 0 equals View.VISIBLE,
        // so the banner text and tag background stay shown with null text and a null click action.
        if ((dirtyFlags & 0x6L) != 0) {

            app.extensions.ViewExtKt.setOnClickAction(this.clContent, dataClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBannerText, dataIconText);
            this.tvBannerText.setVisibility(dataIconVisibility);
            app.extensions.ImageViewExtKt.loadImage(this.ivIcon, dataImageUrl, null, null, null, null, null, null, null, null, null, null);
            this.ivTagBg.setVisibility(dataIconVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTagBg, dataTagBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpiry, dataExpiryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, dataGiftName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, dataQuantityText);
        }
        // A background-only change (0x1) reaches just this branch, so a new drawable in the field
        // repaints the content layout without touching the texts or images.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clContent, dataSelectedBackground);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.selectedBackground
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
