/*
 * Holds the ActionItemModel variable for its layout's binding. The subclass stores it through
 * setViewModel, and getViewModel returns the last stored model, or null before any set.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.itemmodel.ActionItemModel;

/** The views and variable of layout user_image_album_add_vh. */
public abstract class UserImageAlbumAddVhBinding extends ViewDataBinding {
    protected ActionItemModel viewModel;

    protected UserImageAlbumAddVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ActionItemModel viewModel);

    public ActionItemModel getViewModel() {
        return viewModel;
    }
}
