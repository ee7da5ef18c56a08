package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pay.viewmodel.PayTypeItem;

public abstract class ImageGridBinding extends ViewDataBinding {
    protected PayTypeItem mViewModel;
    public final TextView captionView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public PayTypeItem viewModel;

    /**
     * The three images come first, then the caption. This constructor leaves viewModel unset.
     */
    public ImageGridBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView) {
        super(obj, view, i);
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.captionView = textView;
    }
}
