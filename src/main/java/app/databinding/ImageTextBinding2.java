/*
 * Binds a payment option model to a card: price, days and discount texts, a click action and a
 * background on the container, and the visibility of an icon image. Setters and observable
 * callbacks set bits in mDirtyFlags, and a rebind is then requested. executeBindings takes and
 * clears those bits under the lock and reruns only the view updates whose inputs changed. Two
 * observable fields read from the model, a background drawable and an integer state, are
 * registered in slots 0 and 1, so their changes come back through onFieldChange.
 */
package app.databinding;

import app.extensions.ViewExtKt;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.user.BR;

public class ImageTextBinding2 extends com.app.user.databinding.ItemBlindVipVhBinding{

    public static final IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // super_image_view is the only view found by id, at slot 5, while slots 0 to 4 come from
        // layout tags.
        sViewsWithIds.put(com.app.user.R.id.super_image_view, 5);
    }

    public ImageTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives one slot each to the background and state observables
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.basic.view.SuperImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to locate these five views, and the
        // id-found image in slot 5 is not touched.
        this.container.setTag(null);
        this.iconImage.setTag(null);
        this.priceText.setTag(null);
        this.daysText.setTag(null);
        this.discountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 is part of every mask in executeBindings, so the next pass rereads the
                // whole model and refreshes every view.
                mDirtyFlags = 8L;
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
        if (BR.model == variableId) {
            setModel((app.user.vip.VipPaymentOptionModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(app.user.vip.VipPaymentOptionModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 2 lies in masks 0xc, 0xd and 0xe, so a new model rereads its texts, listener,
            // background field and state field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeCounter((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Icon, int fieldId) {
        // Only a whole-object change marks the flag, and any other field id returns false, so no
        // rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCounter(androidx.databinding.ObservableField<java.lang.Integer> Counter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 1 is covered only by masks that include 0x2, so a state change updates
                    // the icon visibility without touching the texts or the background.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under the lock, so a change arriving during the
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable iconGet = null;
        app.user.vip.VipPaymentOptionModel model = mModel;
        java.lang.Integer counterGet = null;
        java.lang.String modelDiscountText = null;
        app.spans.SingleClickListener modelClickListener = null;
        androidx.databinding.ObservableField<java.lang.Integer> model_Counter = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> model_Icon = null;
        java.lang.String modelDaysText = null;
        java.lang.String modelPrice = null;
        int model_CounterGetViewDataBindingSafeUnboxCounterGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is flags 0, 2 and 3: the background field changed, the model changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.Icon
                    model_Icon = model.getBackground();
                }
                // Runs even when the field is null, and registering null drops any listener a
                // previous model left on slot 0.
                updateRegistration(0, model_Icon);

                if (model_Icon != null) {
                    // read model.Icon.get()
                    iconGet = model_Icon.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                if (model != null) {
                    // read model.DiscountText
                    modelDiscountText = model.getDiscountText();
                    // read model.clickListener
                    modelClickListener = model.getClickListener();
                    // read model.DaysText
                    modelDaysText = model.getDaysText();
                    // read model.Price
                    modelPrice = model.getPrice();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.Counter
                    model_Counter = model.getState();
                }
                updateRegistration(1, model_Counter);

                if (model_Counter != null) {
                    // read model.Counter.get()
                    counterGet = model_Counter.get();
                }

                // read ViewDataBinding.safeUnbox(model.Counter.get())
                model_CounterGetViewDataBindingSafeUnboxCounterGet = ViewDataBinding.safeUnbox(counterGet);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When the model is null these calls receive null, so the three texts are set from
            // null rather than keeping old values.
            ViewExtKt.setOnClickAction(this.container, modelClickListener);
            TextViewBindingAdapter.setText(this.priceText, modelPrice);
            TextViewBindingAdapter.setText(this.daysText, modelDaysText);
            TextViewBindingAdapter.setText(this.discountText, modelDiscountText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A background field change sets 0x1, and 0x1 & 0xd is nonzero while 0x1 & 0xc and 0x1
            // & 0xe are zero, so only this update runs.
            ViewBindingAdapter.setBackground(this.container, iconGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.iconImage.setVisibility(model_CounterGetViewDataBindingSafeUnboxCounterGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.Icon
        flag 1 (0x2L): model.Counter
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
