/*
 * Keeps the two image views of one dynamic-photo item and the DynamicPhotoVH they show, for a
 * data-binding subclass whose setPhoto stores the item and rebinds.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.user.dynamic.DynamicPhotoVH;
import com.basic.view.SuperImageView;

/** The views and variables of layout user_dynamic_photo_vh, bound by DynamicPhotoItemBinding. */
public abstract class BaseDynamicPhotoBinding extends ViewDataBinding {
    public final SuperImageView photoCover;
    public final SuperImageView photoImage;
    protected DynamicPhotoVH photo;

    protected BaseDynamicPhotoBinding(Object bindingComponent, View root, int localFieldCount,
            SuperImageView photoCover,
            SuperImageView photo) {
        super(bindingComponent, root, localFieldCount);
        this.photoCover = photoCover;
        // The constructor's photo parameter is an image view and goes to photoImage; the field
        // named photo holds the DynamicPhotoVH and is set only through setPhoto.
        this.photoImage = photo;
    }

    public abstract void setPhoto(DynamicPhotoVH photo);

    public DynamicPhotoVH getPhoto() {
        return photo;
    }
}
