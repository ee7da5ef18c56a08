/*
 * Abstract binding type for simen_item_image_album that carries no views or variables and only
 * forwards its constructor arguments.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout simen_item_image_album. */
public abstract class SimenItemImageAlbumBinding extends ViewDataBinding {
    protected SimenItemImageAlbumBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
