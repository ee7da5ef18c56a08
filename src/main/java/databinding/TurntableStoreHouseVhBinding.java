/*
 * Holds the GiftItemVM variable for its layout's binding. The generated subclass stores the model
 * through setViewModel, and getViewModel returns whatever was last stored, or null before any set.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.turntable.GiftItemVM;

/** The views and variable of layout turntable_store_house_vh. */
public abstract class TurntableStoreHouseVhBinding extends ViewDataBinding {
    protected GiftItemVM viewModel;

    protected TurntableStoreHouseVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(GiftItemVM viewModel);

    public GiftItemVM getViewModel() {
        return viewModel;
    }
}
