/*
 * Exposes the delete icon and the image of a complaint image item as final fields. No variable is
 * declared, so all content and clicks are set by the caller through these fields.
 */
package com.app.user.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_adapter_complaint_show_image, bound by ImagePairBinding2. */
public abstract class UserAdapterComplaintShowImageBinding extends ViewDataBinding {
    public final ImageView delete;
    public final ImageView image;

    protected UserAdapterComplaintShowImageBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView delete,
            ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.delete = delete;
        this.image = image;
    }
}
