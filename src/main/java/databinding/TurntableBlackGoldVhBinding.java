/*
 * Abstract binding for turntable_black_gold_vh that holds its three id-mapped views and an
 * ExchangeBundleViewModel variable. Subclasses implement setViewModel, which stores the model in
 * the protected field that getViewModel returns.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.room.turntable2.ExchangeBundleViewModel;

/** The views and variable of layout turntable_black_gold_vh. */
public abstract class TurntableBlackGoldVhBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected ExchangeBundleViewModel viewModel;

    public final View bgView;
    public final android.widget.LinearLayout linExtraGift;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected TurntableBlackGoldVhBinding(Object bindingComponent, View root, int localFieldCount,
            View bgView, android.widget.LinearLayout linExtraGift,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.bgView = bgView;
        this.linExtraGift = linExtraGift;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ExchangeBundleViewModel viewModel);

    public ExchangeBundleViewModel getViewModel() {
        return viewModel;
    }
}
