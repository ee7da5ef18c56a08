package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_dialog_gift_panel_new. */
public abstract class ItemDialogGiftPanelNewBinding extends ViewDataBinding {
    protected ItemDialogGiftPanelNewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
