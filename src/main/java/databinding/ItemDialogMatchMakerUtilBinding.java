package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_dialog_match_maker_util. */
public abstract class ItemDialogMatchMakerUtilBinding extends ViewDataBinding {
    protected ItemDialogMatchMakerUtilBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
