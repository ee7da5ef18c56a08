/*
 * Keeps six views of one layout as public final fields set once by the constructor. They run from
 * the root ConstraintLayout and a content FrameLayout to a constraint Group and the title-row
 * views. It also holds a protected TitleViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.webdialog.TitleViewModel;

/** The views of layout web_dialog, bound by GiftTitleBarBinding. */
public abstract class GiftTitleBarBaseBinding extends ViewDataBinding {
    /**
     * No setter or getter exists for this field here, so only subclasses or classes in
     * app.databinding2 can read or write it.
     */
    protected TitleViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final FrameLayout container;
    public final Group group;
    public final ImageView backImage;
    public final TextView titleText;
    public final View divider;

    protected GiftTitleBarBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout,
            FrameLayout container,
            Group group,
            ImageView backImage,
            TextView titleText,
            View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.container = container;
        this.group = group;
        this.backImage = backImage;
        this.titleText = titleText;
        this.divider = divider;
    }
}
