/*
 * Exposes the single add-image view as a final field. No variable is declared, so the caller sets
 * this view's content and clicks through addImage.
 */
package com.app.user.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_adapter_complaint_add_image, bound by ImageBinding. */
public abstract class UserAdapterComplaintAddImageBinding extends ViewDataBinding {
    public final ImageView addImage;

    protected UserAdapterComplaintAddImageBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView addImage) {
        super(bindingComponent, root, localFieldCount);
        this.addImage = addImage;
    }
}
