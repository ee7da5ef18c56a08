/*
 * Abstract binding base that holds a root ConstraintLayout and a SuperImageView passed in by a
 * subclass, plus an AddButtonModel slot.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.basic.view.SuperImageView;

import ui.item.AddButtonModel;

public abstract class ImageHolderBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final SuperImageView imageView;

    /**
     * Not set by this class; it stays null until assigned.
     */
    public AddButtonModel viewModel;

    public ImageHolderBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, SuperImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }
}
