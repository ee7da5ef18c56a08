package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout view_blind_date_finish_header. */
public abstract class ViewBlindDateFinishHeaderBinding extends ViewDataBinding {
    protected ViewBlindDateFinishHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
