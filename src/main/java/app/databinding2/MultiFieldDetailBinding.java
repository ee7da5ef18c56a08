/*
 * Abstract base binding that holds twelve views of a detail layout in final fields: icons, titles,
 * values, two frames and a duration text. It has no binding logic of its own.
 */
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
     * Each of the twelve view arguments is stored in the field of the same name and never
     * reassigned. localFieldCount goes unchanged to ViewDataBinding for its observed slots.
     */
    public MultiFieldDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, TextView firstTitle, TextView secondTitle, TextView thirdTitle, TextView firstValue, TextView secondValue, FrameLayout leftFrame, FrameLayout rightFrame, ImageView fourthIcon, TextView durationText) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.fourthIcon = fourthIcon;
        this.durationText = durationText;
    }
}
