/*
 * Abstract data binding base for one layout, holding an image view, a constraint layout container
 * and a text view, plus a public viewModel slot. The constructor passes the component, root and
 * field count up to ViewDataBinding and stores each view as given.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DynamicBottomBarBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final android.widget.TextView footerTitle;
    // variables
    public talmetra.ui.EmptyFrameHintModel viewModel;

    public DynamicBottomBarBinding(@Nullable Object _bindingComponent, @NonNull android.view.View root, int localFieldCount
        , android.widget.ImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , android.widget.TextView footerTitle
    ) {
        // localFieldCount goes unchanged to the ViewDataBinding constructor.
        super(_bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.footerTitle = footerTitle;
    }

}
