/*
 * Abstract holder for two icons, two plain text views and a BLTextView, assigned once in the
 * constructor. Subclasses such as FrameListBindingImpl supply these views from their id-mapped
 * slots.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView textA;
    public final BLTextView blText;
    public final TextView textB;
    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon, ImageView rightIcon, TextView textA, BLTextView blText
        , TextView textB) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.textA = textA;
        this.blText = blText;
        this.textB = textB;
    }

}
