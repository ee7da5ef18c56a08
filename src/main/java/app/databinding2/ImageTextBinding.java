/*
 * Abstract binding base that holds two ImageViews and a TextView as final fields set once from its
 * constructor. A subclass maps the layout's views and passes them in together with its local field
 * count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView firstImage,ImageView secondImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.labelText = labelText;
    }

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView labelText;
}
