/*
 * Abstract binding base that keeps final references to one image view and two text views, assigned
 * once in the constructor after the superclass receives the binding component, root view and local
 * field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.basic.view.SuperImageView;

public abstract class BaseItemBinding extends ViewDataBinding {


    public final SuperImageView imageView;
    public final TextView primaryText;
    public final TextView secondaryText;



    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount
        , SuperImageView imageView
        , TextView primaryText
        , TextView secondaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;

    }



}
