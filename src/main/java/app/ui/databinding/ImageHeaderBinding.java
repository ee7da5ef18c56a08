/*
 * Abstract base extended by CallLogItemBinding2, which reads viewModel in executeBindings and
 * assigns it in setViewModel; this class only stores the image and background views.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import turntable.AwardItemVM;

import com.basic.view.SuperImageView;
import com.noober.background.view.BLView;

public abstract class ImageHeaderBinding extends ViewDataBinding {

    public final com.noober.background.view.BLView backgroundView;
    public final SuperImageView imageView;

    public AwardItemVM viewModel;

    /**
     * The image view comes before the background view here, the reverse of the field order.
     */
    public ImageHeaderBinding(Object bindingComponent, View root, int localFieldId,
        SuperImageView imageView,
        BLView backgroundView
    ) {
        super(bindingComponent, root, localFieldId);
        this.backgroundView = backgroundView;
        this.imageView = imageView;
    }
}
