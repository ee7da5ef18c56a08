package dialogmodel;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_image (the loading image of ImageDialog); it has no variable. */
public abstract class DialogModel extends ViewDataBinding {
    public final ImageView dialogImage;

    protected DialogModel(Object bindingComponent, View root, int localFieldCount, ImageView dialogImage) {
        super(bindingComponent, root, localFieldCount);
        this.dialogImage = dialogImage;
    }
}
