/*
 * Abstract binding for a layout with three image views and a caption text view, all fixed in the
 * constructor. It also carries two non-final PayTypeItem fields, the protected mViewModel and the
 * public viewModel, and neither is assigned here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pay.viewmodel.PayTypeItem;

public abstract class ImageGridBinding extends ViewDataBinding {
    protected PayTypeItem mViewModel;
    public final TextView captionView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public PayTypeItem viewModel;

    public ImageGridBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView captionView) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.captionView = captionView;
    }
}
