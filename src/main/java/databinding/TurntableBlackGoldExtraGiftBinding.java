package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout turntable_black_gold_extra_gift. */
public abstract class TurntableBlackGoldExtraGiftBinding extends ViewDataBinding {
    protected TurntableBlackGoldExtraGiftBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
