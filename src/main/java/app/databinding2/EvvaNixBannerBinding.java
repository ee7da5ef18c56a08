/*
 * Holds one banner ImageView as a public final field, set once in the constructor after
 * ViewDataBinding is initialised. It has no variables or binding logic of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/** The views of layout simen_item_blind_date_banner, bound by BannerFrameBinding. */
public abstract class EvvaNixBannerBinding extends ViewDataBinding {
    public final ImageView itemBlindDateIvBanner;

    protected EvvaNixBannerBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView itemBlindDateIvBanner) {
        super(bindingComponent, root, localFieldCount);
        this.itemBlindDateIvBanner = itemBlindDateIvBanner;
    }
}
