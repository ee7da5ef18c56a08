/*
 * Abstract data binding base that holds a SuperImageView and a BLView, plus a mutable
 * ExchangeGiftViewModel field for subclasses.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.basic.view.SuperImageView;
import com.noober.background.view.BLView;
import app.room.turntable2.ExchangeGiftViewModel;

public abstract class ImageBinding extends ViewDataBinding {

    public final SuperImageView imageView;
    /**
     * Not set by the constructor, so it is null until something assigns it.
     */
    public ExchangeGiftViewModel vmHolder;
    public final BLView backgroundView;

    public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperImageView imageView, BLView backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.backgroundView = backgroundView;
    }

}
