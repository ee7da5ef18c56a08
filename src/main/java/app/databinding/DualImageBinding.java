/*
 * Abstract base that holds a layout's two image views and leaves all binding logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends ViewDataBinding {

    /**
     * The local field count goes straight to ViewDataBinding, which sizes the observable slots a
     * subclass may register.
     */
    public DualImageBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ImageView leftImage
        , ImageView rightImage
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );

        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
}
