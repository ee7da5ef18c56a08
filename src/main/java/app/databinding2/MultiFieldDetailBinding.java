package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MultiFieldDetailBinding extends ViewDataBinding {

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextView firstTitle;
    public final TextView secondTitle;
    public final TextView thirdTitle;
    public final TextView firstValue;
    public final TextView secondValue;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final ImageView fourthIcon;
    public final TextView durationText;

    /**
     * Arguments map by position. Swapping two arguments of the same type still compiles but puts
     * the wrong view in a field, so the order must match the subclass call.
     */
    public MultiFieldDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView4, TextView textView6) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
        this.firstTitle = textView;
        this.secondTitle = textView2;
        this.thirdTitle = textView3;
        this.firstValue = textView4;
        this.secondValue = textView5;
        this.leftFrame = frameLayout;
        this.rightFrame = frameLayout2;
        this.fourthIcon = imageView4;
        this.durationText = textView6;
    }
}
